/*
 * Handles navigation and load events for a WebView. After each page finishes, it writes device
 * information into window.extraParams, turns on debugging tools when the URL and the build both
 * allow it, and makes the WebView visible after a delay. A failed main-frame load, or an HTTP
 * error for the current page URL, shows a toast and triggers the Activity's back action through
 * backAndAlert. URLs that do not start with http, or that contain .apk, go to the system as
 * ACTION_VIEW intents instead of loading; SSL errors cancel the load.
 */
package com.telvezo.cckf.webView;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSWebViewClient;
import com.telvezo.cckf.constant.HttpStatusCode;
import com.telvezo.cckf.net.CCKFApi;
import com.telvezo.cckf.util.DeviceUtil;
import com.telvezo.cckf.util.NetworkUtils;

import java.lang.ref.WeakReference;
import java.util.Objects;

@SuppressWarnings("deprecation")
@NBSInstrumented
public class VXIWebViewClient extends NBSWebViewClient {
    private static final String TAG = "VXIWebViewClient";
    private final WeakReference<Activity> mActivityWeakReference;


    public VXIWebViewClient(Activity activity) {
        this.mActivityWeakReference = new WeakReference<>(activity);
    }

    /**
     * Static so it needs no client instance; the toast and the back press are posted to the main
     * thread whatever thread calls this.
     */
    public static void backAndAlert(Activity activity, String toastText) {
        activity.runOnUiThread(() -> {
            Toast.makeText(activity, toastText, Toast.LENGTH_SHORT).show();
            activity.onBackPressed();
        });
    }

    /**
     * Adds a script tag whose protocol-relative src takes the page's scheme; init runs in onload,
     * only after the remote script has loaded.
     */
    private void loadErudaScript(WebView webView) {
        StringBuilder sb = new StringBuilder();
        sb.append("var script = document.createElement('script');");
        sb.append("script.src = '").append("//unpkg.com/eruda@latest").append("';");
        sb.append("script.onload = function () { eruda.init(); };");
        sb.append("document.head.appendChild(script);");
        webView.evaluateJavascript(sb.toString(), null);
    }

    /**
     * Same pattern as loadErudaScript, creating the console object once its script has loaded.
     */
    private void loadVConsoleScript(WebView webView) {
        StringBuilder sb = new StringBuilder();
        sb.append("var script = document.createElement('script');");
        sb.append("script.src = '").append("//unpkg.com/vconsole@latest/dist/vconsole.min.js").append("';");
        sb.append("script.onload = function () { var vConsole = new window.VConsole();};");
        sb.append("document.head.appendChild(script);");
        webView.evaluateJavascript(sb.toString(), null);
    }

    /**
     * setWebContentsDebuggingEnabled is static, so it turns on remote debugging for every WebView
     * in the process, not just this one.
     */
    private void openDebug(WebView webView) {
        Log.i(TAG, "open debug");
        WebView.setWebContentsDebuggingEnabled(true);
        loadVConsoleScript(webView);
    }

    /**
     * The JSON text is placed inside a single-quoted JavaScript string and parsed in the page, so
     * its values must not contain single quotes or backslashes. Any error is logged and the page
     * gets no extraParams.
     */
    private void setDeviceInfo(WebView webView) {
        Activity activity = mActivityWeakReference.get();
        try {
            JSONObject finalJsonObject = new JSONObject();
            finalJsonObject.put("app_name", CCKFApi.AppName);
            finalJsonObject.put("env_name", CCKFApi.EnvName);
            // hh holds the result of DeviceUtil.CalculateStatusBarHeight for the Activity, and bh
            // is always 0.
            finalJsonObject.put("hh", DeviceUtil.CalculateStatusBarHeight(activity));
            finalJsonObject.put("bh", 0);
            finalJsonObject.put("os_name", "Android");
            String jsonData = finalJsonObject.toString();
            // 将设备信息写入 window.extraParams
            String js = "javascript:(function() {" + "var deviceInfo = JSON.parse('" + jsonData + "');" + "window.extraParams = deviceInfo;" + "})()";
            webView.evaluateJavascript(js, null);

        } catch (Exception e) {
            Log.e(TAG, "setDeviceInfo: ", e);
        }

    }

