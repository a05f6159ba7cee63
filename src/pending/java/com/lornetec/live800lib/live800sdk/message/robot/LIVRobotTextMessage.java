/*
 * Robot text reply holding its text and a focus-question flag. The sender name comes from the
 * configured robot name.
 */
package com.lornetec.live800lib.live800sdk.message.robot;

import com.lornetec.live800lib.config.ChatConfig;

public class LIVRobotTextMessage extends LIVRobotMessage {
    private String content;
    private boolean isFocusQuestion = false;

    public LIVRobotTextMessage(String content) {
        this.content = content;
        // The name is read once here, so a later change to the configured robot name does not
        // reach messages that already exist.
        super.setMsgOwnerName(ChatConfig.getInstance().robotName);
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isFocusQuestion() {
        return isFocusQuestion;
    }

    public void setFocusQuestion(boolean focusQuestion) {
        isFocusQuestion = focusQuestion;
    }

}
