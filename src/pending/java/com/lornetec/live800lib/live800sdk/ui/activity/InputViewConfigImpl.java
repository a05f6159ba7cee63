/*
 * Connects the chat input bar's callbacks to the chat screen. Emoticon parsing goes to the
 * EmoticonManager singleton, while scroll, focus and text events are forwarded to the
 * IChattingView given at construction, which must be non-null before any callback fires.
 */
package com.lornetec.live800lib.live800sdk.ui.activity;

import android.content.Context;
import android.text.SpannableString;

import com.lornetec.live800lib.live800sdk.lib.emoticon.EmojiConfig;
import com.lornetec.live800lib.live800sdk.lib.inputview.config.IconConfig;
import com.lornetec.live800lib.live800sdk.lib.inputview.config.InputViewConfig;
import com.lornetec.live800lib.live800sdk.lib.multipanel.AbstractMultiPanelConfig;
import com.lornetec.live800lib.sdk.emoticon.EmoticonManager;

public class InputViewConfigImpl extends InputViewConfig {
    public IChattingView iChattingView;

    public InputViewConfigImpl(Context context,
                               IconConfig icoSettingIconConfig,
                               IconConfig iconConfig,
                               IconConfig settingIconConfig,
                               AbstractMultiPanelConfig multiPanelConfig,
                               EmojiConfig emojiConfig,
                               IChattingView iChattingView) {
        super(icoSettingIconConfig, iconConfig, settingIconConfig, multiPanelConfig, emojiConfig);
        this.iChattingView = iChattingView;
    }

    @Override
    public SpannableString onContent2Emoticon(String content) {
        return EmoticonManager.getInstance().parseEmoticon(content);
    }

    @Override
    public void saveFirstViewPosition() {
        iChattingView.saveFirstViewPosition();
    }

    @Override
    public void reductionFirstViewPosition(int visibleHeight) {
        // The visible height reported by the input view is passed on unchanged so the chat can
        // restore the position saved earlier.
        iChattingView.reductionFirstViewPosition(visibleHeight);
    }

    @Override
    public void onTextChange(String text) {
        // Every text change first triggers an automatic FAQ lookup and then syncs the visitor's
        // current text, in that order.
        iChattingView.getAutoFaqMessage(text);
        iChattingView.syncVisitorContent(text);
    }

    @Override
    public void onInputViewGetFocus() {
        // Gaining focus scrolls the chat to the bottom and then refreshes the list.
        iChattingView.jumpToBottom();
        iChattingView.notifyDataSetChanged();
    }
}
