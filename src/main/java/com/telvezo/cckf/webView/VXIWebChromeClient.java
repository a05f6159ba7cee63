/*
 * Handles WebView chrome events: file-chooser requests, microphone requests from web content, and
 * full-screen custom views. Accept types are cleaned by filterAcceptTypes and sent to the
 * VXIFileChooseLauncher as a camera, picture or general file request. The WebView's callback is
 * kept until uploadFilesCallback completes it. An audio capture request is granted at once when
 * the launcher reports the permission; otherwise it waits for audioPermissionResult. A full-screen
 * view is added to the Activity's decor view with full-screen window flags and removed in
 * onHideCustomView.
 */
package com.telvezo.cckf.webView;

import android.app.Activity;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class VXIWebChromeClient extends WebChromeClient {
    private static final String TAG = "VXIWebChromeClient";
    private static final String ALL_ACCEPT_TYPE = "*/*";
    private final WeakReference<Activity> mActivityWeakReference;
    /**
     * Receives every chooser request and answers the audio-permission check.
     */
    private final VXIFileChooseLauncher mFileChooseLauncher;
    // 自定义视图
    private View customView;

    // 自定义视图的回调
    private CustomViewCallback customViewCallback;

    // 权限申请请求
    private PermissionRequest permissionRequest;

    // 5.0以上选择文件的回调
    private ValueCallback<Uri[]> mUploadMessageForAndroid5;

    public VXIWebChromeClient(Activity activity, VXIFileChooseLauncher mFileChooseLauncher) {
        this.mActivityWeakReference = new WeakReference<>(activity);
        this.mFileChooseLauncher = mFileChooseLauncher;
    }

    @NonNull
    private static String[] filterAcceptTypes(String[] acceptTypes) {
        List<String> acceptTypeList = new ArrayList<>();
        for (String accept : acceptTypes) {
            if (accept == null || accept.isBlank() || accept.equals(ALL_ACCEPT_TYPE)) {
                if (!acceptTypeList.contains(ALL_ACCEPT_TYPE)) acceptTypeList.add(ALL_ACCEPT_TYPE);
                continue;
            }
            // 过滤掉通配符类型
            String[] singleTypes = accept.split("/");
            if (singleTypes.length < 2)
                continue;
            // A subtype passes if it is exactly * or contains no * at all.
            if (singleTypes[1].equals("*") || !singleTypes[1].contains("*")) {
                if (!acceptTypeList.contains(accept)) acceptTypeList.add(accept);
            }
        }
        return acceptTypeList.toArray(new String[0]);
    }

    private void openFileChooserImpl(final ValueCallback<Uri[]> uploadMsgForAndroid5, String[] originalAcceptTypes,
                                     boolean capture, boolean multiple) {
        // Stored so uploadFilesCallback can complete it later; the launcher receives only a DTO
        // and never the callback.
        mUploadMessageForAndroid5 = uploadMsgForAndroid5;
        // 过滤掉不支持的 accept 类型
        String[] filteredAcceptTypes = filterAcceptTypes(originalAcceptTypes);
        Log.i(TAG, "openFileChooserImpl: originalAcceptTypes:" + Arrays.toString(originalAcceptTypes) + " filterAcceptTypes:" + Arrays.toString(filteredAcceptTypes) + ", capture:" + capture + ", multiple:" + multiple);
        if (capture) {
            // 照片/录像
            // 支持多个接收文件的类型
            mFileChooseLauncher.showCameraView(new VXIFileChooseDto().setMultiple(multiple).setAcceptTypes(filteredAcceptTypes));
            return;
        }

        // An empty filtered list means no usable type was declared, so any type is allowed.
        if (filteredAcceptTypes.length == 0) {
            filteredAcceptTypes = new String[]{ALL_ACCEPT_TYPE};
        } else if (filteredAcceptTypes.length == 1 && filteredAcceptTypes[0].isEmpty()) {
            filteredAcceptTypes[0] = ALL_ACCEPT_TYPE;
        }
        if (isPicture(filteredAcceptTypes)) {
            // 相册
            mFileChooseLauncher.showPictureChooser(new VXIFileChooseDto().setMultiple(multiple).setAcceptTypes(filteredAcceptTypes));
        } else {
            // 其他任意类型文件
            mFileChooseLauncher.showFileChooser(new VXIFileChooseDto().setMultiple(multiple).setAcceptTypes(filteredAcceptTypes));
        }

    }

    /**
     * 录音授权回调
     *
     * @param isGranted 是否授权
     */
    public void audioPermissionResult(boolean isGranted) {
        // Completes the request that onPermissionRequest kept, granting every resource the page
        // asked for; it does nothing when no request is waiting.
        if (isGranted) {
            if (permissionRequest != null) {
                permissionRequest.grant(permissionRequest.getResources());
            }
        } else {
            if (permissionRequest != null) {
                permissionRequest.deny();
            }
        }
    }

    public Boolean isPicture(String[] mimeTypes) {
        for (String mimeType : mimeTypes) {
            if (!mimeType.startsWith("image/") && !mimeType.startsWith("video/")) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onHideCustomView() {
        // There is nothing to undo when no custom view is showing.
        if (customView == null) {
            return;
        }

        // Clears the flags that onShowCustomView added.
        Window window = mActivityWeakReference.get().getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        ((ViewGroup) customView.getParent()).removeView(customView);
        customView = null;
        if (customViewCallback != null) {
            customViewCallback.onCustomViewHidden();
        }
    }

    @Override
    public void onPermissionRequest(PermissionRequest request) {
        Log.i(TAG, "onPermissionRequest: " + Arrays.toString(request.getResources()));

        // 检查是否需要授权录音权限
        String[] resources = request.getResources();
        // Only audio capture is handled; a request without RESOURCE_AUDIO_CAPTURE, such as camera
        // only, is denied. When audio is present, all resources in that same request are granted
        // together.
        for (String resource : resources) {
            if (PermissionRequest.RESOURCE_AUDIO_CAPTURE.equals(resource)) {
                // 授予录音权限
                if (mFileChooseLauncher.hasAudioPermission()) {
                    request.grant(request.getResources());
                } else {
                    // The request stays pending until audioPermissionResult gives the user's
                    // answer.
                    this.permissionRequest = request;
                }
                return;
            }
        }
        request.deny();

    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        // 全屏显示视频
        if (customView != null) {
            // 如果已经有自定义视图，则先退出全屏
            onHideCustomView();
            // A second show while one view is still up only leaves full-screen; the new view is
            // not added.
            return;
        }
        // MATCH_PARENT in both directions makes the view cover the whole decor view.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.TYPE_APPLICATION_MEDIA,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                PixelFormat.TRANSLUCENT);
        Window window = mActivityWeakReference.get().getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        // Added to the decor view so the view sits above all of the Activity's content.
        FrameLayout decorView = (FrameLayout) window.getDecorView();
        decorView.addView(view, params);
        this.customView = view;
        this.customViewCallback = callback;
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                     FileChooserParams fileChooserParams) {
        // Multiple selection only for MODE_OPEN_MULTIPLE. Returning true tells WebView that this
        // class now owns the callback and will invoke it.
        openFileChooserImpl(filePathCallback, fileChooserParams.getAcceptTypes(), fileChooserParams.isCaptureEnabled(), fileChooserParams.getMode() == FileChooserParams.MODE_OPEN_MULTIPLE);
        return true;
    }

    /**
     * 上传文件回调
     *
     * @param results 文件路径
     */
    public void uploadFilesCallback(Uri[] results) {
        // With no chooser pending, late or repeated results are dropped.
        if (mUploadMessageForAndroid5 == null) {
            return;
        }

        // Null or empty results cancel the choice by sending an empty array, and the stored
        // callback is cleared.
        if (results == null || results.length == 0) {
            mUploadMessageForAndroid5.onReceiveValue(new Uri[0]);
            mUploadMessageForAndroid5 = null;
        } else {
            Log.i(TAG, "uploadFilesCallback: uris: " + JSON.toJSONString(results));
            mUploadMessageForAndroid5.onReceiveValue(results);
        }
    }

}
