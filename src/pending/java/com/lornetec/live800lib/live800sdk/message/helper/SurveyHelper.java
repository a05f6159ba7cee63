/*
 * Builds a satisfaction-survey chat message from the survey configuration held by SdkManager,
 * saves it as a database message and hands it to LIVReceiver, which delivers it to listeners on
 * the main thread. A static field remembers the last message id accepted with filtering on, so a
 * repeated filtered request for the same id shows a toast instead of a second survey. The stored
 * conversation is flagged as evaluated before any of these checks run.
 */
package com.lornetec.live800lib.live800sdk.message.helper;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.lornetec.live800lib.util.UiThreadHelper;
import com.lornetec.live800lib.live800sdk.db.bean.Conversation;
import com.lornetec.live800lib.live800sdk.db.bean.Message;
import com.lornetec.live800lib.live800sdk.db.mudole.SQLModule;
import com.lornetec.live800lib.live800sdk.message.chat.LIVChatSurveyMessage;
import com.lornetec.live800lib.live800sdk.receiver.LIVReceiver;
import com.lornetec.live800lib.live800sdk.response.LIVConnectResponse;
import com.lornetec.live800lib.live800sdk.sdk.LIVHelper;
import com.lornetec.live800lib.sdk.core.SdkManager;
import com.lornetec.live800lib.sdk.core.SurveyConfig;
import com.lornetec.live800lib.sdk.convert.MessageConverter;
import com.lornetec.live800sdk.R;

import java.util.ArrayList;
import java.util.List;

public class SurveyHelper {
    /**
     * Id of the last survey accepted with isFilter set; it is shared across all calls and is only
     * read or written when filtering.
     */
    private static String lastVisitorSurveyMsgId;

    /**
     * An empty msgId falls back to the current chat id, and if both are empty nothing is built. A
     * relatedMsgId that is not empty is copied onto both the saved message and the survey message.
     */
    public static void createSurveyMessage(String msgId, String relatedMsgId, boolean isFilter) {
        // This runs before the id and duplicate checks, so the conversation is marked evaluated
        // even when the call later returns without creating a survey.
        Conversation conversation = SQLModule.getInstance().getConversationForDB();
        if (conversation != null) {
            conversation.setHasEvaluated(true);
            SQLModule.getInstance().getConversationSQLModule().saveData(conversation);
        }

        if (TextUtils.isEmpty(msgId)) {
            msgId = LIVHelper.getChatId();
        }

        if (TextUtils.isEmpty(msgId)) {
            return;
        }

        if (isFilter) {
            // Example: two filtered calls in a row with id "A": the first stores "A" and goes on,
            // and the second only shows the toast. The id is stored before the survey list is
            // checked, so a call that stops at a null list still blocks a later filtered call with
            // the same id.
            if (msgId.equals(lastVisitorSurveyMsgId)) {
                // The toast is posted through UiThreadHelper so it is shown on the UI thread
                // whatever thread calls this method.
                UiThreadHelper.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Context mContext = SdkManager.getInstance().getContext();
                        Toast.makeText(mContext, mContext.getResources().getString(R.string.survey_already_submitted), Toast.LENGTH_SHORT).show();
                    }
                });
                return;
            } else {
                lastVisitorSurveyMsgId = msgId;
            }

        }

        SurveyConfig surveyConfig = SdkManager.getSurveyConfig();
        List<LIVConnectResponse.ContentBean.EvaluateListBean> surveyItems = surveyConfig.getEvaluateList();
        if (surveyItems == null) {
            return;
        }

        List<LIVChatSurveyMessage.SurveyItem> allSurveyItems = new ArrayList<>();

        // Each configured evaluation option is copied into a survey item in list order; an empty
        // list still produces a survey, with no items.
        for (int i = 0; i < surveyItems.size(); i++) {
            LIVConnectResponse.ContentBean.EvaluateListBean evaluateListBean = surveyItems.get(i);

            LIVChatSurveyMessage.SurveyItem surveyItem = new LIVChatSurveyMessage.SurveyItem();
            surveyItem.setDescription(evaluateListBean.getDescription());
            surveyItem.setValue(evaluateListBean.getValue());
            surveyItem.setAllTags(evaluateListBean.getTags());
            surveyItem.setOptionalTagCount(evaluateListBean.getOptionalTagCount());

            allSurveyItems.add(surveyItem);
        }

        LIVChatSurveyMessage chatMessage = new LIVChatSurveyMessage();
        chatMessage.setMsgId(msgId);
        chatMessage.setSurveyGuide(surveyConfig.getSurveyGuide());
        chatMessage.setAllSurveyItems(allSurveyItems);

        Message message = MessageConverter.toDbMessage(chatMessage, 6, System.currentTimeMillis(), "");
        if (!TextUtils.isEmpty(relatedMsgId)) {
            message.setChatMsgId(relatedMsgId);
            chatMessage.setChatMsgId(relatedMsgId);
        }
        // The message is saved before it is dispatched, so listeners receive a message that is
        // already stored.
        SQLModule.getInstance().getMessageSQLModule().saveData(message);
        LIVReceiver.getInstance().setMessage(message);
    }
}
