/*
 * Draws a round corner badge for an image list item. The badge can show a count, a video icon or
 * an empty ring, and it can play a springy pop-in scale animation. Each constructor sets up the
 * same scale-up AnimatorSet and text Rect before reading XML attributes. number chooses the
 * drawing branch in onDraw: above zero gives a filled theme-coloured disc with either the video
 * drawable or the number, otherwise a pale ring around a translucent dark fill. setNumber redraws
 * only when the value changes. playAnimation starts the shared AnimatorSet, which scales from 0.6
 * to 1 over 400 ms using SpringScaleInterpolator.
 */
package com.lornetec.live800lib.live800sdk.ui.view;

import annotation.ExposedApi;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Interpolator;

import com.lornetec.live800lib.sdk.manager.LiveSdkManager;
import com.lornetec.live800sdk.AppResources;

/**
 * PictureMarkView: 图片列表 的数字或video角标
 *
 */
public class PictureMarkView extends View {

    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int number = 0;
    /**
     * Defaults to true, which code-only construction keeps because init returns early without
     * attributes. When attributes are given, this is replaced by the XML value, and a missing
     * attribute counts as false.
     */
    private boolean isVideoType = true;
    private AnimatorSet animatorSet = new AnimatorSet();
    private Rect textRect;

    public PictureMarkView(Context context) {
        super(context);
        // Scales both axes from 0.6 to 1 together. The spring interpolator makes the badge
        // overshoot and settle rather than grow steadily.
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(this, "scaleX", 0.6f, 1);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(this, "scaleY", 0.6f, 1);
        animatorSet.setDuration(400);
        animatorSet.playTogether(scaleX, scaleY);
        animatorSet.setInterpolator(new SpringScaleInterpolator(0.5f));
        textRect = new Rect();
        init(context,null);
    }

    public PictureMarkView(Context context, @ExposedApi AttributeSet attrs) {
        super(context, attrs);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(this, "scaleX", 0.6f, 1);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(this, "scaleY", 0.6f, 1);
        animatorSet.setDuration(400);
        animatorSet.playTogether(scaleX, scaleY);
        animatorSet.setInterpolator(new SpringScaleInterpolator(0.5f));
        textRect = new Rect();
        init(context, attrs);
    }

    public PictureMarkView(Context context, @ExposedApi AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(this, "scaleX", 0.6f, 1);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(this, "scaleY", 0.6f, 1);
        animatorSet.setDuration(400);
        animatorSet.playTogether(scaleX, scaleY);
        animatorSet.setInterpolator(new SpringScaleInterpolator(0.5f));
        textRect = new Rect();
        init(context, attrs);
    }

    /**
     * This uses the system display density, not the view's own resources. For example, at density
     * 3, 1dp gives 3px.
     */
    public static float dp2px(float dp) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        return dp * scale;
    }

    private void init(Context context,@ExposedApi AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                AppResources.Styleable.CIRCLE_ATTRS);
        // The TypedArray is recycled right after this single read, so it must not be used
        // afterwards.
        isVideoType = typedArray.getBoolean(AppResources.Styleable.IS_VIDEO_TYPE, false);
        typedArray.recycle();
    }

    /**
     * sp 转 px
     */
    public static float sp2px(float spValue) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue, Resources.getSystem().getDisplayMetrics());
    }


    public int getNumber() {
        return number;
    }



    @Override
    public void onDraw(Canvas canvas) {
        int viewWidth = getWidth();
        int viewHeight = getHeight();

        // The circle radius comes from the width alone, so a non-square size draws in the centred
        // square of the smaller side.
        int saveCount = canvas.save();
        if (viewWidth != viewHeight) {
            int size = Math.min(viewWidth, viewHeight);
            canvas.translate((viewWidth - size) / 2f, (viewHeight - size) / 2f);
            viewWidth = size;
            viewHeight = size;
        }

        if (number > 0) {

            paint.setStyle(Paint.Style.FILL);
            paint.setColor(LiveSdkManager.getInstance().getConfig().getLIVThemeColor());
            canvas.drawCircle(viewWidth / 2f, viewHeight / 2f, viewWidth / 2f, paint);

            if (isVideoType) {
                Drawable videoPlay;
                if (Build.VERSION.SDK_INT >= 21) {
                    videoPlay = getResources().getDrawable(AppResources.DrawableIds.VIDEO_MARK, null);
                } else {
                    videoPlay = getResources().getDrawable(AppResources.DrawableIds.VIDEO_MARK);
                }
                videoPlay.setBounds(0, 0, viewWidth, viewHeight);
                videoPlay.draw(canvas);
            } else {
                paint.setColor(Color.WHITE);
                paint.setTextSize(sp2px(18f));
                paint.setTextAlign(Paint.Align.CENTER);
                paint.setStyle(Paint.Style.FILL);
                String text = String.valueOf(number);
                paint.getTextBounds(text, 0, text.length(), textRect);

                // The measured text height is added to the centre, as if the glyph bounds ended at
                // the baseline. This roughly centres the digits vertically.
                float baseline = viewHeight / 2f + (textRect.bottom - textRect.top) / 2f;
                canvas.drawText(String.valueOf(number), viewWidth / 2f, baseline, paint);
            }
        } else {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.parseColor("#f8f8f8"));
            float strokeWidth = dp2px(1f);
            paint.setStrokeWidth(strokeWidth);
            // The ring is inset by half the stroke width so it is not clipped. The inner fill is
            // then inset by a full stroke width so it sits just inside the ring.
            canvas.drawCircle(viewWidth / 2f, viewHeight / 2f, viewWidth / 2f - strokeWidth / 2, paint);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.parseColor("#33000000"));
            canvas.drawCircle(viewWidth / 2f, viewHeight / 2f, viewWidth / 2f - strokeWidth, paint);
        }
        canvas.restoreToCount(saveCount);
    }

    /**
     * Each call restarts the same AnimatorSet, so repeated calls replay the pop rather than
     * stacking animations.
     */
    public void playAnimation() {
        animatorSet.start();
    }

    public void setNumber(int number) {
        // Skipping equal values avoids a redundant redraw. Any number at or below zero draws the
        // same empty ring.
        if (this.number == number) {
            return;
        }
        this.number = number;

        invalidate();
    }

    public static class SpringScaleInterpolator implements Interpolator {
        private float factor;

        private SpringScaleInterpolator(float factor) {
            this.factor = factor;
        }

        @Override
        public float getInterpolation(float input) {
            // The value starts at 0, because 2^0 times sin(-π/2) is -1. It then decays toward 1 as
            // the 2^(-10t) term shrinks. With factor 0.5, the sine has a period of 0.5, so the
            // scale overshoots and swings back about twice before settling.
            return (float) (Math.pow(2, -10 * input) * Math.sin((input - factor / 4) * (2 * Math.PI) / factor) + 1);
        }
    }
}
