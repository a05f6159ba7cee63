/*
 * Hosts the web page where the user rates the current conversation. onCreate adds an action bar,
 * turns the audio mode on until onDestroy, reads the caller type from the intent and calls
 * assignViews. That method configures the WebView, installs a JavaScript bridge and builds the
 * page URL from the web session URL and the stored conversation's message id. Without both values
 * no page loads, and the screen hands off to the chat page or closes. The page reports the result
 * through the bridge, and a success status marks the stored conversation as evaluated. Every
 * outcome, the back key and the action bar back button all navigate by caller type.
 */
package com.lornetec.live800lib.live800sdk.ui.activity;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Window;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.lornetec.live800lib.live800sdk.db.bean.Conversation;
import com.lornetec.live800lib.live800sdk.db.mudole.SQLModule;
import com.lornetec.live800lib.live800sdk.ui.view.actionbar.ActionbarView1;
import com.lornetec.live800lib.sdk.core.LiveSdkManager;
import com.lornetec.live800lib.sdk.core.AudioModeController;
import com.lornetec.live800sdk.AppResources;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.networkbench.agent.impl.instrumentation.NBSWebLoadInstrument;
import com.networkbench.agent.impl.instrumentation.NBSWebViewClient;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

@NBSInstrumented
public class EvaluateWebActivity extends BaseActivity {
    public NBSTraceUnit _nbs_trace;
    private ActionbarView1 actionbarView = null;
    private LinearLayout root_ll = null;
    private WebView webview = null;

    /**
     * Caller kind from the intent extra "type". It defaults to 0, which matches neither constant,
     * so a screen started without it acts like END_MESSAGE for the bridge and the no-session path
     * but like CHAT_ACTIVITY for back navigation.
     */
    private int type = 0;
    public static final int CHAT_ACTIVITY = 1;
    public static final int END_MESSAGE = 2;


