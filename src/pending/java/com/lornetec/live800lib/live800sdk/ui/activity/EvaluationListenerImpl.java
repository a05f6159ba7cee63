/*
 * Records a visitor's resolved or unresolved verdict on a robot answer and reports it back.
 * onResolved and onUnresolved pass code 2 with key "solved", or code 3 with key "unsolved", to
 * requestServerAndRefreshUI. That method reloads the stored Message by id, reads the key from the
 * JSON in its content's other field, and hands the value to evaluate. evaluate writes the verdict
 * onto the message and saves it through the shared messageSQLModule. It then sends a separate
 * evaluate message through LIVHelper and, on success, pushes the returned message into the chat
 * view held in iChattingView.
 */
package com.lornetec.live800lib.live800sdk.ui.activity;

import android.text.TextUtils;

import com.lornetec.live800lib.live800sdk.db.bean.Message;
import com.lornetec.live800lib.live800sdk.db.mudole.MessageSQLModule;
import com.lornetec.live800lib.live800sdk.db.mudole.SQLModule;
import com.lornetec.live800lib.live800sdk.error.LIVError;
import com.lornetec.live800lib.live800sdk.lib.imessage.listener.EvaluationListener;
import com.lornetec.live800lib.live800sdk.lib.imessage.message.IMessage;
import com.lornetec.live800lib.live800sdk.listener.LIVSendRobotMessageListener;
import com.lornetec.live800lib.live800sdk.message.LIVMessageContent;
import com.lornetec.live800lib.live800sdk.message.robot.LIVRobotEvaluateMessage;
import com.lornetec.live800lib.live800sdk.message.robot.LIVRobotMessage;
import com.lornetec.live800lib.live800sdk.message.robot.LIVRobotTextMessage;
import com.lornetec.live800lib.live800sdk.message.robot.LIVRobotVoiceMessage;
import com.lornetec.live800lib.live800sdk.message.robot.LIVTextAndImageMessage;
import com.lornetec.live800lib.live800sdk.sdk.LIVHelper;
import com.lornetec.live800lib.live800sdk.util.LogSDK;
import com.lornetec.live800lib.sdk.manager.LiveSdkManager;
import com.lornetec.live800lib.sdk.message.MessageFactory;

import org.json.JSONException;
import org.json.JSONObject;

public class EvaluationListenerImpl implements EvaluationListener {
    public IChattingView iChattingView;
    /**
     * Obtained once from the SQLModule singleton when the object is built; both the lookup by id
     * and the save in evaluate go through it.
     */
    public MessageSQLModule messageSQLModule = SQLModule.getInstance().getMessageSQLModule();

    public EvaluationListenerImpl(IChattingView iChattingView) {
        this.iChattingView = iChattingView;
    }

