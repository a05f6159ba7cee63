package com.lornetec.live800lib.live800sdk.lib.imessage.config;

import annotation.DrawableRes;
import annotation.NonNull;

import android.content.Context;
import android.text.SpannableString;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;

import com.lornetec.live800lib.util.DensityUtils;
import com.lornetec.live800lib.live800sdk.lib.imessage.holder.IHolder;
import com.lornetec.live800lib.live800sdk.lib.imessage.listener.EvaluationListener;
import com.lornetec.live800lib.live800sdk.lib.imessage.message.DefaultFileMessage;
import com.lornetec.live800lib.live800sdk.lib.imessage.message.DefaultImageMessage1;
import com.lornetec.live800lib.live800sdk.lib.imessage.message.DefaultTextMessage1;
import com.lornetec.live800lib.live800sdk.lib.imessage.message.DefaultVideoMessage1;
import com.lornetec.live800lib.live800sdk.lib.imessage.message.DefaultVoiceMessage1;
import com.lornetec.live800lib.live800sdk.lib.imessage.message.IFileMessage;
import com.lornetec.live800lib.live800sdk.lib.imessage.message.IMessage;
import com.lornetec.live800lib.live800sdk.lib.imessage.util.richtext.RichTextClickListener;
import com.lornetec.live800lib.live800sdk.message.chat.LIVChatSurveyMessage;
import com.lornetec.live800lib.live800sdk.message.chat.LIVProductInfo;
import com.lornetec.live800lib.live800sdk.request.RoutingInfo;

/**
 * IConfig所有实现类提供布局配置、监听回调
 */
public abstract class IConfig {

    /**
     * Public and also returned by getContext(); both refer to the same field, which is set only by
     * the constructor.
     */
    public Context context;
    private EvaluationListener evaluationListener;
    private RichTextClickListener richTextClickListener;
    /**
     * Not set by the constructor; it stays null until setCollectionEditTextFocusChangeListener is
     * called.
     */
    private View.OnFocusChangeListener collectionEditTextFocusChangeListener;

    /**
     * Stores the context and both listeners as given, with no null checks, so the getters return
     * exactly what was passed here.
     */
    public IConfig(Context context,EvaluationListener evaluationListener,RichTextClickListener richTextClickListener) {
        this.context = context;
        this.evaluationListener = evaluationListener;
        this.richTextClickListener = richTextClickListener;
    }

    /**
     * get ChatUIConfig{@link ChatUIConfig}
     * @return ChatUIConfig
     */
    public abstract ChatUIConfig getChatUIConfig();

    /**
     * click blank listener
     */
    public abstract void onClickBlank();

    /**
     * rich text click callback
     * @param url rich text value
     * @param type rich text type
     */
    public abstract void onClickUrl(String url, String type);

    /**
     * image message click callback
     * @param url image url
     */
    public abstract void onImageMessageClick(String url);

    /**
     * file message click callback
     * @param path file path
     */
    public abstract void onFileMessageClick(String path);

    /**
     * load display file
     * @param imageView ImageView
     * @param path file path
     * @param drawableRes drawableResId
     */
    public abstract void loadDisplayFile(ImageView imageView,String path,@DrawableRes int drawableRes);

    /**
     * down file
     * @param fileMessage file message obj {@link DefaultFileMessage}
     * @param position message position
     */
    public abstract void downFile(DefaultFileMessage fileMessage,int position);

    /**
     * video message click callback
     * @param path video path
     * @param width video width
     * @param height video height
     */
    public abstract void onVideoMessageClickListener(String path,int width,int height);

    /**
     * click goods message callback
     * @param productInfo goods message info {@link LIVProductInfo}
     */
    public abstract void onClickGoodsMessage(View view,LIVProductInfo productInfo);

    /**
     * fill in the survey click listener
     * @param routingId thisChatId
     * @param content  survey info
     */
    public abstract void onSurveyClick(long routingId,LIVChatSurveyMessage content);