    /**
     * Bridge object exposed to the page's script; only methods marked with JavascriptInterface can
     * be called from it.
     */
    public class ExchangeDataObj {
        /**
         * 提交评价返回的状态码
         */
        @JavascriptInterface
        public void evaluateStatus(final int status, String remark) {
            // 200 is the only success status. Any other value shows the failure toast and leaves
            // the stored conversation unchanged.
            if (status == 200) {
                // Bridge calls arrive on a thread owned by the WebView rather than the main
                // thread, so the toast and the database update are posted to the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(EvaluateWebActivity.this, getString(AppResources.Strings.evaluateSuccess), Toast.LENGTH_SHORT).show();

                        SQLModule sqlModule = SQLModule.getInstance();
                        Conversation conversation = sqlModule.getConversationForDB();
                        // With no stored conversation the toast still shows but nothing is saved.
                        if (conversation != null) {
                            conversation.setHasEvaluated(true);
                            sqlModule.getConversationSQLModule().saveData(conversation);
                        }
                    }
                });
            } else {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(EvaluateWebActivity.this, getString(AppResources.Strings.evaluateFailure), Toast.LENGTH_SHORT).show();
                    }
                });
            }

            // This navigation runs for both outcomes on the calling thread, without waiting for
            // the work posted above.
            if (type == CHAT_ACTIVITY) {
                LiveSdkManager.getNavigator().openChatPage();
            } else {
                LiveSdkManager.getNavigator().openEvaluatePage();
            }
        }

    }

    @SuppressLint("SetJavaScriptEnabled")
    private void assignViews() {
        // An added interface takes effect from the next page load, so it is added before the URL
        // is loaded below.
        webview.addJavascriptInterface(new ExchangeDataObj(), "Live800PageConnector");

        WebSettings webSettings = webview.getSettings();
        webSettings.setUseWideViewPort(true);//USE_WIDE_VIEWPORT
        webSettings.setLoadWithOverviewMode(true);//LOAD_WITH_OVERVIEW_MODE
        webSettings.setJavaScriptEnabled(true);//JAVASCRIPT_ENABLED
        webSettings.setSupportZoom(true);//SUPPORT_ZOOM
        webSettings.setDomStorageEnabled(true);
        // Caps the application cache at 8 MiB and keeps it under the app's cache directory.
        webSettings.setAppCacheMaxSize(8 * 1024 * 1024);

        String appCachePath = getApplicationContext().getCacheDir().getAbsolutePath();
        webSettings.setAppCachePath(appCachePath);
        webSettings.setAllowFileAccess(true);// setAllowFileAccess
        webSettings.setAppCacheEnabled(true);// appCacheEnabled

        webview.setVerticalScrollBarEnabled(true);
        webview.setHorizontalScrollBarEnabled(true);

        // Both overrides load each link in this same WebView and report it to the analytics
        // helper, so navigation stays on this screen. The request-based one returns false below
        // API 21, leaving the link to the WebView's default handling.
        NBSWebViewClient wc = new NBSWebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    String url = request.getUrl().toString();
                    view.loadUrl(url);
                    SensorsDataAutoTrackHelper.loadUrl2(view, url);
                    return true;
                }

                return false;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                SensorsDataAutoTrackHelper.loadUrl2(view, url);
                return true;
            }
        };
        if (!(webview instanceof WebView)) {
            webview.setWebViewClient(wc);
        } else
            NBSWebLoadInstrument.setWebViewClient(webview, wc);



        SQLModule sqlModule = SQLModule.getInstance();
        // Stays empty when no conversation is stored, which forces the no-session branch below.
        String imsgId = "";
        Conversation conversation = sqlModule.getConversationForDB();
        if (conversation != null) {
            imsgId = conversation.getMsgId();
        }

        String url = "";
        String sessionUrl;
        // The session URL is read only when a message id exists, and both must be non-empty to
        // build a page address.
        if (!TextUtils.isEmpty(imsgId) && !TextUtils.isEmpty(sessionUrl = LiveSdkManager.getWebSession().getUrl())) { //如果有会话
            // Parameters are appended to the session URL as it stands, each with a leading '&'.
            // For session URL S, message id 42 and language zh, the result is S followed by
            // "&imsgid=42&lan=zh&isClose=isClose&os=Android".
            url = sessionUrl + "&imsgid=" + imsgId + "&lan=" + LiveSdkManager.getConfig().getLanguage() + "&isClose=isClose&os=Android";
        }

        //加载url
        if (!TextUtils.isEmpty(url)) {
            webview.loadUrl(url);
            SensorsDataAutoTrackHelper.loadUrl2(webview, url);
        } else {         //如果无会话
            // A chat caller is sent back to the chat page; any other caller just closes this
            // screen.
            if (type == CHAT_ACTIVITY) {
                LiveSdkManager.getNavigator().openChatPage();
            } else {
                EvaluateWebActivity.this.finish();
            }
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        // Requested before setContentView, as the platform requires for window features.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Paired with the reset in onDestroy, so the audio mode stays on while this screen exists.
        AudioModeController.setAudioMode(true);
        setContentView(AppResources.Layout.activityEvaluateWeb);

        actionbarView = new ActionbarView1(this);
        actionbarView.titleTv.setText(getString(AppResources.Strings.evaluateTitle));
        actionbarView.setListener(new ActionbarView1.BackListener() {
            @Override
            public void onBack() {
                if (type == END_MESSAGE) {
                    LiveSdkManager.getNavigator().openEvaluatePage();
                } else {
                    LiveSdkManager.getNavigator().openChatPage();
                }
            }
        });
        root_ll = findViewById(AppResources.Id.evaluateRoot);
        root_ll.addView(actionbarView, 0);

        webview = findViewById(AppResources.Id.evaluateWebView);
        // Read before assignViews, which needs it when there is no session.
        type = getIntent().getIntExtra("type", 0);
        assignViews();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AudioModeController.setAudioMode(false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back is consumed and always goes through the navigator rather than closing the activity
        // directly; other keys fall through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (type == END_MESSAGE) {
                LiveSdkManager.getNavigator().openEvaluatePage();
                return true;
            } else {
                LiveSdkManager.getNavigator().openChatPage();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
