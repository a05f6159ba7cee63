/*
 * Binds a recycled chat row for a robot reply that carries a video. bind fetches every child view
 * by id, styles the time, avatar, name and content block, then derives one flag: whether the
 * message has related questions. That flag decides the bubble background, the padding, the preview
 * size, and the widths handed to the related-questions list and the turn-to-operator link, so the
 * preview width must be computed before those binders run. The thumbnail loads through Glide and,
 * if it fails, the video URL itself is tried. Taps on the preview, a related question or the
 * operator link are forwarded to IConfig callbacks.
 */
package com.lornetec.live800lib.live800sdk.lib.imessage.holder;

import annotation.ParamAnnotation;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lornetec.live800lib.c.VideoUrlResolver;
import com.lornetec.live800lib.c.DensityUtils;
import com.lornetec.live800lib.live800sdk.lib.imessage.adapter.BaseViewHolder;
import com.lornetec.live800lib.live800sdk.lib.imessage.config.ChatUIConfig;
import com.lornetec.live800lib.live800sdk.lib.imessage.config.IConfig;
import com.lornetec.live800lib.live800sdk.lib.imessage.message.DefaultRobotVideoMessage;
import com.lornetec.live800lib.live800sdk.lib.imessage.message.IMessage;
import com.lornetec.live800lib.live800sdk.lib.imessage.view.EvaluationView;
import com.lornetec.live800lib.live800sdk.lib.imessage.view.RelatedIssuesView2;
import com.lornetec.live800lib.live800sdk.lib.imessage.view.RoundImageView;
import com.lornetec.live800lib.live800sdk.lib.imessage.view.RoundRectImageView;
import com.lornetec.live800lib.live800sdk.lib.imessage.view.TurnToManView;
import com.lornetec.live800sdk.R;
import com.lornetec.third.glide.DrawableRequestBuilder;
import com.lornetec.third.glide.Glide;
import com.lornetec.third.glide.load.engine.DiskCacheStrategy;
import com.lornetec.third.glide.load.resource.drawable.GlideDrawable;
import com.lornetec.third.glide.request.RequestListener;
import com.lornetec.third.glide.request.target.Target;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

/**
 * Holds no fields, so everything it sets is recomputed on each bind. Because row views are reused,
 * each helper sets both the shown and the hidden state (visible or gone, drawable or null, padding
 * or margin).
 */
public class DefaultLeftRobotVideoMessageHolder extends IHolder<DefaultRobotVideoMessage> {
    @Override
    public void bind(final BaseViewHolder holder, final DefaultRobotVideoMessage robotVideoMessage,
                        final IConfig iConfig, List<IMessage> data) {
        ViewGroup timeLayout = (ViewGroup) holder.getView(R.id.timeLayout);
        TextView tvTime = (TextView) holder.getView(R.id.timeText);
        TextView tvRobotName = (TextView) holder.getView(R.id.leftName);
        RoundRectImageView rivRobotAvatar = (RoundRectImageView) holder.getView(R.id.leftAvatar);
        RelativeLayout rlMessageContentLayout = (RelativeLayout) holder.getView(R.id.contentLayout);
        RelativeLayout rlBubbleBackground = (RelativeLayout) holder.getView(R.id.bubbleLayout);
        RoundImageView rivVideoPreview = (RoundImageView) holder.getView(R.id.videoPreview);
        RelatedIssuesView2 relatedIssuesView = (RelatedIssuesView2) holder.getView(R.id.relatedIssues);
        EvaluationView evaluationView = (EvaluationView) holder.getView(R.id.evaluation);
        TurnToManView turnToManView = (TurnToManView) holder.getView(R.id.turnToMan);
        ChatUIConfig chatUIConfig = iConfig.getChatUIConfig();
        //设置时间样式
        setTimeViewLayoutParams(timeLayout, iConfig.getChatUIConfig());
        // The returned flag says whether the time row is showing; the content block's layout
        // params depend on it.
        boolean isShowTime = bindTime(holder.getPosition(), timeLayout, tvTime, robotVideoMessage, data, iConfig);
        //设置机器人头像样式
        setLeftAvatarLayoutParams(rivRobotAvatar, iConfig.getChatUIConfig());
        //设置机器人昵称样式
        setLeftNameViewLayoutParams(tvRobotName, iConfig.getChatUIConfig());
        //设置气泡背景
        List<String> relatedQuestions = robotVideoMessage.getRelatedQuestions();
        // For example, a null or empty list gives false: no bubble and a 250dp-wide preview. One
        // or more questions give true: a bubble and a 230dp-wide preview.
        boolean isBubbleBackground = relatedQuestions != null && relatedQuestions.size() > 0;
        //设置整个块的样式
        setLeftMessageContentLayoutParams(rlMessageContentLayout, chatUIConfig, isShowTime, false);
        setBubbleBackground(rlBubbleBackground, chatUIConfig, isBubbleBackground);
        // Returns 20dp in pixels when bubbled and 0 otherwise; it is later added to the preview
        // width to cap the operator link.
        int horizontalPadding = setMessageRelativeLayoutPadding(holder, chatUIConfig, isBubbleBackground);
        setMessageContentRelativeLayoutPadding(holder, chatUIConfig);
        //设置图片预览样式
        int previewWidth = setVideoPreviewImageViewLayoutParams(rivVideoPreview, isBubbleBackground);

        showAvatar(robotVideoMessage.getOperatorId(), rivRobotAvatar, false);
        bindVideoPreview(rivVideoPreview, robotVideoMessage, iConfig);

        bindRelatedQuestions(relatedIssuesView, robotVideoMessage, iConfig, previewWidth);
        // The evaluation view gets the bubble angle width, converted from dp to pixels, as its
        // offset.
        bindEvaluationView(evaluationView, robotVideoMessage, DensityUtils.dpToPx(iConfig.getChatUIConfig().getLIVMsgBgImageAngleWidth()), iConfig.getEvaluationListener());

        // The link's maximum width is the preview width plus the bubble's side padding. Bubbled,
        // that is 230dp + 10dp + 10dp = 250dp; unbubbled, it is 250dp + 0. Either way the cap is
        // 250dp worth of pixels, apart from dpToPx rounding.
        bindToOperatorView(turnToManView, robotVideoMessage, iConfig, horizontalPadding + previewWidth);
    }

