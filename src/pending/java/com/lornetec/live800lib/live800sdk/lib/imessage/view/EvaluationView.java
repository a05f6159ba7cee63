/*
 * Shows resolved and unresolved buttons under a chat message and records one evaluation per view.
 * A click on either icon counts only while the status is still the default. It then moves
 * viewStatus to the matching code, writes that code (or the matching enum for other robot
 * messages) into the bound message, and reports the bound message ID to the listener. Call
 * setIMessage, setMessageId and setEvaluationListener before the user can click, because each
 * click reads those fields at that moment. setViewStatus restores a stored status and redraws the
 * icons; the click handlers do not call initViewByStatusCode themselves.
 */
package com.lornetec.live800lib.live800sdk.lib.imessage.view;

import annotation.ExposedApi;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lornetec.live800lib.config.ChatConfig;
import com.lornetec.live800lib.live800sdk.lib.imessage.listener.EvaluationListener;
import com.lornetec.live800lib.live800sdk.lib.imessage.message.DefaultImageAndTextMessage1;
import com.lornetec.live800lib.live800sdk.lib.imessage.message.DefaultMoreImageAndTextMessage1;
import com.lornetec.live800lib.live800sdk.lib.imessage.message.DefaultRobotVoiceMessage;
import com.lornetec.live800lib.live800sdk.lib.imessage.message.DefaultTextMessage1;
import com.lornetec.live800lib.live800sdk.lib.imessage.message.IMessage;
import com.lornetec.live800lib.live800sdk.lib.imessage.message.IRobotMessage;
import com.lornetec.live800sdk.AppResources;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class EvaluationView extends LinearLayout {

    /**
     * Left icon: in the default state it shows the resolved icon, and in either single-choice
     * state it is the only icon left visible, showing the selected icon for that choice.
     */
    private ImageView resolvedIv;
    private ImageView unresolvedIv;

    /**
     * 评价的消息实例
     */
    private IMessage iMessage;

    /**
     * 机器人消息ID
     */
    private long messageId;

    /**
     * Starts at the default, so the first click on either icon is accepted. Once it holds 2 or 3,
     * both click handlers skip their work until setViewStatus sets it back.
     */
    private int viewStatus = EVALUATION_VIEW_STATUS_DEFAULT;

    /**
     * 默认点击监听
     */
    private EvaluationListener evaluationListener;
    /**
     * 默认显示两个：已解决、未解决
     */
    public static final int EVALUATION_VIEW_STATUS_DEFAULT = 1;

    /**
     * 显示一个：已解决
     */
    public static final int EVALUATION_VIEW_STATUS_RESOLVED = 2;

    /**
     * 显示一个：未解决
     */
    public static final int EVALUATION_VIEW_STATUS_UNRESOLVED = 3;

    /**
     * Source-only retention means the marker is dropped at compile time; it tags the int parameter
     * of setViewStatus as one of the three status constants.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface EvaluationViewStatus {}

    public EvaluationView(Context context) {
        super(context);
        initView(context);
    }

    public EvaluationView(Context context, @ExposedApi AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public EvaluationView(Context context, @ExposedApi AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context){
        // Inflating with this as root attaches the layout to this view, so the returned view is
        // this and the lookups below search the inflated children.
        View layout = LayoutInflater.from(context).inflate(AppResources.Layout.evaluation_view, this);
        resolvedIv = layout.findViewById(AppResources.Id.resolved_iv);
        unresolvedIv = layout.findViewById(AppResources.Id.unresolved_iv);


        resolvedIv.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The instrumentation enter and exit calls bracket the whole handler body so the
                // analytics hooks see the complete click.
                NBSActionInstrumentation.onClickEventEnter(v, this);

                // Only the first click in the default state counts; later clicks on either icon go
                // straight to tracking.
                if(viewStatus == EVALUATION_VIEW_STATUS_DEFAULT){

                    viewStatus = EVALUATION_VIEW_STATUS_RESOLVED;

                    if(iMessage != null){
                        // The four concrete message types take the numeric status (2 here) and are
                        // tested before IRobotMessage, so a message that matches both gets the
                        // code, not the enum.
                        if(iMessage instanceof DefaultTextMessage1){
                            ((DefaultTextMessage1)iMessage).setEvaluationCode(viewStatus);
                        }
                        else if(iMessage instanceof DefaultImageAndTextMessage1){
                            ((DefaultImageAndTextMessage1)iMessage).setEvaluationCode(viewStatus);
                        }
                        else if(iMessage instanceof DefaultMoreImageAndTextMessage1){
                            ((DefaultMoreImageAndTextMessage1)iMessage).setEvaluationCode(viewStatus);
                        }
                        else if(iMessage instanceof DefaultRobotVoiceMessage){
                            ((DefaultRobotVoiceMessage)iMessage).setEvaluationCode(viewStatus);
                        }
                        else if(iMessage instanceof IRobotMessage){
                            ((IRobotMessage) iMessage).setEvaluateStatus(IRobotMessage.EvaluateStatus.RESOLVED);
                        }
                    }

                    // The listener gets the ID set through setMessageId, which is 0 if it was
                    // never set.
                    if(evaluationListener != null){
                        evaluationListener.onResolved(messageId);
                    }
                }

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        unresolvedIv.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);

                if(viewStatus == EVALUATION_VIEW_STATUS_DEFAULT){

                    // Same flow as the resolved handler, with status 3 and the UNRESOLVED enum.
                    viewStatus = EVALUATION_VIEW_STATUS_UNRESOLVED;

                    if(iMessage != null){
                        if(iMessage instanceof DefaultTextMessage1){
                            ((DefaultTextMessage1)iMessage).setEvaluationCode(viewStatus);
                        }
                        else if(iMessage instanceof DefaultImageAndTextMessage1){
                            ((DefaultImageAndTextMessage1)iMessage).setEvaluationCode(viewStatus);
                        }
                        else if(iMessage instanceof DefaultMoreImageAndTextMessage1){
                            ((DefaultMoreImageAndTextMessage1)iMessage).setEvaluationCode(viewStatus);
                        }
                        else if(iMessage instanceof DefaultRobotVoiceMessage){
                            ((DefaultRobotVoiceMessage)iMessage).setEvaluationCode(viewStatus);
                        }
                        else if(iMessage instanceof IRobotMessage){
                            ((IRobotMessage) iMessage).setEvaluateStatus(IRobotMessage.EvaluateStatus.UNRESOLVED);
                        }
                    }

                    if(evaluationListener != null){
                        evaluationListener.onUnresolved(messageId);
                    }
                }

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

    }

    /**
     * Redraws the icons for a status; any value other than the three constants matches no case and
     * leaves the icons as they are. Example: status 3 puts the unresolved-selected icon into the
     * left image view and hides the right one.
     */
    private void initViewByStatusCode(int viewStatus){
        switch (viewStatus){
            case EVALUATION_VIEW_STATUS_DEFAULT:
                resolvedIv.setImageResource(ChatConfig.getInstance().resolvedIconRes);
                unresolvedIv.setImageResource(ChatConfig.getInstance().unresolvedIconRes);
                unresolvedIv.setVisibility(VISIBLE);
                break;
            case EVALUATION_VIEW_STATUS_RESOLVED:
                resolvedIv.setImageResource(ChatConfig.getInstance().resolvedSelectedIconRes);
                unresolvedIv.setVisibility(GONE);
                break;
            case EVALUATION_VIEW_STATUS_UNRESOLVED:
                resolvedIv.setImageResource(ChatConfig.getInstance().unresolvedSelectedIconRes);
                unresolvedIv.setVisibility(GONE);
                break;
        }
    }

    public IMessage getIMessage() {
        return iMessage;
    }

    public long getMessageId() {
        return messageId;
    }

    public void setEvaluationListener(EvaluationListener evaluationListener){
        this.evaluationListener = evaluationListener;
    }

    public void setIMessage(IMessage iMessage){
        this.iMessage = iMessage;
    }

    public void setMessageId(long messageId){
        this.messageId = messageId;
    }

    /**
     * Stores the status, which also gates later clicks, and then redraws. Passing the default
     * re-enables clicking and shows both icons again.
     */
    public void setViewStatus(@EvaluationViewStatus int viewStatus){
        this.viewStatus = viewStatus;
        initViewByStatusCode(viewStatus);
    }

}
