package com.lornetec.live800lib.live800sdk.listener;

import annotations.ExposedApi;

import com.lornetec.live800lib.live800sdk.db.bean.Message;
import com.lornetec.live800lib.live800sdk.error.LIVError;

/**
 * 发送消息回调，与发送智能机器人消息相关
 */
public interface LIVSendRobotMessageListener extends LIVListener {

    /**
     * 发消起始会回调
     *
     * @param userMessage 用户输入的消息
     */
    void onSendMessageStart(Message userMessage);

    /**
     * 发送成功会回调
     *
     * @param userMessage    用户输入的消息
     * @param robotResponses 智能机器人的响应消息
     */
    void onSendMessageSuccess(Message userMessage, @ExposedApi Message robotResponses);


    /**
     * 发送失败会回调
     *
     * @param userMessage 用户输入的消息
     * @param error       失败原因
     */
    void onSendMessageError(Message userMessage, LIVError error);
}
