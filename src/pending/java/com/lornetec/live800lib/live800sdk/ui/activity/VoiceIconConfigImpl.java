/*
 * Icon configuration whose sizes come from dimension resources (the height resource is passed
 * twice) with a true flag; it keeps the chatting view it was given, and its click handler does
 * nothing.
 */
package com.lornetec.live800lib.live800sdk.ui.activity;

import com.lornetec.live800lib.live800sdk.lib.inputview.config.IconConfig;
import com.lornetec.live800sdk.AppResources;

public class VoiceIconConfigImpl extends IconConfig {
    public IChattingView iChattingView;

    public VoiceIconConfigImpl(IChattingView iChattingView) {
        super(AppResources.Dimen.iconWidth,
                AppResources.Dimen.iconHeight,
                AppResources.Dimen.iconHeight,
                true);
        this.iChattingView = iChattingView;
    }

    @Override
    public void onClick() {

    }
}
