/*
 * Holds a message type code. The numbered fields are per-instance package-private codes from 1 to
 * 10, so callers read them through an instance, and type stays 0 until setType is called.
 */
package com.telvezo.cckf.net;

/**
 * MsgType
 */
public class MsgType {
    /**
     * 普通消息
     */
    int NORMAL_MESSAGE_VIEW_TYPE_TEXT = 1;
    int NORMAL_MESSAGE_VIEW_TYPE_IMAGE = 2;
    int NORMAL_MESSAGE_VIEW_TYPE_AUDIO = 3;
    int NORMAL_MESSAGE_VIEW_TYPE_VIDEO = 4;
    int NORMAL_MESSAGE_VIEW_TYPE_FILE = 5;

    /**
     * url卡片
     */
    int URL_MESSAGE_VIEW_TYPE = 6;

    /**
     * tip消息处理
     * 对tip消息进行处理的，这里拿出来定义了一个类型
     */
    int TIP_MESSAGE_VIEW_TYPE = 7;

    /**
     * 询评消息
     */
    int QUEST_MESSAGE_VIEW_TYPE = 8;

    /**
     * 电话通知消息
     */
    int CALL_MESSAGE_VIEW_TYPE = 9;

    /**
     * 自定译卡片消息
     */
    int CUSTOM_CARD_MESSAGE_VIEW_TYPE = 10;

    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
