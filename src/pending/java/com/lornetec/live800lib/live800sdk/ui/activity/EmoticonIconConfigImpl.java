/*
 * Supplies the emoticon button's icons from ChatConfig, passing the selected icon twice. On a
 * click it asks the chatting view to switch its input view to status 1.
 */
package com.lornetec.live800lib.live800sdk.ui.activity;

import com.lornetec.live800lib.config.ChatConfig;
import com.lornetec.live800lib.live800sdk.lib.inputview.config.IconConfig;

public class EmoticonIconConfigImpl extends IconConfig {
    private IChattingView iChattingView;

    public EmoticonIconConfigImpl(IChattingView iChattingView) {
        super(ChatConfig.getInstance().emoticonIcon,
                ChatConfig.getInstance().emoticonIconSelected,
                ChatConfig.getInstance().emoticonIconSelected, true);
        this.iChattingView = iChattingView;
    }

    @Override
    public void onClick() {
        iChattingView.setInputViewStatus(1);
    }
}
