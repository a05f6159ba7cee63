/*
 * Downloads files into a per-host folder of the app's cache and reports the result through a
 * callback. It also maps local paths and content URIs to file names, extensions and shareable
 * URIs. downloadFile reuses any non-empty cached file; otherwise it fetches the file with OkHttp
 * while a progress dialog shows. On failure it deletes the file, so the reuse check never accepts
 * a partial download. openFileWithApp relies on getUriForFile and getFileExtension to build its
 * viewing intent.
 */
package com.telvezo.cckf.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.util.Log;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSOkHttp3Instrumentation;
import com.telvezo.cckf.provider.VXIFileProvider;
import com.telvezo.cckf.widget.NetProgressBarDialog;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.BufferedSink;
import okio.Okio;

/**
 * FileUtils
 */
@NBSInstrumented
public class FileUtils {
    private static final String TAG = "FileUtils";

    /**
     * Picks the largest unit the value reaches and shows two decimals: 1536 gives "1.50 KB/s",
     * 1048576 gives "1.00 MB/s", and 512 gives "512 B/s".
     */
    private static String convertSpeedToString(long bytes) {
        if (bytes >= 1024 * 1024) {
            return String.format(Locale.US, "%.2f MB/s", bytes / (1024 * 1024.0));
        } else if (bytes >= 1024) {
            return String.format(Locale.US, "%.2f KB/s", bytes / 1024.0);
        } else {
            return bytes + " B/s";
        }
    }

    /**
     * 300000 ms (five minutes), used for the read, write and connect timeouts of each download.
     */
    public static final long DEFAULT_MILLISECONDS = 60_000L * 5;

    /**
     * 下载回调
     */
    public interface DownloadFileCallback {
        /**
         * 成功
         * @param path 文件路径
         */
        void onSuccess(String path);
        /**
         * Called when the URL cannot be parsed or the download fails; no path or cause is passed.
         */
        void onError();
    }

    /**
     * 下载文件
     * @param activity Activity
     * @param resourceUrl 下载地址
     * @param downloadFileCallback 下载回调
     */
    public static void downloadFile(Activity activity, String resourceUrl, DownloadFileCallback downloadFileCallback) {
        // A URL that java.net.URL rejects reports onError on the caller's thread and starts
        // nothing.
        URL url;
        try {
            url = new URL(resourceUrl);
        } catch (MalformedURLException e) {
            Log.e(TAG, "downloadFile: ", e);
            if (downloadFileCallback != null) {
                downloadFileCallback.onError();
            }
            return;
        }
        // The URL's folders are kept below the host's folder, so one name in two folders is two
        // files. OkHttp's path has its "." and ".." segments resolved, so it stays inside.
        final String path = HttpUrl.get(resourceUrl).encodedPath();
        // For a path of /a/b/c.pdf the folder is .../Download/<host>/a/b, while a path of / yields
        // just the host folder.
        final String cachePath = getCachePath(activity) + File.separator + "Download" + File.separator + url.getHost()
                + path.substring(0, path.lastIndexOf('/'));
        // The file name is everything after the last '/' of the full URL string, so a query string
        // stays part of it.
        String filename = getFileName(resourceUrl, true);
        final String filePath = cachePath + File.separator + filename;
        final File localFile = new File(filePath);
        // A cached non-empty file counts as complete: onSuccess runs at once on the caller's
        // thread, with no request and no dialog.
        if (localFile.exists() && localFile.length() > 0) {
            if (downloadFileCallback != null) {
                downloadFileCallback.onSuccess(filePath);
            }
        } else {
            final NetProgressBarDialog netProgressBarDialog = new NetProgressBarDialog(activity);

            OkHttpClient.Builder httpBuilder = new OkHttpClient.Builder();
            httpBuilder.readTimeout(DEFAULT_MILLISECONDS, TimeUnit.MILLISECONDS);  //读取超时
            httpBuilder.writeTimeout(DEFAULT_MILLISECONDS, TimeUnit.MILLISECONDS); //写入超时
            httpBuilder.connectTimeout(DEFAULT_MILLISECONDS, TimeUnit.MILLISECONDS); //全局的连接超时
            // The client is created by NBSOkHttp3Instrumentation.builderInit from the configured
            // builder rather than by calling build() directly.
            OkHttpClient client = NBSOkHttp3Instrumentation.builderInit(httpBuilder);
            Request request = new Request.Builder().url(resourceUrl)
                    .header("User-Agent", DeviceUtil.getUserAgent("")).build();
            // Dialog calls are posted to the UI thread because the OkHttp callbacks below run on a
            // background thread. The download callback is likewise invoked off the UI thread.
            activity.runOnUiThread(netProgressBarDialog::show);
            client.newCall(request).enqueue(new okhttp3.Callback() {

                        @Override
                        public void onResponse(Call call, Response response) {
                            try (ResponseBody body = response.body()) {
                                // A non-2xx status or a missing body goes through onFailure with
                                // the status code, so it takes the same failure path as a network
                                // error.
                                if (!response.isSuccessful() || body == null) {
                                    onFailure(call, new IOException("HTTP " + response.code()));
                                    return;
                                }
                                // Folders are created only once a good response arrives. The body
                                // is streamed straight to the file, and the try blocks close both
                                // sink and body before onSuccess runs.
                                new File(cachePath).mkdirs();
                                try (BufferedSink sink = Okio.buffer(Okio.sink(localFile))) {
                                    sink.writeAll(body.source());
                                }
                            } catch (IOException e) {
                                // Write errors also land in onFailure, which removes the partly
                                // written file.
                                onFailure(call, e);
                                return;
                            }
                            onSuccess();
                        }

                        private void onSuccess() {
                            activity.runOnUiThread(netProgressBarDialog::dismiss);
                            if (downloadFileCallback != null) {
                                downloadFileCallback.onSuccess(filePath);
                            }
                        }

                        @Override
                        public void onFailure(Call call, IOException e) {
                            // 检查文件是否存在
                            File errorFile = new File(filePath);
                            // Deleting matters because a leftover non-empty file would be returned
                            // as a finished download by the cache check next time. A missing file
                            // is only logged.
                            if (errorFile.exists()) {
                                boolean deleted = errorFile.delete();
                                if (deleted) {
                                    Log.d(TAG, "文件删除成功");
                                } else {
                                    Log.w(TAG, "文件删除失败，请检查是否有相关进程正在使用此文件或是否有足够的权限");
                                }
                            } else {
                                Log.w(TAG, "文件不存在，无法删除");
                            }
                            activity.runOnUiThread(netProgressBarDialog::dismiss);
                            // The toast and the error callback follow the dialog's dismissal; the
                            // toast text is fixed.
                            activity.runOnUiThread(() -> Toast.makeText(activity, "下载失败", Toast.LENGTH_SHORT).show());
                            if (downloadFileCallback != null) {
                                downloadFileCallback.onError();
                            }
                        }
                    });
        }
    }

