package com.telvezo.cckf.bean;

import java.io.Serializable;

/**
 * The sender of a chat message (ChatMessageBean.fromUser).
 */
public class UserInfo implements Serializable {
}
