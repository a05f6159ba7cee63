/*
 * Listener contract for chat events: an incoming message, a changed unread count, a tracked click
 * with details, and a shortcut.
 */
package com.telvezo.cckf.interfa;

import com.telvezo.cckf.bean.ChatMessageBean;
import com.telvezo.cckf.bean.ShortCutBean;

import java.util.Map;

public interface CCFCallBack {
    void messageEvent(ChatMessageBean chatMessageBean);

    void unReadMessageCountEvent(int messageCount);

    void trackEvent(String clickName, Map<String, String> clickInfo);

    void shortCutEvent(ShortCutBean shortCutBean);
}
