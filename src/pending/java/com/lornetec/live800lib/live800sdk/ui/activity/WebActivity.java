package com.lornetec.live800lib.live800sdk.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.webkit.CookieManager;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.lornetec.live800lib.config.ChatConfig;
import com.lornetec.live800lib.live800sdk.lib.imessage.util.DrawableCompatUtil;
import com.lornetec.live800lib.live800sdk.util.LogSDK;
import com.lornetec.live800lib.sdk.core.LiveSdkManager;
import com.lornetec.live800sdk.AppResources;
import com.lornetec.third.StatusBar.StatusBarUtil;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.networkbench.agent.impl.instrumentation.NBSWebLoadInstrument;
import com.networkbench.agent.impl.instrumentation.NBSWebViewClient;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.net.URISyntaxException;

@NBSInstrumented
public class WebActivity extends BaseActivity {

    /**
     * Intent extra keys for the URL to load and for the initial title shown in the bar.
     */
    public static final String INTENT_KEY_WEB_URL = "path";
    public static final String INTENT_KEY_WEB_TITLE = "title";

    public NBSTraceUnit _nbs_trace;

    private WebView mWebView;

    private ImageView closeIv;
    private TextView titleTv, refreshTv;

    private String webTitle;
    private String path;
    private View root, statusBarTopView;

