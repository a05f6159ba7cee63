/*
 * Holds the chat screen's colors and navigation-bar styling as hex color strings and hands them
 * out as parsed color ints. Every public color setter validates its input with checkColor before
 * storing it, so the getters can parse stored strings without failing. Unset values fall back to
 * one of three things: a fixed literal, the theme color, or a color resource read through the
 * SDK's shared context. The navigation bar keeps a single cached Drawable that the color, drawable
 * and resource-id setters each replace, and the getter builds it lazily from the navigation bar
 * color when none is set. Resource lookups need LiveSdkManager's context holder to be ready.
 */
package com.lornetec.live800lib.live800sdk.request;

import annotation.ColorInt;
import annotation.DrawableRes;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.lornetec.live800lib.sdk.manager.LiveSdkManager;
import com.lornetec.live800sdk.AppResources;

public class LIVTheme {

    /**
     * Kept separate from mLIVThemeColor so getLIVDefaultThemeColor still returns this value after
     * setLIVThemeColor has changed the theme.
     */
    private final String mLIVDefaultThemeColor = "#7791ff";
    /**
     * These color fields stay null until their setter runs; each matching getter treats null or
     * empty as unset and returns its fallback instead.
     */
    private String mLIVBackgroundColor;
    /**
     * Starts at the default and is only replaced through setLIVThemeColor, which validates first,
     * so it is never empty and always parses; several getters below fall back to it.
     */
    private String mLIVThemeColor = mLIVDefaultThemeColor;
    private String mLIVCurrentPageIndicatorColor;
    private String mLIVInfoCollectionButtonColor;
    private String mLIVNavigationBarColor;
    private String mLIVNavigationTitleColor;
    private String mLIVPageIndicatorColor;
    private String mLIVReceivedBubbleBackgroundColor;
    private String mLIVReceivedTextMsgTextColor;
    private String mLIVReceivedTextMsgURLColor;
    private String mLIVReceivedVoiceMsgDurationColor;
    private String mLIVReceivedVoiceMsgPlayingColor;
    private String mLIVSendButtonBackgroundColor;
    private String mLIVSendButtonBorderColor;
    private String mLIVSendButtonTextColor;
    private String mLIVSentBubbleBackgroundColor;
    private String mLIVSentTextMsgTextColor;
    private String mLIVSentTextMsgURLColor;
    private String mLIVSentVoiceMsgDurationColor;
    private String mLIVSentVoiceMsgPlayingColor;
    private String mLIVSystemMsgColor;

    /**
     * Cached navigation bar drawable. It is null until getLIVNavigationBarDrawable builds it or
     * one of the three navigation bar setters assigns it, and the last setter called wins.
     */
    private Drawable mLIVNavigationBarDrawable;

    /**
     * Zero means no resource was given; the id is only stored and returned, while the loaded image
     * lives in mLIVNavigationBarDrawable.
     */
    @DrawableRes
    private int mLIVNavigationBarResourceId = 0;

    /**
     * Only stored and returned here; nothing in this class reads it when choosing colors.
     */
    private boolean mLIVNavigationBarLight = false;

    /**
     * Color.parseColor is called only to check the string. Any exception it throws, including for
     * null, is rethrown as IllegalArgumentException naming the input. For example, "blue" passes
     * because parseColor knows some color names, while "#12345" fails on its length.
     */
    private void checkColor(String colorString) {
        try {
            Color.parseColor(colorString);
        } catch (Exception e) {
            throw new IllegalArgumentException("Unknown color,color=" + colorString);
        }
    }

    @ColorInt
    private int getColorIntByColorResource(int resourceId) {
        return LiveSdkManager.getContextHolder().getContext().getResources().getColor(resourceId);
    }

    /**
     * Same validate-then-store pattern as the public setters. While this field is unset,
     * getLIVSendButtonBorderColor falls back to the theme color.
     */
    private void setLIVSendButtonBorderColor(String LIVSendButtonBorderColor) {
        checkColor(LIVSendButtonBorderColor);
        mLIVSendButtonBorderColor = LIVSendButtonBorderColor;
    }

    @ColorInt
    public int getLIVBackgroundColor() {
        // The empty check covers both never-set (null) and empty strings; the fixed literal is
        // returned in either case.
        if(TextUtils.isEmpty(mLIVBackgroundColor)) {
            return Color.parseColor("#F5F5F5");
        }
        return Color.parseColor(mLIVBackgroundColor);
    }

    @ColorInt
    public int getLIVCurrentPageIndicatorColor() {
        if(TextUtils.isEmpty(mLIVCurrentPageIndicatorColor)) {
            return Color.parseColor("#515151");
        }
        return Color.parseColor(mLIVCurrentPageIndicatorColor);
    }