    private void startActivity(Context context, String url) {
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            // No NEW_TASK flag is set here; the bridge's version of this helper adds one.
            context.startActivity(intent);
        } catch (Exception e) {
            Log.w(TAG, "startActivity error:" + e.getMessage());
        }
    }

    /**
     * Returns true when the URL was handed to the system, so the WebView must not load it. For
     * example, a tel: URI opens an intent and returns true, an http URL containing .apk anywhere
     * opens an intent and returns true, and a plain https page returns false and loads normally.
     */
    public boolean handleThirdApp(Context context, String url) {
        if (url.startsWith("http")) {
            if (url.contains(".apk")) {
                startActivity(context, url);
                return true;
            }
        } else {
            startActivity(context, url);
            return true;
        }
        return false;
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        Log.d(TAG, "Page finished loading: " + url);
        // Injected again after every finished load, because each navigation gives the page a fresh
        // window object.
        setDeviceInfo(webView);
        NetworkUtils.isNetworkAvailable(mActivityWeakReference.get());
        // Both vxi_debug=true in the URL and a debuggable app build are needed, so release builds
        // ignore the parameter.
        if (url.contains("vxi_debug=true")
                && (webView.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            openDebug(webView);
        }
        // Shows the WebView 4000 ms after the page finishes, whatever the page itself signals.
        new Handler().postDelayed(() -> {
            if (webView == null) {
                return;
            }
            webView.setVisibility(View.VISIBLE);
        }, 4000);
    }

    // 在webview加载出错的时候调用,
    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        // 如果是主框架请求失败，显示错误信息
        if (request.isForMainFrame()) {
            // Failures of sub-resources such as images or scripts are ignored; only a failing main
            // document leaves through backAndAlert.
            Activity context = mActivityWeakReference.get();
            if (context == null) {
                return;
            }
            backAndAlert(context, "请求失败：网络异常");
        }
    }

    /**
     * 在 web 资源加载错误或 系统出错的时候调用，这个系统出错并不是指的是 logcat 里面的系统错误日志，这个系统错误是指类似
     * 404 or 500 之类的HTTP 服务器错误，注意这个回调不能用来代替，回调onReceivedError(WebView view, WebResourceRequest request,WebResourceError error).因为这
     * 个回调方法和onReceivedError是独立的，onReceivedError()回调也有可能会被调用，这个可以在Android的API里面查看到。
     */

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        super.onReceivedHttpError(view, request, errorResponse);
        Log.d(TAG, "onReceivedHttpError url:" + request.getUrl());
        // Only an error for the URL currently shown counts, and the check is exact string
        // equality, so a URL that differs even by a trailing slash is ignored.
        if (!Objects.equals(view.getUrl(), request.getUrl().toString())) {
            return;
        }
        int statusCode = errorResponse.getStatusCode();

        Activity context = mActivityWeakReference.get();
        if (context == null) {
            return;
        }
        // UNAUTHORIZED and GATEWAY_TIMEOUT get fixed messages; any other status shows the server's
        // reason phrase.
        if (HttpStatusCode.UNAUTHORIZED.getCode() == statusCode) {
            backAndAlert(context, "授权失败：令牌无效或者已过期");
        } else if (HttpStatusCode.GATEWAY_TIMEOUT.getCode() == statusCode) {
            backAndAlert(context, "请求超时：网络请求超时");
        } else {
            backAndAlert(context, "请求失败：" + errorResponse.getReasonPhrase());
        }
    }

    /**
     * 接收SSL错误的通知
     *
     * @param view
     * @param handler handler.cancel()：默认操作，停止加载。 handler.proceed()：继续加载。 handler.handleMessage(Message
     *                msg)：可以让开发自定义方案
     * @param error   WebView表示据证书上的问题。 从API 8开始支持错误常量： SSL_UNTRUSTED: 证书颁发机构不受信任。 SSL_IDMISMATCH: 证书主机名不匹配。
     *                SSL_EXPIRED: 证书已过期。 SSL_NOTYETVALID: 证书尚不可用。 SSL_DATE_INVALID表示证书上的日期无效。
     *                SSL_INVALID: 一般错误。
     */
    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // 证书校验失败时停止加载
        handler.cancel();

    }

    /**
     * String-based overload used by older WebView versions; it applies the same rule as the
     * request-based one below.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Log.d(TAG, "shouldOverrideUrlLoading: " + url);
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        Activity context = mActivityWeakReference.get();
        if (context == null) {
            return false;
        }
        // Returning true stops the WebView from loading the URL, and false lets it load normally.
        return handleThirdApp(context, url);
    }

    /**
     * Request-based overload used from API 24 on; the URL is taken from the request and checked
     * the same way.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView webview, WebResourceRequest request) {
        String url = request.getUrl().toString();
        Log.d(TAG, "shouldOverrideUrlLoading: " + url);
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        Activity context = mActivityWeakReference.get();
        if (context == null) {
            return false;
        }
        return handleThirdApp(context, url);
    }
}