    /**
     * Both shouldOverrideUrlLoading variants go through handleOverrideUrlLoading; returning false
     * lets the WebView load the URL itself.
     */
    private WebViewClient mWebViewClient = new NBSWebViewClient() {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // request.getUrl() is used only from API 21; below that this overload returns false
            // without looking at the URL.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                return handleOverrideUrlLoading(view, request.getUrl().toString());
            }
            return false;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return handleOverrideUrlLoading(view, url);
        }

    };


    /**
     * 处理跳转 intent 等 hack行为
     *
     * @return 如果是hack行为则返回 true , 否则 返回 false
     */
    private boolean handleOverrideUrlLoading(WebView view, String url) {
        if (url.startsWith("intent://")) {
            try {
                Context context = view.getContext();
                Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                if (intent != null) {
                    // Adding BROWSABLE and clearing the component and selector means the intent
                    // can reach only activities matched by its action, data and categories, not a
                    // class named in the link.
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setComponent(null);
                    intent.setSelector(null);
                    view.stopLoading();

                    PackageManager packageManager = context.getPackageManager();
                    ResolveInfo info = packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
                    // If an activity can take the intent, it is started and this page closes.
                    // Otherwise the link's browser_fallback_url extra is loaded in this WebView.
                    // Both branches return true, because loading has already been stopped.
                    if (info != null) {
                        context.startActivity(intent);
                        finish();
                    } else {
                        String fallbackUrl = intent.getStringExtra("browser_fallback_url");
                        view.loadUrl(fallbackUrl);
                        SensorsDataAutoTrackHelper.loadUrl2(view, fallbackUrl);
                    }
                    return true;
                }
            } catch (URISyntaxException e) {
                // A malformed intent URI is logged and falls through to false, so the WebView
                // tries to load it as is.
                LogSDK.e("WebActivity", "shouldOverrideUrlLoading parseUri error.", e);
            }
        }

        return false;
    }


    /**
     * Shows page alerts and confirms as native dialogs and mirrors the page title into titleTv.
     */
    private WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public boolean onJsAlert(WebView view, String url, final String message, final JsResult result) {
            AlertDialog.Builder builder = new AlertDialog.Builder(WebActivity.this);
            builder.setMessage(message);
            builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(DialogInterface dialog, int which) {
                    result.confirm();
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                }
            });
            // The dialog cannot be cancelled, so the only way out is OK, which completes the
            // JsResult the page is waiting on.
            builder.setCancelable(false);
            builder.create().show();
            return true;
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, final String message, final JsResult result) {

            AlertDialog.Builder builder = new AlertDialog.Builder(WebActivity.this);
            builder.setMessage(message);

            // OK confirms and Cancel cancels the JsResult. Because the dialog cannot be cancelled,
            // one of the two always runs.
            builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(DialogInterface dialog, int which) {
                    result.confirm();
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                }
            });

            builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(DialogInterface dialog, int which) {
                    result.cancel();
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                }
            });

            builder.setCancelable(false);
            builder.create().show();

            return true;
        }

        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, final JsPromptResult result) {
            return true;
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            webTitle = title;
            // An empty page title keeps whatever is shown already, such as the title from the
            // intent extra.
            if (!TextUtils.isEmpty(webTitle)) {
                titleTv.setText(webTitle);
            }
        }

    };


    /**
     * Close finishes the activity and refresh reloads the current page. The
     * NBSActionInstrumentation enter and exit calls bracket each handler.
     */
    private void initClickListener() {
        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        refreshTv.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                mWebView.reload();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }


    /**
     * Colors the title bar from the UI config. The bar gets the navigation drawable, and the
     * title, refresh text, close icon and left icon all get the navigation title color. mutate()
     * on each tinted drawable stops its state from being shared with other drawables built from
     * the same source.
     */
    private void initTitleBarColor() {
        //title bar
        Drawable livNavigationBarDrawable = LiveSdkManager.getUiManager().getUiConfig().getLIVNavigationBarDrawable();
        int livNavigationTitleColor = LiveSdkManager.getUiManager().getUiConfig().getLIVNavigationTitleColor();

        root.setBackground(livNavigationBarDrawable);
        titleTv.setTextColor(livNavigationTitleColor);
        refreshTv.setTextColor(livNavigationTitleColor);
        Drawable close_drawable = DrawableCompatUtil.tintColor(AppResources.DrawableIds.close_icon, livNavigationTitleColor);
        close_drawable = close_drawable.mutate();
        closeIv.setImageDrawable(close_drawable);

        ImageView leftIV = (ImageView) findViewById(AppResources.Id.left_image);

        //left img
        Drawable leftImage = ChatConfig.getInstance().leftIcon;
        leftImage = DrawableCompatUtil.tintColor(leftImage, livNavigationTitleColor);
        leftImage = leftImage.mutate();
        leftIV.setImageDrawable(leftImage);

    }

    /**
     * Makes the status bar translucent and sizes statusBarTopView to the status bar height, so the
     * title bar content starts below the status bar rather than under it.
     */
    private void initTitleBarSize() {
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        ViewGroup.LayoutParams statusBarTopViewParams = statusBarTopView.getLayoutParams();
        statusBarTopViewParams.height = StatusBarUtil.getStatusBarHeight(this);

        statusBarTopView.setLayoutParams(statusBarTopViewParams);

    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView(String path) {

        WebView v = mWebView;
        WebViewClient c = mWebViewClient;
        // mWebView is declared as a WebView, so when it is non-null the client is installed
        // through NBSWebLoadInstrument.setWebViewClient rather than by the direct call.
        if (!(v instanceof WebView)) {
            v.setWebViewClient(c);
        } else {
            NBSWebLoadInstrument.setWebViewClient(v, c);
        }

        mWebView.setWebChromeClient(mWebChromeClient);
        WebSettings settings = mWebView.getSettings();
        // Scripts may run and open windows by themselves. Zoom is disabled, and the page is laid
        // out without a wide viewport but fitted in overview mode.
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);

        settings.setUseWideViewPort(false);
        settings.setLoadWithOverviewMode(true);
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        // 第三方cookie
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(mWebView, true);
        }


        if (!path.contains("://")) {
            path = "http://" + path;
        }

        WebView loadV = mWebView;
        String loadU = path;

        // The page is loaded first and then reported to SensorsDataAutoTrackHelper with the same
        // view and URL, the pairing used for every loadUrl in this class.
        loadV.loadUrl(loadU);
        SensorsDataAutoTrackHelper.loadUrl2(loadV, loadU);

    }


    /**
     * 删除WebView及其缓存记录
     */
    @SuppressWarnings("deprecation")
    public void destroyWebView() {
        // The WebView is detached from its parent before destroy(), because Android expects it to
        // be out of the view hierarchy first. History and cache are cleared and about:blank loaded
        // before that call. mWebView is then set to null, so a second call does nothing.
        if (mWebView != null) {
            ViewParent parent = mWebView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(mWebView);
            }
            mWebView.clearHistory();
            mWebView.clearCache(true);
            WebView blankView = mWebView;
            blankView.loadUrl("about:blank");
            SensorsDataAutoTrackHelper.loadUrl2(blankView, "about:blank");
            mWebView.freeMemory();
            mWebView.onPause();
            mWebView.destroy();
            mWebView = null;
        }
    }


    @Override
    public void onBackPressed() {
        finish();
        // Uses a slide-out-right exit and no enter animation; overridePendingTransition comes
        // after finish() so that it applies to this exit.
        overridePendingTransition(0, android.R.anim.slide_out_right);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView adds content to the window.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(AppResources.Layout2.activity_web);

        // The title bar back button steps back in page history when it can and otherwise finishes,
        // without the exit animation used by the back key.
        findViewById(AppResources.Id.back_button).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                } else {
                    finish();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }

        });

        // Views are bound here, before the init methods below that use them.
        root = findViewById(AppResources.Id.title_bar);
        titleTv = (TextView) findViewById(AppResources.Id.title_text);
        refreshTv = (TextView) findViewById(AppResources.Id.refresh_text);
        closeIv = (ImageView) findViewById(AppResources.Id.close_image);
        mWebView = (WebView) findViewById(AppResources.Id.web_view);
        statusBarTopView = findViewById(AppResources.Id.status_bar_top_view);

        //url
        path = getIntent().getStringExtra(INTENT_KEY_WEB_URL);
        //title
        webTitle = getIntent().getStringExtra(INTENT_KEY_WEB_TITLE);
        // The intent title is shown at once; onReceivedTitle later replaces it with any non-empty
        // page title.
        if (!TextUtils.isEmpty(webTitle)) {
            titleTv.setText(webTitle);
        }

        initClickListener();
        initWebView(path);
        initTitleBarSize();
        initTitleBarColor();
        NBSAppInstrumentation.activityCreateEndIns();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The WebView is torn down after the superclass has done its own destroy work.
        destroyWebView();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key first walks the WebView history and finishes with the slide-out animation
        // only when no history is left. Other keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            overridePendingTransition(0, android.R.anim.slide_out_right);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // onRestart and onResume call super between the begin and end tracing hooks. onStart and
        // onStop report the state change to NBSApplicationStateMonitor before calling super.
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