    @ColorInt
    public int getLIVDefaultThemeColor() {
        return Color.parseColor(mLIVDefaultThemeColor);
    }

    @ColorInt
    public int getLIVInfoCollectionButtonColor() {
        if(TextUtils.isEmpty(mLIVInfoCollectionButtonColor)) {
            // Falls back through getLIVThemeColor, so it follows later theme changes: after
            // setLIVThemeColor("#112233") with no button color set, this returns the int for
            // "#112233".
            return getLIVThemeColor();
        }
        return Color.parseColor(mLIVInfoCollectionButtonColor);
    }

    @Deprecated
    @ColorInt
    public int getLIVNavigationBarColor() {
        // Also the source color for the lazily built navigation bar drawable.
        if(TextUtils.isEmpty(mLIVNavigationBarColor)) {
            return getLIVThemeColor();
        }
        return Color.parseColor(mLIVNavigationBarColor);
    }


    /**
     * 获得导航条Drawable
     */
    public Drawable getLIVNavigationBarDrawable() {
        // Built only when nothing was set. Later theme color changes do not rebuild it, because
        // the cached drawable is reused until a navigation bar setter replaces it.
        if (mLIVNavigationBarDrawable == null) {
            mLIVNavigationBarDrawable = new ColorDrawable(getLIVNavigationBarColor());
        }

        // A new drawable from the constant state gives the caller its own instance, so changes
        // such as bounds or alpha on it do not reach the cached one. A drawable without a constant
        // state is returned shared.
        Drawable.ConstantState constantState = mLIVNavigationBarDrawable.getConstantState();
        if(constantState != null) {
            return constantState.newDrawable();
        }

        return mLIVNavigationBarDrawable;
    }

    @Deprecated
    @DrawableRes
    public int getLIVNavigationBarResourceId() {
        return mLIVNavigationBarResourceId;
    }

    @ColorInt
    public int getLIVNavigationTitleColor() {
        if(TextUtils.isEmpty(mLIVNavigationTitleColor)) {
            // Unlike the literal fallbacks, this one needs the SDK context, via
            // getColorIntByColorResource.
            return getColorIntByColorResource(AppResources.Colors.navigationTitle);
        }
        return Color.parseColor(mLIVNavigationTitleColor);
    }

    @ColorInt
    public int getLIVPageIndicatorColor() {
        if(TextUtils.isEmpty(mLIVPageIndicatorColor)) {
            return Color.parseColor("#CCCCCC");
        }
        return Color.parseColor(mLIVPageIndicatorColor);
    }

    @ColorInt
    public int getLIVReceivedBubbleBackgroundColor() {
        if(TextUtils.isEmpty(mLIVReceivedBubbleBackgroundColor)) {
            // The same themeContrast resource is also the fallback for the send button text and
            // for the sent voice-message colors.
            return getColorIntByColorResource(AppResources.Colors.themeContrast);
        }
        return Color.parseColor(mLIVReceivedBubbleBackgroundColor);
    }

    @ColorInt
    public int getLIVReceivedTextMsgTextColor() {
        if(TextUtils.isEmpty(mLIVReceivedTextMsgTextColor)) {
            return Color.parseColor("#666666");
        }
        return Color.parseColor(mLIVReceivedTextMsgTextColor);
    }

    @ColorInt
    public int getLIVReceivedTextMsgURLColor() {
        if(TextUtils.isEmpty(mLIVReceivedTextMsgURLColor)) {
            return Color.parseColor("#6199DE");
        }
        return Color.parseColor(mLIVReceivedTextMsgURLColor);
    }

    @ColorInt
    public int getLIVReceivedVoiceMsgDurationColor() {
        if(TextUtils.isEmpty(mLIVReceivedVoiceMsgDurationColor)) {
            return Color.parseColor("#999999");
        }
        return Color.parseColor(mLIVReceivedVoiceMsgDurationColor);
    }

    @ColorInt
    public int getLIVReceivedVoiceMsgPlayingColor() {
        if(TextUtils.isEmpty(mLIVReceivedVoiceMsgPlayingColor)) {
            return Color.parseColor("#6198DD");
        }
        return Color.parseColor(mLIVReceivedVoiceMsgPlayingColor);
    }

    @ColorInt
    public int getLIVSendButtonBackgroundColor() {
        if(TextUtils.isEmpty(mLIVSendButtonBackgroundColor)) {
            // Send button background, send button border, sent bubble and info-collection button
            // all default to the theme color, so setting only the theme recolors them together.
            return getLIVThemeColor();
        }
        return Color.parseColor(mLIVSendButtonBackgroundColor);
    }

