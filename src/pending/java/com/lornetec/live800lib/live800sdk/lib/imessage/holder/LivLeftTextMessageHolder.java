/*
 * Binds a received text message into a recycled chat row. The left-side layout gets the avatar,
 * sender name, an optional timestamp, the send status with a resend action, and the evaluation and
 * hand-off-to-agent views. The text view is then styled and filled through a rich-text processor.
 * Last, the related-question list and the link cards under the bubble are filled or cleared. Every
 * click is forwarded to the IConfig passed into bind, so the holder keeps no per-message state;
 * its only field is the processor built in the constructor.
 */
package com.lornetec.live800lib.live800sdk.lib.imessage.holder;

import annotation.NonNull;

import android.content.Context;
import android.graphics.text.LineBreaker;
import android.os.Build;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.lornetec.live800lib.config.ChatConfig;
import com.lornetec.live800lib.live800sdk.lib.imessage.adapter.BaseViewHolder;
import com.lornetec.live800lib.live800sdk.lib.imessage.config.IConfig;
import com.lornetec.live800lib.live800sdk.lib.imessage.listener.LinkSynchronizationListener;
import com.lornetec.live800lib.live800sdk.lib.imessage.message.DefaultTextMessage1;
import com.lornetec.live800lib.live800sdk.lib.imessage.message.IMessage;
import com.lornetec.live800lib.live800sdk.lib.imessage.util.ClipboardUtil;
import com.lornetec.live800lib.live800sdk.lib.imessage.util.richtext.RichTextProcessor;
import com.lornetec.live800lib.live800sdk.lib.imessage.view.LinkSynchronizationView;
import com.lornetec.live800lib.live800sdk.lib.imessage.view.RelatedIssuesView2;
import com.lornetec.live800lib.live800sdk.ui.view.msg.LivLeftMessageLayout;
import com.lornetec.live800lib.sdk.manager.LiveSdkManager;
import com.lornetec.live800sdk.R;

import java.util.ArrayList;
import java.util.List;

public class LivLeftTextMessageHolder extends IHolder<DefaultTextMessage1> {

    /**
     * Built once per holder instance with the received-message URL colour read from the SDK config
     * at that moment, so a later change to that colour only reaches holders created afterwards.
     */
    private final RichTextProcessor richTextProcessor;

    public LivLeftTextMessageHolder() {
        richTextProcessor = new RichTextProcessor(LiveSdkManager.getInstance().getConfig().getLIVReceivedTextMsgURLColor());
    }

    //绑定关联问题
    private void bindRelatedQuestions(RelatedIssuesView2 relatedIssuesView, final DefaultTextMessage1 defaultTextMessage, final IConfig iConfig) {
        List<?> relatedIssuesData = defaultTextMessage.getRelatedIssuesData();
        // A null or empty list hides the whole view with GONE, so a recycled row that showed
        // questions for an earlier message does not keep showing them.
        if (relatedIssuesData != null && relatedIssuesData.size() > 0) {//关联问题
            relatedIssuesView.setVisibility(View.VISIBLE);
            relatedIssuesView.setDescText(defaultTextMessage.getRelatedQuestionTips());
            relatedIssuesView.bindData(defaultTextMessage.getRelatedIssuesData(), new RelatedIssuesView2.IssuesClickListener() {
                @Override
                public void onClick(@NonNull View view, int position, String nextSkillId) {
                    // Only the next skill id reaches the config; the clicked view and position are
                    // not passed on.
                    iConfig.onRelatedIssuesListenerClickItem(nextSkillId);
                }
            });
        } else {
            relatedIssuesView.setVisibility(View.GONE);
        }
        // Setting the view's own layout params again makes Android request a new layout, so the
        // changed visibility and content are measured again inside the reused row.
        relatedIssuesView.setLayoutParams(relatedIssuesView.getLayoutParams());//设置当前的布局参数
    }

    /**
     * Copies each message bean into a view bean, keeping their order, and hands them to the
     * layout. A null or empty list binds an empty list, so no earlier cards stay shown.
     */
    private void bindLinkSynchronization(LivLeftMessageLayout livLeftMessageLayout, final IConfig iConfig, ArrayList<DefaultTextMessage1.LinkSynchronizationBean> linkSynchronizationList) {
        ArrayList<LinkSynchronizationView.LinkSynchronizationBean> boundData = new ArrayList<>();
        if (linkSynchronizationList != null && !linkSynchronizationList.isEmpty()) {
            for (int index = 0; index < linkSynchronizationList.size(); index ++) {
                DefaultTextMessage1.LinkSynchronizationBean bean = linkSynchronizationList.get(index);
                boundData.add(new LinkSynchronizationView.LinkSynchronizationBean(bean.getName(), bean.getPrice(), bean.getPicUrl(), bean.getMaterial(), bean.getPic()));
            }
        }
        // A card click passes the item id straight to the config, and the config itself is also
        // handed to the layout.
        livLeftMessageLayout.bindLinkSynchronization(boundData, new LinkSynchronizationListener() {
            @Override
            public void onClickItem(String id) {
                iConfig.onLinkSynchronizationClickItem(id);
            }
        }, iConfig);
    }

