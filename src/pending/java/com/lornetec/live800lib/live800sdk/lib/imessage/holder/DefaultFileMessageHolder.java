/*
 * Binds a file message row. The message status chooses which of the progress bar, download button
 * and failed marker are visible, the file type chooses the icon, and the byte size is turned into
 * a short readable string. The download button passes the message and its current row index to
 * IConfig.downFile, while tapping the row opens the file only once its status is 2. A time label
 * appears on the first row, or when more than a minute has passed since the previous message, and
 * the bubble is tinted with the received-bubble colour from the LiveSdkManager config.
 */
package com.lornetec.live800lib.live800sdk.lib.imessage.holder;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lornetec.live800lib.config.ChatConfig;
import com.lornetec.live800lib.live800sdk.lib.imessage.adapter.BaseViewHolder;
import com.lornetec.live800lib.live800sdk.lib.imessage.config.IConfig;
import com.lornetec.live800lib.live800sdk.lib.imessage.message.DefaultFileMessage;
import com.lornetec.live800lib.live800sdk.lib.imessage.message.IMessage;
import com.lornetec.live800lib.live800sdk.lib.imessage.util.DrawableCompatUtil;
import com.lornetec.live800lib.live800sdk.lib.imessage.util.TimeUtil;
import com.lornetec.live800lib.live800sdk.lib.imessage.view.MessageTimeView;
import com.lornetec.live800lib.sdk.manager.LiveSdkManager;
import com.lornetec.live800sdk.AppResources;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;
import java.util.Locale;

/**
 * 默认文件消息的layout
 */
public class DefaultFileMessageHolder extends IHolder<DefaultFileMessage> {

    /**
     * Uses binary steps of 1024. KB and MB values above 100 lose the decimal: 1536 gives "1.5 KB",
     * 153600 gives "150 KB", and exactly 102400 gives "100.0 KB". GB always shows one decimal, and
     * any size under 1024, negative ones included, is printed as whole bytes such as "512 B".
     */
    public static String convertFileSize(long size) {
        String format;
        if (size >= 1024 * 1024 * 1024) {
            format = String.format(Locale.US, "%.1f GB", (float) size
                / (1024 * 1024 * 1024));
        } else if (size >= 1024 * 1024) {
            float result = (float) size / (1024 * 1024);
            format = String.format(Locale.US, result > 100 ? "%.0f MB" : "%.1f MB", result);
        } else if (size >= 1024) {
            float result = (float) size / (1024);
            format = String.format(Locale.US, result > 100 ? "%.0f KB" : "%.1f KB", result);
        } else {
            format = String.format(Locale.US, "%d B", size);
        }
        return format;
    }

    /**
     * Tints the bubble layout's current background with the received-bubble colour from the SDK
     * config and sets the result back on the layout, calling mutate on the tinted drawable first.
     */
    private void initThemeColor(BaseViewHolder holder) {
        RelativeLayout layout = (RelativeLayout) holder.getView(AppResources.Id.bubbleLayout);
        Drawable drawable = layout.getBackground();
        drawable = DrawableCompatUtil.tintColor(drawable, LiveSdkManager.getInstance().getConfig().getLIVReceivedBubbleBackgroundColor());
        drawable = drawable.mutate();
        layout.setBackground(drawable);
    }

