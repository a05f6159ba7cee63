/*
 * Downloads the file behind a chat message (image, voice, video, file or location map) and records
 * the outcome on the message. getMediaFile marks the message as downloading, buildDownloadInfo
 * derives URL, extension and media id from the content type, getFileDownloadUrl falls back to a
 * token-based server URL, and downloadMediaFile hands the transfer to MediaDownloader. Its
 * callbacks set the local path, save the message through the message SQL module and notify the
 * listener; failures go through downloadFileError, which sets status 3, saves and reports.
 */
package com.lornetec.live800lib.live800sdk.util;

import android.text.TextUtils;

import com.lornetec.live800lib.utils.FileUtils;
import com.lornetec.live800lib.utils.ImageUtils;
import com.lornetec.live800lib.utils.MediaFileNamer;
import com.lornetec.live800lib.live800sdk.db.bean.Message;
import com.lornetec.live800lib.live800sdk.db.mudole.MessageSQLModule;
import com.lornetec.live800lib.live800sdk.db.mudole.SQLModule;
import com.lornetec.live800lib.live800sdk.error.LIVError;
import com.lornetec.live800lib.live800sdk.listener.LIVDownloaderListener;
import com.lornetec.live800lib.live800sdk.listener.LIVMediaFileListener;
import com.lornetec.live800lib.live800sdk.message.LIVChatMediaMessage;
import com.lornetec.live800lib.live800sdk.message.LIVMessageContent;
import com.lornetec.live800lib.live800sdk.message.chat.LIVChatFileMessage;
import com.lornetec.live800lib.live800sdk.message.chat.LIVChatImageMessage;
import com.lornetec.live800lib.live800sdk.message.chat.LIVChatLocationMessage;
import com.lornetec.live800lib.live800sdk.message.chat.LIVChatMessage;
import com.lornetec.live800lib.live800sdk.message.chat.LIVChatVideoMessage;
import com.lornetec.live800lib.live800sdk.message.chat.LIVChatVoiceMessage;
import com.lornetec.live800lib.live800sdk.message.robot.LIVRobotVoiceMessage;
import com.lornetec.live800lib.sdk.manager.LiveSdkManager;
import com.lornetec.live800lib.sdk.download.MediaDownloader;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class LIVMediaUtil {

    /**
     * 标记消息下载失败，保存并通知监听器
     */
    private static void downloadFileError(Message message, LIVError liv_error, LIVMediaFileListener liv_message_listener) {
        // All three arguments are required; a null fails fast before anything is saved or
        // reported.
        if (message == null) {
            throw new IllegalArgumentException("message is empty.");
        }
        if (liv_error == null) {
            throw new IllegalArgumentException("liv_error is empty.");
        }
        if (liv_message_listener == null) {
            throw new IllegalArgumentException("listener is empty.");
        }
        // 下载失败
        message.setReceivedStatus(3);
        // The failure status is saved before the listener is told, so a listener that reloads the
        // message sees status 3.
        SQLModule.getInstance().getMessageSQLModule().saveData(message);

        liv_message_listener.onDownloadFileError(message, liv_error);
    }

    /**
     * 下载媒体文件到本地，成功后更新消息内容
     */
    private static void downloadMediaFile(String url,
                                          String mediaFileExtension,
                                          final Message message,
                                          LIVChatMessage content,
                                          final LIVMediaFileListener message_listener) {
        // Only media and location content can hold a downloaded file path; any other content is
        // reported with error 106 and nothing is downloaded.
        if (!(content instanceof LIVChatMediaMessage) && !(content instanceof LIVChatLocationMessage)) {
            LIVError liv_error = LIVError.createError(106);
            downloadFileError(message, liv_error, message_listener);
            return;
        }

        // An empty extension (for file messages it comes from the file name) also ends with error
        // 106 before any transfer starts.
        if (TextUtils.isEmpty(mediaFileExtension)) {
            LIVError liv_error = LIVError.createError(106);
            downloadFileError(message, liv_error, message_listener);
            return;
        }

        final MessageSQLModule messageSQLModule = SQLModule.getInstance().getMessageSQLModule();

        final String filePathname = MediaFileNamer.getInstance().createFilePath(mediaFileExtension);
        // Final copy of content so the anonymous listener below can capture it.
        final LIVChatMessage content_1 = content;

        MediaDownloader.getInstance().download(url, filePathname, new LIVDownloaderListener() {
            @Override
            public void onDownProgress(int progress) {
                // Progress is kept on the in-memory message only and is not saved here.
                message.setProgress(progress);
                message_listener.onDownloadFileProgress(message, progress);
            }

            @Override
            public void onDownError() {
                // The partial file at the planned path is deleted before error 102 is reported.
                FileUtils.deleteFile(filePathname);

                LIVError liv_error = LIVError.createError(102);
                downloadFileError(message, liv_error, message_listener);
            }

            @Override
            public void onDownSuccess(String filePathname) {
                // 下载完成
                message.setReceivedStatus(2);
                // Uses the path the downloader reports, which shadows the planned filePathname.
                // Location content has its own setter; everything else reaching here is media
                // content.
                if (content_1 instanceof LIVChatLocationMessage) {
                    ((LIVChatLocationMessage) content_1).setFilePath(filePathname);
                } else {
                    ((LIVChatMediaMessage) content_1).setFilePath(filePathname);

                    if (content_1 instanceof LIVChatVideoMessage) {
                        // Videos also get a thumbnail: one frame is saved as an image and its size
                        // read back. If that info is null, downloadFileError sets status 3 over
                        // the 2 set above, so the saved message ends as failed and success is
                        // never reported.
                        String videoPreview = ImageUtils.saveImage(ImageUtils.getVideoFrame(filePathname));
                        ImageUtils.ImageInfo videoPreviewInfo = ImageUtils.getImageInfo(videoPreview);
                        if (videoPreviewInfo == null) {
                            LIVError liv_error = LIVError.createError(106);
                            downloadFileError(message, liv_error, message_listener);
                            return;
                        } else {
                            LIVChatVideoMessage chatVideoContent = (LIVChatVideoMessage) content_1;
                            chatVideoContent.setThumbnailPath(videoPreview);
                            chatVideoContent.setWidth(videoPreviewInfo.getWidth());
                            chatVideoContent.setHeight(videoPreviewInfo.getHeight());
                        }
                    }
                }
                // Saved only after the path and, for video, the thumbnail fields are set, so the
                // stored row describes the finished download.
                messageSQLModule.saveData(message);

                message_listener.onDownloadFileSuccess(message);
            }
        });
    }

    /**
     * Holds what buildDownloadInfo derives. Fields start as empty strings, so a type that leaves
     * some unset still concatenates and URL-encodes without null; e.g. fna stays empty for
     * non-file messages.
     */
    public static class DownloadBean {
        public String url = "";
        public String fileType = "";
        public String fileExtension = "";
        public String fileMediaId = "";
        public String fileName = "";

        private DownloadBean() {
        }
    }

    /**
     * The order of the instanceof checks decides which branch a content object takes; any type not
     * listed throws.
     */
    private static DownloadBean buildDownloadInfo(LIVMessageContent message_content) {
        DownloadBean downloadBean = new DownloadBean();
        if (message_content instanceof LIVChatLocationMessage) {
            // Location content sets only the URL and extension, with no media type or id.
            downloadBean.fileExtension = ".png";
            LIVChatLocationMessage content = (LIVChatLocationMessage) message_content;
            downloadBean.url = content.getLocationUrl();
        } else if (message_content instanceof LIVChatImageMessage) {
            downloadBean.fileType = "image";
            downloadBean.fileExtension = ".jpg";
            LIVChatImageMessage content = (LIVChatImageMessage) message_content;
            downloadBean.fileMediaId = content.getMediaId();
            downloadBean.url = content.getImageUrl();
        } else if (message_content instanceof LIVChatVoiceMessage) {
            downloadBean.fileType = "voice";
            downloadBean.fileExtension = ".mp3";
            LIVChatVoiceMessage content = (LIVChatVoiceMessage) message_content;
            downloadBean.fileMediaId = content.getMediaId();
            downloadBean.url = content.getVoiceUrl();
        } else if (message_content instanceof LIVRobotVoiceMessage) {
            downloadBean.fileType = "voice";
            downloadBean.fileExtension = ".mp3";
            LIVRobotVoiceMessage content = (LIVRobotVoiceMessage) message_content;
            downloadBean.fileMediaId = content.getMediaId();
            downloadBean.url = content.getVoiceUrl();

            LogSDK.d("tag",  "downloadBean.url" + downloadBean.url);
        } else if (message_content instanceof LIVChatFileMessage) {
            downloadBean.fileType = "file";
            LIVChatFileMessage content = (LIVChatFileMessage) message_content;
            // Files take the extension from their own name, unlike the fixed ones above, and pass
            // that name on for the fna query parameter.
            downloadBean.fileExtension = FileUtils.getExtension(content.getName());
            downloadBean.fileMediaId = content.getMediaId();
            downloadBean.url = content.getFileUrl();
            downloadBean.fileName = content.getName();
        } else if (message_content instanceof LIVChatVideoMessage) {
            downloadBean.fileType = "video";
            downloadBean.fileExtension = ".mp4";
            LIVChatVideoMessage content = (LIVChatVideoMessage) message_content;
            downloadBean.fileMediaId = content.getMediaId();
            downloadBean.url = content.getFileUrl();
        } else {
            throw new RuntimeException("Not support message " + message_content.getClass().getName());
        }

        return downloadBean;
    }

    /**
     * Returns the content's own URL when present, otherwise builds one from the connection's
     * server URL and token. An empty result means the failure was already reported to the
     * listener, so the caller only has to stop.
     */
    private static String getFileDownloadUrl(DownloadBean downloadBean, Message message, LIVMediaFileListener messageListener) {
        if (!TextUtils.isEmpty(downloadBean.url)) {
            return downloadBean.url;
        }
        try {
            // checkEnvironment reports its own error, so returning here avoids a second report.
            if (!checkEnvironment(message, messageListener))
                return "";
            String token = LiveSdkManager.getConnectionInfo().getToken();
            // E.g. type image, mediaId m1 and an empty fileName give the server URL plus
            // /media/get?token=...&type=image&mediaId=m1&fna= ; a name like a b.pdf is encoded as
            // a+b.pdf.
            return LiveSdkManager.getConnectionInfo().getServerUrl() + "/media/get"
                    + "?token=" + token + "&type=" + downloadBean.fileType + "&mediaId=" + downloadBean.fileMediaId +
                    "&fna=" + URLEncoder.encode(downloadBean.fileName, "utf-8");
        } catch (UnsupportedEncodingException e) {
        }

        // Reached only when utf-8 encoding throws; reported as error 106.
        downloadFileError(message, LIVError.createError(106), messageListener);
        return "";
    }

    /**
     * Null arguments throw; a missing server URL or token is a reported error 106 and yields
     * false.
     */
    private static boolean checkEnvironment(Message message, LIVMediaFileListener liv_message_listener) {
        if (message == null) {
            throw new IllegalArgumentException("message is null.");
        }
        if (liv_message_listener == null) {
            throw new IllegalArgumentException("listener is null.");
        }
        if (TextUtils.isEmpty(LiveSdkManager.getConnectionInfo().getServerUrl()) || TextUtils.isEmpty(LiveSdkManager.getConnectionInfo().getToken())) {
            downloadFileError(message, LIVError.createError(106), liv_message_listener);
            return false;
        }
        return true;
    }

    /**
     * Checks the content type, then runs the steps in order: the listener hears start first, then
     * progress, success or error from the steps below.
     */
    public static void getMediaFile(final Message message, final LIVMediaFileListener liv_message_listener) {
        LIVMessageContent messageContent = message.getMessageContent();
        if (!(messageContent instanceof LIVChatMediaMessage) && !(messageContent instanceof LIVChatLocationMessage) &&
                !(messageContent instanceof LIVRobotVoiceMessage)) {
            throw new RuntimeException("Not support message " + messageContent.getClass().getName());
        }

        // 下载中
        message.setReceivedStatus(1);

        // Status 1 is set in memory before the start callback but not saved; a later success or
        // error save overwrites it.
        liv_message_listener.onDownloadFileStart(message);

        DownloadBean downloadBean = buildDownloadInfo(messageContent);
        String url = getFileDownloadUrl(downloadBean, message, liv_message_listener);
        // Empty URL: the error was already reported inside getFileDownloadUrl.
        if (TextUtils.isEmpty(url)) {
            return;
        }

        downloadMediaFile(url, downloadBean.fileExtension, message, (LIVChatMessage) messageContent, liv_message_listener);
    }
}