    /**
     * 解析消息的 other 字段中的特定的 key 对应的 value
     *
     * @param message 消息体
     * @param key     other 字段中的 key
     * @return 解析得到的 value 字段
     */
    private String getOther(Message message, String key) {
        // A null message here also covers a failed lookup by id in requestServerAndRefreshUI,
        // which then ends in this exception instead of returning quietly.
        if (message == null) {
            throw new RuntimeException("EvaluationListenerImpl:message is null");
        }
        LIVMessageContent messageContent = message.getMessageContent();
        if (messageContent == null) {
            throw new RuntimeException("EvaluationListenerImpl:messageContent is null");
        }
        // The first matching content type supplies the JSON text. Any other content type leaves it
        // null, so the method returns null and no evaluation is sent.
        String other = null;
        if (messageContent instanceof LIVRobotTextMessage) {
            LIVRobotTextMessage messageTemp = (LIVRobotTextMessage) messageContent;
            other = messageTemp.getOther();
        } else if (messageContent instanceof LIVTextAndImageMessage) {
            LIVTextAndImageMessage messageTemp = (LIVTextAndImageMessage) messageContent;
            other = messageTemp.getOther();
        } else if (messageContent instanceof LIVRobotVoiceMessage) {
            LIVRobotVoiceMessage voiceMessage = (LIVRobotVoiceMessage) messageContent;
            other = voiceMessage.getOther();
        } else if (messageContent instanceof LIVRobotMessage) {
            LIVRobotMessage robotMessage = (LIVRobotMessage) messageContent;
            other = robotMessage.getOther();
        }
        if (TextUtils.isEmpty(other)) {
            return null;
        }

        // Malformed JSON is logged and treated like a missing field, giving null.
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(other);
        } catch (JSONException e) {
            LogSDK.postException(e);
        }
        if (jsonObject == null) {
            return null;
        }
        // Once the JSON parses, a missing key yields the empty string, not null, so the caller
        // goes on. For example, other {"solved":"q1"} with key "solved" gives "q1", but with key
        // "unsolved" gives "".
        return jsonObject.optString(key, "");
    }

    /**
     * 发送评价消息给服务器，并刷新评价UI
     *
     * @param messageId 消息id
     * @param code      评价标签
     * @param key       other 字段中的 key
     */
    private void requestServerAndRefreshUI(long messageId, int code, String key) {
        Message message = messageSQLModule.queryDataById(messageId);
        String otherKey = getOther(message, key);
        // Null means the message has no parseable other field; the verdict is then dropped without
        // saving or sending anything.
        if (otherKey == null) {
            return;
        }

        evaluate(otherKey, code, message);

        // Runs right after evaluate has saved the new status, without waiting for the send, so the
        // list redraws from local state; the send result arrives later through the callback.
        iChattingView.notifyDataSetChanged();
    }

    public void evaluate(final String other, int code, Message message) {
        // Local state is updated and saved before anything is sent, and the error callback is
        // empty, so a failed send leaves the stored verdict in place.
        message.setRobotEvaluationCode(code);

        LIVMessageContent messageContentTemp = message.getMessageContent();
        if (messageContentTemp instanceof LIVRobotMessage) {
            LIVRobotMessage robotMessage = (LIVRobotMessage) messageContentTemp;
            // Only LIVRobotMessage content carries an evaluate status: code 2 maps to 2, code 3
            // maps to 3, and any other code maps to 1.
            switch (code) {
                case 2:
                    robotMessage.setEvaluateStatus(2);
                    break;

                case 3:
                    robotMessage.setEvaluateStatus(3);
                    break;

                default:
                    robotMessage.setEvaluateStatus(1);
                    break;
            }
        }
        messageSQLModule.saveData(message);

        LIVRobotEvaluateMessage messageContent = new LIVRobotEvaluateMessage();
        messageContent.setOther(other);

        LIVMessageContent messageContentTemp2 = message.getMessageContent();
        String robotChatDetailId = "";
        String answerId = "";
        // The server value is "0" for code 2 (resolved) and "1" for every other code, so
        // unresolved (3) sends "1".
        String value = (code == 2 ? "0" : "1");
        // This follows the same type chain as getOther but has no voice branch. Voice content that
        // is not also a LIVRobotMessage therefore sends both ids as empty strings.
        if (messageContentTemp2 instanceof LIVRobotTextMessage) {
            LIVRobotTextMessage textMessage = (LIVRobotTextMessage) messageContentTemp2;
            robotChatDetailId = textMessage.getRobotChatDetailId();
            answerId = textMessage.getAnswerId();
        } else if (messageContentTemp2 instanceof LIVTextAndImageMessage) {
            LIVTextAndImageMessage textAndImageMessage = (LIVTextAndImageMessage) messageContentTemp2;
            robotChatDetailId = textAndImageMessage.getRobotChatDetailId();
            answerId = textAndImageMessage.getAnswerId();
        } else if (messageContentTemp2 instanceof LIVRobotMessage) {
            LIVRobotMessage robotMessage = (LIVRobotMessage) messageContentTemp2;
            robotChatDetailId = robotMessage.getRobotChatDetailId();
            answerId = robotMessage.getAnswerId();
        }

        messageContent.setRobotChatDetailId(robotChatDetailId);
        messageContent.setValue(value);
        messageContent.setAnswerId(answerId);

        Message msg = MessageFactory.createMessage(messageContent, 2, System.currentTimeMillis(), "");
        LIVHelper.sendRobotMessage(msg, new LIVSendRobotMessageListener() {
            @Override
            public void onSendMessageStart(Message message) {

            }

            @Override
            public void onSendMessageError(Message fakeMessage, LIVError error) {

            }

            @Override
            public void onSendMessageSuccess(Message fakeMessage, Message sendMessage) {
                // The SDK manager is told only on success; the start and error callbacks do
                // nothing.
                LiveSdkManager.getInstance().onRobotEvaluationSent();

                // The server copy is converted to a UI message and handed to the view; a null
                // reply changes nothing on screen.
                if (sendMessage != null) {
                    IMessage iMessage = MessageFactory.toUiMessage(sendMessage);
                    iChattingView.notifyDataSetChangedByUiMessage(iMessage, -1);
                }
            }
        });
    }

    @Override
    public void onResolved(long messageId) {
        requestServerAndRefreshUI(messageId, 2, "solved");
    }

    @Override
    public void onUnresolved(long messageId) {
        requestServerAndRefreshUI(messageId, 3, "unsolved");
    }
}