    /**
     * link synchronization item click listener
     * @param url link URL
     */
    public abstract void onLinkSynchronizationClickItem(String url);

    public abstract void onCustomMessageClicked(View view,String mCustomContent);

    /**
     * related issues item click listener
     * @param content text content
     */
    public abstract void onRelatedIssuesListenerClickItem(String content);

    /**
     * Turn to agent
     */
    public abstract void onTurnToManListener(RoutingInfo info);

    public abstract void onClickProductLink();

    /**
     * view evaluate message click callback
     * @param position position
     * @param evaluationDegree evaluation degree description
     * @param remark remark
     */
    public abstract void onEvaluateMessageClick(int position,String evaluationDegree,String remark);

    public abstract void onVoiceMessageClick(long msgId);

    public abstract  void onVideoMessageClick2(long msgId, String playUrl,String coverImg);

    /**
     * Create the layout and holder for each view type
     * @return Resources
     */
    @NonNull
    public abstract SparseArray<Resources> createConfig();

    /**
     * change SpannableString
     * @param content text content
     * @return SpannableString
     */
    public abstract SpannableString onContent2EmoticonContentListen(String content);

    /**
     * Notify the survey change
     *
     * @param routingId surveyid
     */
    public abstract void notifySurveyItemChanged(long routingId);

    /**
     * notify data set changed
     */
    public abstract void notifyDataSetChanged();

    public abstract void reReceiveMediaMessage(int status, IFileMessage iFileMessage);

    /**
     * Each resend call passes the original message object along with its raw fields and a time
     * value.
     */
    public abstract void reSendTextMessage(long time, String message, DefaultTextMessage1 defaultTextMessage);

    public abstract void reSendCustomMessage(long time, IMessage customMessage);

    public abstract void reSendImageMessage(long time, String originalPath, DefaultImageMessage1 defaultImageMessage);

    public abstract void reSendVoiceMessage(long time, String fileName, long voiceDuration, DefaultVoiceMessage1 defaultVideoMessage);

    public abstract void reSendVideoMessage(long time, String videoPath, String videoCoverPath, String videoTime, int videoWidth, int videoHeight, DefaultVideoMessage1 defaultVideoMessage);

    /**
     * Reads the width from DensityUtils and does not use the context field.
     */
    public int getScreenWidth(){
        return DensityUtils.getScreenWidth();
    }

    public Context getContext() {
        return context;
    }

    public EvaluationListener getEvaluationListener() {
        return evaluationListener;
    }

    public RichTextClickListener getRichTextClickListener() {
        return richTextClickListener;
    }

    /**
     * get collectionEditText OnFocusChangeListener
     * @return collectionEditText OnFocusChangeListener
     */
    public View.OnFocusChangeListener getCollectionEditTextFocusChangeListener() {
        // Returns null if the setter has not been called.
        return collectionEditTextFocusChangeListener;
    }

    public void setCollectionEditTextFocusChangeListener(View.OnFocusChangeListener collectionEditTextFocusChangeListener) {
        this.collectionEditTextFocusChangeListener = collectionEditTextFocusChangeListener;
    }

    /**
     * create define holder layout resource id
     */
   public class Resources {
        //构造消息界面ViewType
        private  int layoutResId;
        //构造消息界面创建
        private IHolder IHolder;
        /**
         * Resources is a non-static inner class, so each instance needs an enclosing IConfig. The
         * field shares its name with its type, IHolder.
         */
        public Resources(int layoutResId, IHolder IHolder) {
            this.layoutResId = layoutResId;
            this.IHolder = IHolder;
        }

        public IHolder getIHolder() {
            return IHolder;
        }

        public int getLayoutResId() {
            return layoutResId;
        }

        /**
         * Both setters allow the holder and layout to be replaced after createConfig has built the
         * entry.
         */
        public void setIHolder(IHolder IHolder) {
            this.IHolder = IHolder;
        }

        public void setLayoutResId(int layoutResId) {
            this.layoutResId = layoutResId;
        }
    }
}
