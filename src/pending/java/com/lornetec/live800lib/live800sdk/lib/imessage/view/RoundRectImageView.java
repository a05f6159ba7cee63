/*
 * Sets CENTER_CROP scaling in each of the three constructors of this round image view and adds
 * setRoundPx, which passes its value to the parent's setRoundRadius.
 */
package com.lornetec.live800lib.live800sdk.lib.imessage.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;

@SuppressLint("AppCompatCustomView")
public class RoundRectImageView extends RoundImageView {

    public RoundRectImageView(Context context) {
        super(context);
        setScaleType(ScaleType.CENTER_CROP);
    }

    public RoundRectImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
}

   public RoundRectImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ScaleType.CENTER_CROP);
    }

    /**
     * The radius is passed through unchanged in pixels, and no dp conversion happens here.
     */
    public void setRoundPx(int pixels) {
        setRoundRadius(pixels);
    }
}