    /**
     * 获取缓存路径
     *
     * @param context android 上下文
     * @return 缓存路径
     */
    public static String getCachePath(Context context) {
        String cachePath;
        // The external cache is used when storage is mounted or not removable and
        // getExternalCacheDir is non-null; otherwise the internal cache directory is used.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable()) {
            if (context.getExternalCacheDir() != null) {
                cachePath = context.getExternalCacheDir().getPath();
            } else {
                cachePath = context.getCacheDir().getPath();
            }
        } else {
            cachePath = context.getCacheDir().getPath();
        }
        return cachePath;
    }

    /**
     * 获取文件的后缀
     *
     * @param filepath 文件路径
     * @param context  上下文
     * @return 后缀
     */
    public static String getFileExtension(Context context, String filepath) {
        String extension = "";
        File file = new File(filepath);
        // 判断是否是绝对路径
        if (file.isAbsolute()) {
            // 使用文件路径的后缀名
            int index = filepath.lastIndexOf('.');
            if (index != -1) {
                extension = filepath.substring(index + 1).toLowerCase();
            }
        } else {
            // 解析 content URI
            Uri uri = Uri.parse(filepath);
            if (Objects.equals(uri.getScheme(), "content")) {
                // 查询文件的显示名称
                try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
                    if (cursor != null && cursor.moveToFirst()) {
                        String displayName = cursor.getString(cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME));
                        if (displayName != null) {
                            int index = displayName.lastIndexOf('.');
                            if (index != -1) {
                                extension = displayName.substring(index + 1).toLowerCase();
                            }
                        }
                    }
                }
            } else if (Objects.equals(uri.getScheme(), "file")) {
                // 处理 file:// scheme 的 URI
                int index = filepath.lastIndexOf('.');
                if (index != -1) {
                    extension = filepath.substring(index + 1).toLowerCase();
                }
            }
        }
        return extension;
    }

    /**
     * 从文件路径中获取文件名
     *
     * @param filepath  文件路径
     * @param hasSuffix 是否包含后缀
     * @return 文件名
     */
    public static String getFileName(String filepath, boolean hasSuffix) {
        // 提取文件路径中的文件名
        int lastIndex = filepath.lastIndexOf("/");
        if (lastIndex == -1) {
            lastIndex = filepath.lastIndexOf("\\");
        }
        String fileName = "";
        if (lastIndex >= 0) {
            fileName = filepath.substring(lastIndex + 1);
        }
        if (!hasSuffix) {
            // 如果不需要后缀，则去掉后缀部分
            int index = fileName.lastIndexOf(".");
            if (index >= 0) {
                fileName = fileName.substring(0, index);
            }
        }
        return fileName;
    }

    /**
     * 获取文件的 URI
     * @param context 上下文
     * @param filePath 文件路径
     * @return URI
     */
    public static Uri getRelativePath(Context context, String filePath) {
        File file = new File(filePath);
        if (file.isAbsolute()) {
            // 绝对路径通过 FileProvider 转换为 URI
            return getUriForFile(context, file);
        } else {
            // 非绝对路径直接按 URI 解析
            return Uri.parse(filePath);
        }
    }

    /**
     * 将文件路径转换为 URI
     * @param context 上下文
     * @param file 文件
     * @return URI
     */
    public static Uri getUriForFile(Context context, File file) {
        return FileProvider.getUriForFile(context, VXIFileProvider.Companion.getProviderName(context), file);
    }

    /**
     * 打开外部软件查看
     * @param context 上下文
     * @param filePath 文件路径
     */
    public static void openFileWithApp(Context context, String filePath) {
        File file = new File(filePath);
        // Nothing happens for a missing file. The MIME type comes from the lowercase extension,
        // and an unknown one yields a null type. The intent grants read and write access to the
        // receiving app, and NEW_TASK lets a non-Activity context start it. A missing viewer app
        // or a provider error is caught and logged.
        if (file.exists()) {
            try {
                // 使用 FileProvider 来获取文件的 URI
                Uri fileUri = getUriForFile(context, file);
                String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(getFileExtension(context, file.getAbsolutePath()));
                // 创建一个 Intent 来打开文件
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(fileUri, type);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                // 启动 Intent
                context.startActivity(intent);
            } catch (Exception e) {
                Log.e(TAG, "openFileWithApp: ", e);
            }
        }
    }
}
