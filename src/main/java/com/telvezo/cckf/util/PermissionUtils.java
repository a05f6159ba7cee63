/*
 * Maps a feature name ("audio", "image", "camera" or "file") to the runtime permissions to request
 * for it, each served by its own getter.
 */
package com.telvezo.cckf.util;

import android.Manifest;

public class PermissionUtils {
    // 获取不同类型的权限数组
    public static String[] getPermissions(String type) {
        // Unknown names give an empty array, so nothing is requested. A null type throws
        // NullPointerException from the String switch.
        switch (type) {
            case "audio":
                return getAudioPermissions();
            case "image":
                return getImagePermissions();
            case "camera":
                return getCameraPermissions();
            case "file":
                return getFilePermissions();
            default:
                return new String[]{};
        }
    }

    // 获取音频权限
    public static String[] getAudioPermissions() {
        return new String[]{Manifest. permission.RECORD_AUDIO};
    }

    // 获取图片权限
    public static String[] getImagePermissions() {
        // Image picking asks for both image and video read access; the file getter adds audio read
        // access on top of these.
        return new String[]{Manifest. permission.READ_MEDIA_IMAGES, Manifest. permission.READ_MEDIA_VIDEO};
    }

    // 获取文件权限
    public static String[] getFilePermissions() {
        return new String[]{Manifest. permission.READ_MEDIA_IMAGES, Manifest. permission.READ_MEDIA_VIDEO, Manifest. permission.READ_MEDIA_AUDIO};
    }

    // 获取摄像头权限
    public static String[] getCameraPermissions() {
        return new String[]{Manifest. permission.CAMERA};
    }

}