    @ColorInt
    public int getLIVSendButtonBorderColor() {
        if(TextUtils.isEmpty(mLIVSendButtonBorderColor)) {
            return getLIVThemeColor();
        }
        return Color.parseColor(mLIVSendButtonBorderColor);
    }

    @ColorInt
    public int getLIVSendButtonTextColor() {
        if(TextUtils.isEmpty(mLIVSendButtonTextColor)) {
            return getColorIntByColorResource(AppResources.Colors.themeContrast);
        }
        return Color.parseColor(mLIVSendButtonTextColor);
    }

    @ColorInt
    public int getLIVSentBubbleBackgroundColor() {
        if(TextUtils.isEmpty(mLIVSentBubbleBackgroundColor)) {
            return getLIVThemeColor();
        }
        return Color.parseColor(mLIVSentBubbleBackgroundColor);
    }

    @ColorInt
    public int getLIVSentTextMsgTextColor() {
        if(TextUtils.isEmpty(mLIVSentTextMsgTextColor)) {
            return Color.parseColor("#FFFFFF");
        }
        return Color.parseColor(mLIVSentTextMsgTextColor);
    }

    @ColorInt
    public int getLIVSentTextMsgURLColor() {
        if(TextUtils.isEmpty(mLIVSentTextMsgURLColor)) {
            return Color.parseColor("#FFFFFF");
        }
        return Color.parseColor(mLIVSentTextMsgURLColor);
    }

    @ColorInt
    public int getLIVSentVoiceMsgDurationColor() {
        if(TextUtils.isEmpty(mLIVSentVoiceMsgDurationColor)) {
            return getColorIntByColorResource(AppResources.Colors.themeContrast);
        }
        return Color.parseColor(mLIVSentVoiceMsgDurationColor);
    }

    @ColorInt
    public int getLIVSentVoiceMsgPlayingColor() {
        if(TextUtils.isEmpty(mLIVSentVoiceMsgPlayingColor)) {
            return getColorIntByColorResource(AppResources.Colors.themeContrast);
        }
        return Color.parseColor(mLIVSentVoiceMsgPlayingColor);
    }

    @ColorInt
    public int getLIVSystemMsgColor() {
        if(TextUtils.isEmpty(mLIVSystemMsgColor)) {
            return getColorIntByColorResource(AppResources.Colors.systemMessage);
        }
        return Color.parseColor(mLIVSystemMsgColor);
    }

    @ColorInt
    public int getLIVThemeColor() {
        // Cannot fail: the field starts valid and setLIVThemeColor validates before storing.
        return Color.parseColor(mLIVThemeColor);
    }

    public boolean isLIVNavigationBarLight() {
        return mLIVNavigationBarLight;
    }

    public void setLIVBackgroundColor(String LIVBackgroundColor) {
        checkColor(LIVBackgroundColor);
        mLIVBackgroundColor = LIVBackgroundColor;
    }

    public void setLIVCurrentPageIndicatorColor(String LIVCurrentPageIndicatorColor) {
        checkColor(LIVCurrentPageIndicatorColor);
        mLIVCurrentPageIndicatorColor = LIVCurrentPageIndicatorColor;
    }

    public void setLIVInfoCollectionButtonColor(String LIVInfoCollectionButtonColor) {
        checkColor(LIVInfoCollectionButtonColor);
        mLIVInfoCollectionButtonColor = LIVInfoCollectionButtonColor;
    }

    public void setLIVNavigationBarColor(String LIVNavigationBarColor) {
        checkColor(LIVNavigationBarColor);
        mLIVNavigationBarColor = LIVNavigationBarColor;
        // Rebuilds the cached drawable from the new color, replacing any drawable or resource set
        // earlier. The field is stored first, so getLIVNavigationBarColor returns the new color
        // rather than the theme fallback.
        mLIVNavigationBarDrawable = new ColorDrawable(getLIVNavigationBarColor());
    }

    /**
     * 设置导航条Drawable
     */
    public void setLIVNavigationBarDrawable(Drawable drawable) {
        // Stored as given; passing null makes the getter rebuild from the navigation bar color on
        // its next call.
        mLIVNavigationBarDrawable = drawable;
    }

    /**
     * 设置导航条是否为浅色模式
     */
    public void setLIVNavigationBarLight(boolean LIVNavigationBarLight) {
        mLIVNavigationBarLight = LIVNavigationBarLight;
    }

