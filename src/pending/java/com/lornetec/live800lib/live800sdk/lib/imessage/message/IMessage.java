/*
 * Base class of every chat message model. It keeps the fields common to all messages (ids, owner
 * name, creation time, template type and a send or receive status) and exposes them through
 * getters and setters. getItemType fulfils MultiItemEntity, so the stored itemType is the value
 * seen through that interface.
 */
package com.lornetec.live800lib.live800sdk.lib.imessage.message;

import com.lornetec.live800lib.live800sdk.lib.imessage.adapter.MultiItemEntity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * IMessage基类
 */
public abstract class IMessage implements MultiItemEntity {

    /**
     * The id starts at Long.MIN_VALUE and createTime at -1 until their setters run; code that
     * checks for an unset id or time must compare against these values.
     */
    private long id = Long.MIN_VALUE;
    private String chatMsgId;
    /**
     * A boxed Long, so unlike id it can be null when no operator is set.
     */
    private Long operatorId;
    private String msgOwnerName;
    private long createTime = -1;
    private int itemType;
    /**
     * Defaults to 0, which equals RECEIVED_STATUS_READY, so a new message reads as ready to
     * receive until setMessageStatus is called.
     */
    private int messageStatus;
    /**
     * Send states use 4 to 7 and receive states use 0 to 3, so the two ranges never overlap and
     * one int can hold either kind.
     */
    public static final int SEND_STATUS_READY = 4;
    public static final int SEND_STATUS_UPLOAD = 5;
    public static final int SEND_STATUS_SUCCESS = 6;
    public static final int SEND_STATUS_ERROR = 7;
    public static final int RECEIVED_STATUS_READY = 0;
    public static final int RECEIVED_STATUS_DOWNLOAD = 1;
    public static final int RECEIVED_STATUS_SUCCESS = 2;
    public static final int RECEIVED_STATUS_ERROR = 3;

    /**
     * 获取消息chatMsgId
     *
     * @return
     */
    public String getChatMsgId() {
        return chatMsgId;
    }

    /**
     * 获取创建时间
     *
     * @return
     */
    public long getCreateTime() {
        return createTime;
    }

    /**
     * 获取id
     *
     * @return
     */
    public long getId() {
        return id;
    }

    /**
     * 获取模版类型
     *
     * @return
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * 获取当前消息的状态，主要使用在发消息和收消息的状态
     *
     * @return
     */
    public int getMessageStatus() {
        return messageStatus;
    }

    /**
     * 获取当前消息的名字
     *
     * @return
     */
    public String getMsgOwnerName() {
        return msgOwnerName;
    }

    /**
     * 获取当前消息的操作员id
     *
     * @return
     */
    public Long getOperatorId() {
        return operatorId;
    }

    /**
     * 设置消息chatMsgId
     *
     * @param chatMsgId
     */
    public void setChatMsgId(String chatMsgId) {
        this.chatMsgId = chatMsgId;
    }

    /**
     * 设置创建时间
     *
     * @param createTime
     */
    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    /**
     * 设置当前消息id
     *
     * @param id
     */
    public void setId(long id) {
        this.id = id;
    }

    /**
     * 设置模版类型
     *
     * @param itemType
     */
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    /**
     * 设置消息状态
     *
     * @param messageStatus
     */
    public void setMessageStatus(int messageStatus) {
        this.messageStatus = messageStatus;
    }

    /**
     * 设置消息拥有者
     *
     * @param msgOwnerName
     */
    public void setMsgOwnerName(String msgOwnerName) {
        this.msgOwnerName = msgOwnerName;
    }

    /**
     * 设置消息操作员id
     *
     * @param operatorId
     */
    public void setOperatorId(Long operatorId) {
        this.operatorId = operatorId;
    }


    /**
     * Source retention means the compiler drops this annotation; it has no members and adds no
     * check by itself.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface MessageStatus {
    }
}