    @Override
    public void bind(final BaseViewHolder holder, final DefaultFileMessage defaultFileMessage, final IConfig iConfig, List<IMessage> list) {
        holder.convertView.getContext();

        // Status 0 shows only the download button; 1 shows the progress bar with the stored
        // progress; 2 hides all three, which is the one state in which a row tap opens the file; 3
        // shows the failed marker with the download button. Any other value leaves visibility as
        // the previous bind of this recycled view set it.
        int messageStatus = defaultFileMessage.getMessageStatus();
        if (messageStatus == 0) {
            holder.setVisible(AppResources.Id.progressBar, false)
                .setVisible(AppResources.Id.downloadButton, true)
                .setVisible(AppResources.Id.failedView, false);
        } else if (messageStatus == 1) {
            holder.setVisible(AppResources.Id.progressBar, true)
                .setProgress(AppResources.Id.progressBar, defaultFileMessage.getProgress())
                .setVisible(AppResources.Id.downloadButton, false)
                .setVisible(AppResources.Id.failedView, false);
        } else if (messageStatus == 2) {
            holder.setVisible(AppResources.Id.progressBar, false)
                .setVisible(AppResources.Id.downloadButton, false)
                .setVisible(AppResources.Id.failedView, false);
        } else if (messageStatus == 3) {
            holder.setVisible(AppResources.Id.progressBar, false)
                .setVisible(AppResources.Id.downloadButton, true)
                .setVisible(AppResources.Id.failedView, true);
        }

        holder.setText(AppResources.Id.fileName, defaultFileMessage.getName());

        int fileType = defaultFileMessage.getFileType();
        // File types 1–6 each map to their own icon; any other value keeps the default icon.
        int iconResourceId = AppResources.FileIcons.defaultIcon;
        if (fileType == 1) {
            iconResourceId = AppResources.FileIcons.type1;
        } else if (fileType == 2) {
            iconResourceId = AppResources.FileIcons.type2;
        } else if (fileType == 3) {
            iconResourceId = AppResources.FileIcons.type3;
        } else if (fileType == 4) {
            iconResourceId = AppResources.FileIcons.type4;
        } else if (fileType == 5) {
            iconResourceId = AppResources.FileIcons.type5;
        } else if (fileType == 6) {
            iconResourceId = AppResources.FileIcons.type6;
        }
        holder.setBackgroundRes(AppResources.Id.fileIcon, iconResourceId);

        holder.setText(AppResources.Id.fileSize, convertFileSize(defaultFileMessage.getSize()));

        holder.setOnClickListener(AppResources.Id.downloadButton, new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // The position is read when the button is clicked, not at bind time, so it follows
                // the row if the list shifts.
                iConfig.downFile(defaultFileMessage, holder.getPosition());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        holder.convertView.setOnClickListener(new View.OnClickListener() {

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Only status 2 opens the file; taps in any other state do nothing beyond the
                // tracking calls.
                if (defaultFileMessage.getMessageStatus() == 2) {
                    iConfig.onFileMessageClick(defaultFileMessage.getPath());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        int position = holder.getPosition();
        MessageTimeView timeView = (MessageTimeView) holder.getView(AppResources.Id.timeView);
        if (position == 0) {
            timeView.setVisibility(View.VISIBLE);

            String imTime = TimeUtil.getFriendlyTimeSpanByNow(defaultFileMessage.getCreateTime());

            timeView.setTime(imTime);

            if (ChatConfig.getInstance().timeBackgroundEnabled) {
                timeView.setBackgroundResource(AppResources.DrawableIds.timeBackground);
            } else {
                timeView.setBackground(null);
            }
        } else {
            // Safe to index here because position is at least 1 in this branch.
            IMessage preBaseMessage = list.get(position - 1);

            long preCreateTime = preBaseMessage.getCreateTime();

            // Create times are compared in milliseconds: a message 60000 ms after the previous one
            // hides the label, while 60001 ms shows it.
            if (defaultFileMessage.getCreateTime() - preCreateTime > 60 * 1000) {
                timeView.setVisibility(View.VISIBLE);

                String imTime = TimeUtil.getFriendlyTimeSpanByNow(defaultFileMessage.getCreateTime());

                timeView.setTime(imTime);

                if (ChatConfig.getInstance().timeBackgroundEnabled) {
                    timeView.setBackgroundResource(AppResources.DrawableIds.timeBackground);
                } else {
                    timeView.setBackground(null);
                }
            } else {
                timeView.setVisibility(View.GONE);
            }
        }
        ImageView studioAvatar = (ImageView) holder.getView(AppResources.Id.avatar);
        showAvatar(defaultFileMessage.getOperatorId(), studioAvatar, true);

        // Run on every bind, so the tint is applied again to the background each time the row is
        // reused.
        initThemeColor(holder);
    }
}
