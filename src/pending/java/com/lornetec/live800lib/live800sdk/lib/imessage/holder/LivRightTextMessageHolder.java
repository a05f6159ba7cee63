/*
 * Binds a sent text message to its row. It shows the timestamp only when the row needs it, sets up
 * tap-to-resend and long-press-to-copy, styles the text from the chat config and renders it as
 * rich text. It then binds the message's synced link cards to the same layout.
 * bindLinkSynchronization runs on every bind, so rows reused by the list never keep cards from an
 * earlier message.
 */
package com.lornetec.live800lib.live800sdk.lib.imessage.holder;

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
import com.lornetec.live800lib.live800sdk.ui.view.msg.LivRightMessageLayout;
import com.lornetec.live800lib.sdk.manager.LiveSdkManager;
import com.lornetec.live800sdk.AppResources;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class LivRightTextMessageHolder extends IHolder<DefaultTextMessage1> {

    /**
     * Built once for each holder instance, using the sent-message URL color that is read at that
     * moment. The same processor then renders every message this holder binds.
     */
    private final RichTextProcessor richTextProcessor = new RichTextProcessor(LiveSdkManager.getInstance().getUiConfig().getLIVSentTextMsgURLColor());

    @Override
    public void bind(BaseViewHolder holder, final DefaultTextMessage1 message, final IConfig iConfig, List<IMessage> messages) {
        // Row container that shows the time, the send status and the link cards.
        LivRightMessageLayout index = holder.getView(AppResources.id.liv_right_message_layout);
        final TextView messageTv = holder.getView(AppResources.id.message_tv);

        int position = holder.getPosition();
        // The timestamp shows on the first row, when this message is more than 60*1000 after the
        // one above it, or when it is forced. Example: the previous message at 1,000,000 and this
        // one at 1,070,000 differ by 70,000, so the time shows. Because of short-circuiting,
        // position 0 never reads messages.get(-1).
        if (position == 0 || message.getCreateTime() - messages.get(position - 1).getCreateTime() > 60 * 1000
                || message.isForceDisplayTimestamp()) {
            index.showMessageTime(true);
            index.setMessageTime(message.getCreateTime());
        } else {
            index.showMessageTime(false);
        }

        // The status view's listener resends the same message id with its content as a plain
        // string. The calls before and after it are the click instrumentation and analytics hooks.
        index.setMessageStatus(message.getMessageStatus(), new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                iConfig.reSendTextMessage(message.getId(), message.getMessageContent().toString(), message);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        messageTv.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                NBSActionInstrumentation.onLongClickEventEnter(v, this);
                Context context = messageTv.getContext();
                CharSequence text = messageTv.getText();
                String content = text.toString();
                // The text shown on screen is passed through the config before it is copied, so
                // the clipboard gets the config's emoticon form rather than the displayed text.
                content = iConfig.onContent2EmoticonContentListen(content);
                ClipboardUtil.copy(content, context);

                Toast.makeText(context,
                        context.getResources().getString(AppResources.string.liv_message_copied),
                        Toast.LENGTH_SHORT)
                        .show();
                NBSActionInstrumentation.onLongClickEventExit();
                // Returning false leaves the long press unconsumed, so other handling of the event
                // can still run after the copy and toast.
                return false;
            }
        });

        // The simple line-break strategy needs API 23 or later, so older devices keep their
        // default breaking.
        if (Build.VERSION.SDK_INT >= 23) {
            messageTv.setBreakStrategy(LineBreaker.BREAK_STRATEGY_SIMPLE);
        }
        messageTv.setTextColor(ChatConfig.getInstance().uiConfig.getLIVSentTextMsgTextColor());
        messageTv.setTextSize(ChatConfig.getInstance().fontConfig.getTextMsgFontSize());
        // Rich text is applied after the color and size, with the config's listener handling taps
        // on rich spans.
        richTextProcessor.setTextView(messageTv, message.getMessageContent(), iConfig.getRichTextClickListener());
        // The simple break strategy is applied a second time after the rich-text call has set the
        // text.
        if (Build.VERSION.SDK_INT >= 23) {
            messageTv.setBreakStrategy(LineBreaker.BREAK_STRATEGY_SIMPLE);
        }
        bindLinkSynchronization(index, iConfig, message.getLinkSynchronizationList());
    }

    /**
     * Converts each synced link bean, keeping order, into the view's bean type and binds them to
     * the layout. A null or empty list binds an empty list, so no earlier cards stay shown.
     */
    private void bindLinkSynchronization(final LivRightMessageLayout index,
                                         final IConfig iConfig,
                                         ArrayList<DefaultTextMessage1.LinkSynchronizationBean> linkSynchronizationList) {
        // Always starts as a new list, so a message without cards binds an empty list.
        ArrayList<LinkSynchronizationView.LinkSynchronizationBean> author = new ArrayList<>();
        if (linkSynchronizationList != null && !linkSynchronizationList.isEmpty()) {
            for (int i = 0; i < linkSynchronizationList.size(); i++) {
                DefaultTextMessage1.LinkSynchronizationBean bean = linkSynchronizationList.get(i);
                // Copies name, price, picture URL, material and picture field by field into the
                // view's own bean type.
                author.add(new LinkSynchronizationView.LinkSynchronizationBean(bean.getName(), bean.getPrice()
                        , bean.getPicUrl(), bean.getMaterial(), bean.getPic()));
            }
        }
        // Taps on a card pass its link URL straight to the config.
        index.bindLinkSynchronization(author, new LinkSynchronizationListener() {
            @Override
            public void onClickItem(String linkUrl) {
                iConfig.onLinkSynchronizationClickItem(linkUrl);
            }
        }, iConfig);
    }
}