    /**
     * 绑定视频预览view
     */
    private void bindVideoPreview(final ImageView videoPreviewView, final DefaultRobotVideoMessage robotVideoMessage, final IConfig iConfig) {

        // The Glide call below is given an Activity. For any other context only the static
        // placeholder is shown, and the method returns before the click listener is attached.
        if(!(videoPreviewView.getContext() instanceof Activity)){
            videoPreviewView.setImageResource(R.drawable.video_placeholder);
            return;
        }
        final Activity activity = (Activity) videoPreviewView.getContext();
        Glide.with(activity)
                .load(robotVideoMessage.getThumbUrl())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.video_placeholder)
                .error(R.drawable.video_placeholder)
                .listener(new RequestListener<String, GlideDrawable>() {
                    // Returning true tells Glide the failure is handled, so its own error drawable
                    // is not applied; the second request into the same view takes over. If the
                    // video URL does not resolve, false lets Glide show the error placeholder.
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                        //加载失败，使用视频链接加载
                        VideoUrlResolver videoUrlResolver = VideoUrlResolver.from(robotVideoMessage.getVideoUrl());
                        if (!videoUrlResolver.isValid()) {
                            return false;
                        }
                        String videoUrl = videoUrlResolver.getUrl();
                        Glide.with(activity)
                                .load(videoUrl)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .placeholder(R.drawable.video_placeholder)
                                .error(R.drawable.video_placeholder)
                                .into(videoPreviewView);
                        return true;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        // Returning false lets Glide put the loaded thumbnail into the view as
                        // usual.
                        return false;
                    }
                })
                .into(videoPreviewView);
        videoPreviewView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Passes the message id, video URL and thumbnail URL to the config callback, which
                // handles what happens on a tap.
                iConfig.onVideoMessageClick2(robotVideoMessage.getId(), robotVideoMessage.getVideoUrl(), robotVideoMessage.getThumbUrl());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * 绑定相关问题列表
     */
    private void bindRelatedQuestions(RelatedIssuesView2 relatedIssuesView, DefaultRobotVideoMessage robotVideoMessage, final IConfig iConfig, int viewWidth) {
        List<String> relatedQuestions = robotVideoMessage.getRelatedQuestions();
        // This is the same test bind uses for the bubble flag, so the list shows exactly when the
        // bubble is drawn.
        if (relatedQuestions != null && relatedQuestions.size() > 0) {
            relatedIssuesView.setVisibility(View.VISIBLE);
            relatedIssuesView.setDescText(robotVideoMessage.getRelatedQuestionTips());
            relatedIssuesView.bindData(robotVideoMessage.getRelatedQuestions(), new RelatedIssuesView2.IssuesClickListener() {
                @Override
                public void onClick(@ParamAnnotation View v, int position, String message) {
                    iConfig.onRelatedIssuesListenerClickItem(message);
                }
            });
        } else {
            relatedIssuesView.setVisibility(View.GONE);
        }
        // The width is applied even when the view is gone, keeping it equal to the preview width
        // returned earlier.
        ViewGroup.LayoutParams params = relatedIssuesView.getLayoutParams();
        params.width = viewWidth;
        relatedIssuesView.setLayoutParams(params);
    }

    /**
     * 接入人工文字
     */
    private void bindToOperatorView(final TurnToManView turnToManView, final DefaultRobotVideoMessage robotVideoMessage, final IConfig iConfig,int viewWidth) {
        String operatorTips = robotVideoMessage.getToOperatorTips();
        // Null or empty tips hide the link. Otherwise the message's routing info is passed to the
        // config when the link is tapped.
        if (TextUtils.isEmpty(operatorTips)) {
            turnToManView.setVisibility(View.GONE);
        } else {
            turnToManView.setVisibility(View.VISIBLE);
            turnToManView.setText(operatorTips);
            turnToManView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    iConfig.onTurnToManListener(robotVideoMessage.getRoutingInfo());
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
            // Offsets the link by the bubble angle width so it lines up with the content. The
            // params object is changed in place.
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) turnToManView.getLayoutParams();
            params.setMarginStart(DensityUtils.dpToPx(iConfig.getChatUIConfig().getLIVMsgBgImageAngleWidth()));
            turnToManView.setMaxWidthPixels(viewWidth);
        }
    }

    /**
     * 设置整个气泡的背景
     */
    private void setBubbleBackground(View rlBubbleBackground, ChatUIConfig chatUIConfig, boolean isBubbleBackground) {
        // Setting the background to null when there is no bubble clears a drawable left by an
        // earlier bind of the same recycled view.
        if (isBubbleBackground) {
            rlBubbleBackground.setBackgroundResource(R.drawable.bubble_background);
        } else {
            rlBubbleBackground.setBackground(null);
        }
    }

    /**
     * 设置信息块相对布局的Padding
     *
     * @return 有气泡时为左右padding之和（不含气泡尖角宽度），否则为0
     */
    private int setMessageRelativeLayoutPadding(BaseViewHolder holder, ChatUIConfig chatUIConfig, boolean isBubbleBackground) {
        RelativeLayout messageRelativeLayout = (RelativeLayout) holder.getView(R.id.messageRelativeLayout);
        ViewGroup.MarginLayoutParams messageRelativeLayoutParams = (ViewGroup.MarginLayoutParams) messageRelativeLayout.getLayoutParams();
        // The angle width becomes extra left padding inside the bubble, or a start margin when
        // there is no bubble, so the content clears the tail area either way. Suppose the angle is
        // 6dp. Bubbled, the padding is 16dp left, 10dp right and top/bottom, and the method
        // returns 20dp, which excludes the angle. Unbubbled, the padding is 0, the margin is 6dp,
        // and the method returns 0.
        int messageRelativeLayoutPaddingLeftOnBubble = DensityUtils.dpToPx(chatUIConfig.getLIVMsgBgImageAngleWidth());
        int messageRelativeLayoutPaddingLeftOrRight;
        int messageRelativeLayoutPaddingTopOrBottom;
        if (isBubbleBackground) {
            messageRelativeLayoutPaddingLeftOrRight = DensityUtils.dpToPx(10);
            messageRelativeLayoutPaddingTopOrBottom = DensityUtils.dpToPx(10);
            messageRelativeLayout.setPadding(messageRelativeLayoutPaddingLeftOnBubble + messageRelativeLayoutPaddingLeftOrRight, messageRelativeLayoutPaddingTopOrBottom, messageRelativeLayoutPaddingLeftOrRight, messageRelativeLayoutPaddingTopOrBottom);
            // Resets a start margin that an earlier unbubbled bind may have left on the reused
            // view.
            messageRelativeLayoutParams.setMarginStart(0);
            return messageRelativeLayoutPaddingLeftOrRight + messageRelativeLayoutPaddingLeftOrRight;
        } else {
            messageRelativeLayoutPaddingLeftOrRight = 0;
            messageRelativeLayoutPaddingTopOrBottom = 0;
            messageRelativeLayout.setPadding(messageRelativeLayoutPaddingLeftOrRight, messageRelativeLayoutPaddingLeftOrRight, messageRelativeLayoutPaddingLeftOrRight, messageRelativeLayoutPaddingTopOrBottom);
            // With no bubble there is no padding, so the angle width moves to the start margin to
            // keep the horizontal offset.
            messageRelativeLayoutParams.setMarginStart(messageRelativeLayoutPaddingLeftOnBubble);
            return 0;
        }
    }

    private void setMessageContentRelativeLayoutPadding(BaseViewHolder holder, ChatUIConfig chatUIConfig) {
    }

    /**
     * 设置图片预览view样式
     *
     * @return 预览view的宽度
     */
    private int setVideoPreviewImageViewLayoutParams(ImageView videoPreviewView, boolean isBubbleBackground) {
        // Bubbled, the preview is 230×130dp; otherwise it is 250×142dp. Both are about 1.77:1, so
        // the smaller size just makes room for the 20dp of bubble padding.
        ViewGroup.LayoutParams params = videoPreviewView.getLayoutParams();
        if (isBubbleBackground) {
            params.height = DensityUtils.dpToPx(130);
            params.width = DensityUtils.dpToPx(230);
        } else {
            params.height = DensityUtils.dpToPx(142);
            params.width = DensityUtils.dpToPx(250);
        }
        videoPreviewView.setLayoutParams(params);
        // The returned width, in pixels, sets the related-questions list width and is the base for
        // the operator link's maximum width.
        return params.width;
    }

}
