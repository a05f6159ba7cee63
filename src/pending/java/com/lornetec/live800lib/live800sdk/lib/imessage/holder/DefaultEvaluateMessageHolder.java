/*
 * Renders an evaluation message as five option images, with a time label only on the first row of
 * the list. Tapping an option highlights it through changeUiByStatus, removes this message from
 * the shared list at the bound position, asks the config to refresh, and reports the option index
 * and its label through IConfig.onEvaluateMessageClick. The message's own position field stores
 * the chosen option, or -1 for none, so a later bind restores the highlight. The five option view
 * fields are filled in bind and read by changeUiByStatus, so changeUiByStatus acts on the views of
 * the most recent bind.
 */
package com.lornetec.live800lib.live800sdk.lib.imessage.holder;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lornetec.live800lib.config.ChatConfig;
import com.lornetec.live800lib.live800sdk.lib.imessage.adapter.BaseViewHolder;
import com.lornetec.live800lib.live800sdk.lib.imessage.config.IConfig;
import com.lornetec.live800lib.live800sdk.lib.imessage.message.DefaultEvaluateMessage;
import com.lornetec.live800lib.live800sdk.lib.imessage.message.IMessage;
import com.lornetec.live800lib.live800sdk.lib.imessage.util.TimeUtil;
import com.lornetec.live800sdk.AppResources;
import com.lornetec.third.glide.DrawableTypeRequest;
import com.lornetec.third.glide.Glide;
import com.lornetec.third.glide.load.engine.DiskCacheStrategy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

/**
 * 默认评价样式
 */
public class DefaultEvaluateMessageHolder extends IHolder<DefaultEvaluateMessage> {

    /**
     * Assigned on every bind and read by changeUiByStatus and the click handlers, so they hold the
     * views from the latest bind.
     */
    private ImageView optionImage0;
    private ImageView optionImage1;
    private ImageView optionImage2;
    private ImageView optionImage3;
    private ImageView optionImage4;
    /**
     * Unselected drawables; the index is the option number 0–4, the same order as SERVICES and
     * hint.
     */
    private int[] STATIC_SERVICES = {
        AppResources.DrawableIds.staticImage0,
        AppResources.DrawableIds.staticImage1,
        AppResources.DrawableIds.staticImage2,
        AppResources.DrawableIds.staticImage3,
        AppResources.DrawableIds.staticImage4
    };
    /**
     * Selected drawables, loaded by setImage with smooth set to true, so Glide is asked to decode
     * them as GIFs.
     */
    private int[] SERVICES = {
        AppResources.DrawableIds.serviceImage0,
        AppResources.DrawableIds.serviceImage1,
        AppResources.DrawableIds.serviceImage2,
        AppResources.DrawableIds.serviceImage3,
        AppResources.DrawableIds.serviceImage4
    };
    /**
     * Labels passed as the evaluationDegree argument; hint[i] belongs to option i.
     */
    private String[] hint = { "非常满意", "满意", "一般", "不满意", "非常不满意" };