    @Override
    public void bind(BaseViewHolder holder, final DefaultTextMessage1 defaultTextMessage, final IConfig iConfig, List<IMessage> messageList) {
        LivLeftMessageLayout livLeftMessageLayout = (LivLeftMessageLayout) holder.getView(R.id.messageLayout);
        livLeftMessageLayout.bindLeftAvatar(defaultTextMessage.getOperatorId(), defaultTextMessage.isChat());
        final TextView messageTv = (TextView) holder.getView(R.id.messageText);
        livLeftMessageLayout.setName(defaultTextMessage.getMsgOwnerName());



        // The adapter position is used as an index into messageList, so the two must line up;
        // position 0 has no predecessor and always shows its time.
        int position = holder.getPosition();

        if (position == 0) {//第一条消息一定展示时间
            livLeftMessageLayout.showMessageTime(true);
            livLeftMessageLayout.setMessageTime(defaultTextMessage.getCreateTime());
        } else {
            IMessage prevMessage = messageList.get(position - 1);
            long prevTime = prevMessage.getCreateTime();
            long currentTime = defaultTextMessage.getCreateTime();

            // The time bar shows when more than 60 000 ms have passed since the previous message
            // of any type, or when the message forces it. Example: previous at 100 000 and current
            // at 145 000 gives 45 000, so the bar is hidden; current at 170 000 gives 70 000, so
            // it shows.
            if (currentTime - prevTime > 60 * 1000 || defaultTextMessage.isForceDisplayTimestamp()) {
                livLeftMessageLayout.showMessageTime(true);
                livLeftMessageLayout.setMessageTime(defaultTextMessage.getCreateTime());
            } else {//消息时间差不超过一分钟，隐藏时间条
                livLeftMessageLayout.showMessageTime(false);
            }
        }

        livLeftMessageLayout.setMessageStatus(defaultTextMessage.getMessageStatus(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iConfig.reSendTextMessage(defaultTextMessage.getId(), defaultTextMessage.getMessageContent().toString(), defaultTextMessage);
            }
        });

        livLeftMessageLayout.bindEvaluationView(defaultTextMessage.isEvaluation(), defaultTextMessage.getEvaluationCode(), defaultTextMessage, iConfig.getEvaluationListener());
        livLeftMessageLayout.bindTurnToManView(defaultTextMessage.getToOperatorTips(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iConfig.onTurnToManListener(defaultTextMessage.getRoutingInfo());
            }
        });

        // A long press copies the text as currently displayed, after the config maps it back to
        // its emoticon form, then shows a toast. Returning false leaves the long click unconsumed.
        messageTv.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                Context context = messageTv.getContext();
                String txt = messageTv.getText().toString();
                ClipboardUtil.copy(iConfig.onContent2EmoticonContentListen(txt), context);
                Toast.makeText(context, context.getResources().getString(R.string.liv_copy_success), Toast.LENGTH_SHORT).show();
                return false;
            }
        });

        // Simple line breaking is set both before and after the rich text is applied, each time
        // only on API 23 (M) and later, where the break-strategy setter exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            messageTv.setBreakStrategy(LineBreaker.BREAK_STRATEGY_SIMPLE);
        }
        // Text colour and size come from ChatConfig, while the link colour comes from
        // LiveSdkManager's config through the processor.
        messageTv.setTextColor(ChatConfig.getInstance().colorConfig.getLIVReceivedTextMsgTextColor());
        messageTv.setTextSize(ChatConfig.getInstance().textConfig.getTextMsgFontSize());
        // The processor fills the text view from the message content and routes link clicks to the
        // config's rich-text listener.
        richTextProcessor.setTextView(messageTv, defaultTextMessage.getMessageContent(), iConfig.getRichTextClickListener());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            messageTv.setBreakStrategy(LineBreaker.BREAK_STRATEGY_SIMPLE);
        }
        //绑定关联问题
        RelatedIssuesView2 relatedIssuesView = (RelatedIssuesView2) holder.getView(R.id.relatedIssuesView);
        // Both lower sections are bound on every call, including their hide or empty paths, which
        // clears whatever a previous message left in the reused row.
        bindRelatedQuestions(relatedIssuesView, defaultTextMessage, iConfig);
        //绑定链接同步
        bindLinkSynchronization(livLeftMessageLayout, iConfig, defaultTextMessage.getLinkSynchronizationList());
    }
}