    /**
     * 设置导航条背景图片的资源Id
     */
    public void setLIVNavigationBarResourceId(@DrawableRes int resourceId) {
        mLIVNavigationBarResourceId = resourceId;
        // Also replaces the cached drawable with what ContextCompat loads for this id, which the
        // getter serves afterward; this needs the SDK context to be ready.
        mLIVNavigationBarDrawable = ContextCompat.getDrawable(LiveSdkManager.getContextHolder().getContext(),resourceId);
    }

    /**
     * 设置导航条文字颜色
     */
    public void setLIVNavigationTitleColor(String LIVNavigationTitleColor) {
        checkColor(LIVNavigationTitleColor);
        mLIVNavigationTitleColor = LIVNavigationTitleColor;
    }

    public void setLIVPageIndicatorColor(String LIVPageIndicatorColor) {
        checkColor(LIVPageIndicatorColor);
        mLIVPageIndicatorColor = LIVPageIndicatorColor;
    }

    public void setLIVReceivedBubbleBackgroundColor(String LIVReceivedBubbleBackgroundColor) {
        checkColor(LIVReceivedBubbleBackgroundColor);
        mLIVReceivedBubbleBackgroundColor = LIVReceivedBubbleBackgroundColor;
    }

    public void setLIVReceivedTextMsgTextColor(String LIVReceivedTextMsgTextColor) {
        checkColor(LIVReceivedTextMsgTextColor);
        mLIVReceivedTextMsgTextColor = LIVReceivedTextMsgTextColor;
    }

    public void setLIVReceivedTextMsgURLColor(String LIVReceivedTextMsgURLColor) {
        checkColor(LIVReceivedTextMsgURLColor);
        mLIVReceivedTextMsgURLColor = LIVReceivedTextMsgURLColor;
    }

    public void setLIVReceivedVoiceMsgDurationColor(String LIVReceivedVoiceMsgDurationColor) {
        checkColor(LIVReceivedVoiceMsgDurationColor);
        mLIVReceivedVoiceMsgDurationColor = LIVReceivedVoiceMsgDurationColor;
    }

    public void setLIVReceivedVoiceMsgPlayingColor(String LIVReceivedVoiceMsgPlayingColor) {
        checkColor(LIVReceivedVoiceMsgPlayingColor);
        mLIVReceivedVoiceMsgPlayingColor = LIVReceivedVoiceMsgPlayingColor;
    }

    public void setLIVSendButtonBackgroundColor(String LIVSendButtonBackgroundColor) {
        checkColor(LIVSendButtonBackgroundColor);
        mLIVSendButtonBackgroundColor = LIVSendButtonBackgroundColor;
    }

    public void setLIVSendButtonTextColor(String LIVSendButtonTextColor) {
        checkColor(LIVSendButtonTextColor);
        mLIVSendButtonTextColor = LIVSendButtonTextColor;
    }

    public void setLIVSentBubbleBackgroundColor(String LIVSentBubbleBackgroundColor) {
        checkColor(LIVSentBubbleBackgroundColor);
        mLIVSentBubbleBackgroundColor = LIVSentBubbleBackgroundColor;
    }

    public void setLIVSentTextMsgTextColor(String LIVSentTextMsgTextColor) {
        checkColor(LIVSentTextMsgTextColor);
        mLIVSentTextMsgTextColor = LIVSentTextMsgTextColor;
    }

    public void setLIVSentTextMsgURLColor(String LIVSentTextMsgURLColor) {
        checkColor(LIVSentTextMsgURLColor);
        mLIVSentTextMsgURLColor = LIVSentTextMsgURLColor;
    }

    public void setLIVSentVoiceMsgDurationColor(String LIVSentVoiceMsgDurationColor) {
        checkColor(LIVSentVoiceMsgDurationColor);
        mLIVSentVoiceMsgDurationColor = LIVSentVoiceMsgDurationColor;
    }

    public void setLIVSentVoiceMsgPlayingColor(String LIVSentVoiceMsgPlayingColor) {
        checkColor(LIVSentVoiceMsgPlayingColor);
        mLIVSentVoiceMsgPlayingColor = LIVSentVoiceMsgPlayingColor;
    }

    public void setLIVSystemMsgColor(String LIVSystemMsgColor) {
        // Unlike the other setters, this one accepts null or empty without validation. Doing so
        // clears a custom color, so getLIVSystemMsgColor returns the resource fallback again.
        if (!TextUtils.isEmpty(LIVSystemMsgColor)) {
            checkColor(LIVSystemMsgColor);
        }
        mLIVSystemMsgColor = LIVSystemMsgColor;
    }

    public void setLIVThemeColor(String LIVThemeColor) {
        // Validated before storing so that getLIVThemeColor, and every getter that falls back to
        // it, can parse without failing.
        checkColor(LIVThemeColor);
        mLIVThemeColor = LIVThemeColor;
    }
}