    @SuppressLint({ "SetJavaScriptEnabled", "ClickableViewAccessibility" })
    @Override
    public void bind(final BaseViewHolder holder, final DefaultEvaluateMessage defaultEvaluateMessage, final IConfig iConfig, final List<IMessage> list) {
        holder.convertView.getContext();

        // Read once at bind time; every click handler below removes the list entry at this index.
        final int position = holder.getPosition();

        TextView timeText = (TextView) holder.getView(AppResources.Id.timeText);

        // Only the first row shows a time label; every other row hides it without comparing it to
        // the previous message.
        if (position == 0) {
            timeText.setVisibility(View.VISIBLE);

            String imTime = TimeUtil.getFriendlyTimeSpanByNow(defaultEvaluateMessage.getCreateTime());

            timeText.setText(imTime);

            // The global ChatConfig flag picks the label background; setting null clears a
            // background that a recycled view may still carry.
            if (ChatConfig.getInstance().timeBackgroundEnabled){
                timeText.setBackgroundResource(AppResources.DrawableIds.timeBackground);
            }else {
                timeText.setBackground(null);
            }

        } else {
            timeText.setVisibility(View.GONE);
        }

        optionImage0 = (ImageView) holder.getView(AppResources.Id.optionImage0);
        // Each handler highlights the option first, then removes this message from the list and
        // refreshes, then reports option 0 with its label and an empty remark.
        optionImage0.setOnClickListener(new View.OnClickListener() {

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                changeUiByStatus(defaultEvaluateMessage, 0);
                list.remove(position);
                iConfig.notifyDataSetChanged();
                iConfig.onEvaluateMessageClick(0, hint[0], "");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        optionImage1 = (ImageView) holder.getView(AppResources.Id.optionImage1);
        optionImage1.setOnClickListener(new View.OnClickListener() {

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                changeUiByStatus(defaultEvaluateMessage, 1);
                list.remove(position);
                iConfig.notifyDataSetChanged();
                iConfig.onEvaluateMessageClick(1, hint[1], "");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        optionImage2 = (ImageView) holder.getView(AppResources.Id.optionImage2);
        optionImage2.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                changeUiByStatus(defaultEvaluateMessage, 2);
                list.remove(position);
                iConfig.notifyDataSetChanged();
                iConfig.onEvaluateMessageClick(2, hint[2], "");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        optionImage3 = (ImageView) holder.getView(AppResources.Id.optionImage3);
        optionImage3.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                changeUiByStatus(defaultEvaluateMessage, 3);
                // In this handler the choice is reported before the message is removed and the
                // list refreshed, unlike the other four options.
                iConfig.onEvaluateMessageClick(3, hint[3], "");
                list.remove(position);
                iConfig.notifyDataSetChanged();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        optionImage4 = (ImageView) holder.getView(AppResources.Id.optionImage4);
        optionImage4.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                changeUiByStatus(defaultEvaluateMessage, 4);
                list.remove(position);
                iConfig.notifyDataSetChanged();
                iConfig.onEvaluateMessageClick(4, hint[4], "");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // -1 means nothing is chosen, so all five options show static images. Otherwise
        // changeUiByStatus is given the stored option; because it equals the stored position, its
        // second switch falls to the default case and only the highlight is redrawn.
        if (defaultEvaluateMessage.getPosition() == -1) {
            setImage(optionImage0, STATIC_SERVICES[0], false);
            setImage(optionImage1, STATIC_SERVICES[1], false);
            setImage(optionImage2, STATIC_SERVICES[2], false);
            setImage(optionImage3, STATIC_SERVICES[3], false);
            setImage(optionImage4, STATIC_SERVICES[4], false);
        } else {
            changeUiByStatus(defaultEvaluateMessage, defaultEvaluateMessage.getPosition());
        }
    }


    /**
     * The first switch loads the selected image for the new option; the second switch resets the
     * previously chosen option to its static image, unless it is the same option. Example: stored
     * position 1 and status 3 load SERVICES[3] into optionImage3 and STATIC_SERVICES[1] into
     * optionImage1, then store 3. A status outside 0–4 hits both default cases and is still
     * stored.
     */
    private void changeUiByStatus(DefaultEvaluateMessage message, int status) {
        switch (status) {
            case 0:
                setImage(optionImage0, SERVICES[0], true);
                break;

            case 1:
                setImage(optionImage1, SERVICES[1], true);
                break;

            case 2:
                setImage(optionImage2, SERVICES[2], true);
                break;

            case 3:
                setImage(optionImage3, SERVICES[3], true);
                break;

            case 4:
                setImage(optionImage4, SERVICES[4], true);
                break;

            default:
                break;
        }

        switch (message.getPosition() == status ? -1 : message.getPosition()) {
            case 0:
                setImage(optionImage0, STATIC_SERVICES[0], false);
                break;

            case 1:
                setImage(optionImage1, STATIC_SERVICES[1], false);
                break;

            case 2:
                setImage(optionImage2, STATIC_SERVICES[2], false);
                break;

            case 3:
                setImage(optionImage3, STATIC_SERVICES[3], false);
                break;

            case 4:
                setImage(optionImage4, STATIC_SERVICES[4], false);
                break;

            default:
                break;
        }
        // Stored last, after the second switch has used the old value to find the option to reset.
        message.setPosition(status);
    }

    /**
     * Loads a drawable resource into the view through Glide; smooth requests GIF decoding, and
     * dontAnimate stops a transition when the image is swapped.
     */
    private void setImage(ImageView imageView, int res, boolean smooth) {
        DrawableTypeRequest<Integer> drawableTypeRequest = Glide.with(imageView.getContext()).load(res);
        if(smooth){
            drawableTypeRequest.asGif();
        }
        // 255 is full opacity on the 0–255 scale this ImageView method takes.
        imageView.setAlpha(255);
        if(smooth){
            drawableTypeRequest.asGif();
        }
        // SOURCE keeps the undecoded resource data in Glide's disk cache.
        drawableTypeRequest.diskCacheStrategy(DiskCacheStrategy.SOURCE).dontAnimate();
        drawableTypeRequest.into(imageView);

    }



}
