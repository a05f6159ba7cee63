/*
 * Exposes methods that JavaScript in a WebView page can call through @JavascriptInterface. They
 * let the page go back, say that it has loaded, open files or outside links, move to another URL,
 * check or request runtime permissions, and report tracking events. Methods that need the host
 * Activity read it from a weak reference and do nothing, or return false, once it is gone. Bridge
 * calls arrive on a WebView background thread, so any work on the Activity or the WebView is
 * posted with runOnUiThread. Permission names from the page are turned into Android permission
 * arrays by PermissionUtils before XXPermissions sees them.
 */
package com.telvezo.cckf.webView;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSWebLoadInstrument;
import com.telvezo.cckf.R;
import com.telvezo.cckf.VXIChatActivity;
import com.telvezo.cckf.net.CCKFApi;
import com.telvezo.cckf.util.FileUtils;
import com.telvezo.cckf.util.PermissionUtils;

import java.lang.ref.WeakReference;
import java.util.List;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

@NBSInstrumented
public class VXIAndroidJSBridge {
    private static final String TAG = "VXIAndroidJSBridge";
    /**
     * Held weakly so the bridge does not keep the Activity alive; get() returns null after the
     * Activity has been collected.
     */
    private final WeakReference<Activity> mActivityWeakReference;

    public VXIAndroidJSBridge(Activity activity) {
        mActivityWeakReference = new WeakReference<>(activity);
    }

    @JavascriptInterface
    public void GoBack() {
        Log.d(TAG, "GoBack");
        Activity context = mActivityWeakReference.get();
        if (context != null) {
            // onBackPressed must run on the main thread, and bridge methods are not called on it.
            context.runOnUiThread(context::onBackPressed);
        }
    }

    /**
     * Returns false for a name that PermissionUtils maps to null or to an empty array, or when the
     * Activity is gone. Otherwise it returns what XXPermissions.isGranted reports for the whole
     * mapped array.
     */
    @JavascriptInterface
    public boolean HasPermissions(String permission) {
        Log.d(TAG, "hasPermissions:" + permission);
        String[] permissions = PermissionUtils.getPermissions(permission);
        if (permissions == null || permissions.length == 0) {
            return false;
        }
        Activity context = mActivityWeakReference.get();
        if (context == null) {
            return false;
        }
        boolean result = XXPermissions.isGranted(context, permissions);
        Log.d(TAG, "hasPermissions:" + permission + ",result:" + result);
        return result;
    }

    @JavascriptInterface
    public void InitLoaded() {
        Log.d(TAG, "InitLoaded");
        // The cast assumes the bridge was built with a VXIChatActivity; any other Activity type
        // throws ClassCastException here.
        VXIChatActivity context = (VXIChatActivity) mActivityWeakReference.get();
        if (context == null) {
            return;
        }
        // Calls VXIChatActivity.webViewVisible on the main thread.
        context.runOnUiThread(context::webViewVisible);
    }

    @JavascriptInterface
    public void OpenFile(String url) {
        Log.d(TAG, "OpenFile:" + url);
        Activity context = mActivityWeakReference.get();
        if (context == null) {
            return;
        }
        // The download is started from the main thread. On success the local path from FileUtils
        // goes straight to openFileWithApp. Exceptions that downloadFile throws synchronously are
        // only logged.
        context.runOnUiThread(() -> {
            try {
                FileUtils.downloadFile(context, url, new FileUtils.DownloadFileCallback() {
                    @Override
                    public void onSuccess(String filePath) {
                        FileUtils.openFileWithApp(context, filePath);
                    }

                    @Override
                    public void onError() {

                    }
                });
            } catch (Exception e) {
                Log.e(TAG, "openFile error:" + e);
            }
        });
    }

    @JavascriptInterface
    public void OpenUrl(String url) {
        Log.d(TAG, "OpenUrl:" + url);
        Activity context = mActivityWeakReference.get();
        if (context == null) {
            return;
        }
        // Hands the URL to the system as an ACTION_VIEW intent and does not load it into this
        // WebView.
        startActivity(context, url);
    }

    @JavascriptInterface
    public void RedirectTo(String url) {
        Log.d(TAG, "RedirectTo:" + url);
        // A null or blank URL returns before the Activity is read.
        if (url == null || url.isBlank()) {
            return;
        }
        VXIChatActivity context = (VXIChatActivity) mActivityWeakReference.get();
        if (context == null) {
            return;
        }
        // Loading a URL must happen on the main thread. Which loadUrl is used depends on whether
        // the object is a View.
        context.runOnUiThread(() -> {
            if (!((Object) context instanceof View)) {
                context.loadUrl(url);
            } else {
                NBSWebLoadInstrument.loadUrl((View) (Object) context, url);
            }
        });
    }

    @JavascriptInterface
    public void RequestPermissions(String permission) {
        Log.d(TAG, "requestPermissions:" + permission);
        String[] permissions = PermissionUtils.getPermissions(permission);
        Activity context = mActivityWeakReference.get();
        if (context == null) {
            return;
        }
        if (permissions == null || permissions.length == 0) {
            return;
        }
        // Results are only shown to the user as toasts; nothing is sent back to JavaScript.
        XXPermissions.with(context).permission(permissions).request(new OnPermissionCallback() {
            @Override
            public void onGranted(@NonNull List<String> permissions, boolean all) {
                // all is false when only some of the mapped permissions were granted, and then the
                // do-not-ask-again text is shown.
                if (!all) {
                    Toast.makeText(context, context.getString(R.string.vxi_chat_permission_doNotAskAgain), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onDenied(@NonNull List<String> permissions, boolean never) {
                // never is true once the user has blocked further prompts, so the permission
                // settings screen for these permissions opens instead of a new request.
                if (never) {
                    Toast.makeText(context, context.getString(R.string.vxi_chat_permission_doNotAskAgain), Toast.LENGTH_SHORT).show();
                    //点了拒绝又点了不再提示
                    XXPermissions.startPermissionActivity(context, permissions);
                } else {
                    Toast.makeText(context, context.getString(R.string.vxi_chat_permission_denied), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @JavascriptInterface
    public void TrackEvent(String eventType, String jsonObject) {
        Log.d(TAG, "TrackEvent eventType:" + eventType + ",jsonObject:" + jsonObject);
        // Passes the event type and the raw JSON string unchanged to CCKFApi.setTrackEventView,
        // without parsing them here.
        CCKFApi.setTrackEventView(eventType, jsonObject);
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK starts the target in its own task. A failure such as
     * ActivityNotFoundException, when no app handles the URI, is logged and not passed back to the
     * page.
     */
    private void startActivity(Context context, String url) {
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.w(TAG, "startActivity error:" + e.getMessage());
        }
    }
}
