/*
 * Plays a looping voice-wave animation. An ObjectAnimator steps the "currentFrameIndex" property,
 * which resolves to setCurrentFrameIndex, through the indexes of an array of drawable resources,
 * and each frame is shown either tinted or plain. startVoiceAnimation and pauseVoiceAnimation
 * toggle isPlaying, and pausing returns the image to frame 0. onSizeChanged requires MATRIX scale
 * type and scales the drawable to the view's inner height, aligning it left or right according to
 * scaleFitType.
 */
package com.lornetec.live800lib.live800sdk.lib.imessage.view;

import annotation.ColorValue;
import annotation.ExposedApi;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Keep;
import androidx.appcompat.widget.AppCompatImageView;

import com.lornetec.live800lib.live800sdk.lib.imessage.util.DrawableCompatUtil;
import com.lornetec.live800sdk.AppResources;

/**
 * 实现一个语音动画效果
 * <ul>
 * <li>1.播放动画</li>
 * <li>2.暂停动画</li>
 * <li>3.tint颜色变更</li>
 * <li>4.资源更新</li>
 * <li>5.scaleType 变更</li>
 * </ul>
 */
public class VoiceImageView extends AppCompatImageView {

    public static final boolean DEFAULT_TINT_ENABLE = true;
    public static final int DEFAULT_TINT_COLOR = Color.WHITE;
    /**
     * The default sequence holds 39 frames, indexes 0 to 38.
     */
    public static final int[] DEFAULT_VOICE_FRAMES = {
            AppResources.Drawable.liv_ic_wave_0,
            AppResources.Drawable.liv_ic_wave_1,
            AppResources.Drawable.liv_ic_wave_2,
            AppResources.Drawable.liv_ic_wave_3,
            AppResources.Drawable.liv_ic_wave_4,
            AppResources.Drawable.liv_ic_wave_5,
            AppResources.Drawable.liv_ic_wave_6,
            AppResources.Drawable.liv_ic_wave_7,
            AppResources.Drawable.liv_ic_wave_8,
            AppResources.Drawable.liv_ic_wave_9,
            AppResources.Drawable.liv_ic_wave_10,
            AppResources.Drawable.liv_ic_wave_11,
            AppResources.Drawable.liv_ic_wave_12,
            AppResources.Drawable.liv_ic_wave_13,
            AppResources.Drawable.liv_ic_wave_14,
            AppResources.Drawable.liv_ic_wave_15,
            AppResources.Drawable.liv_ic_wave_16,
            AppResources.Drawable.liv_ic_wave_17,
            AppResources.Drawable.liv_ic_wave_18,
            AppResources.Drawable.liv_ic_wave_19,
            AppResources.Drawable.liv_ic_wave_20,
            AppResources.Drawable.liv_ic_wave_21,
            AppResources.Drawable.liv_ic_wave_22,
            AppResources.Drawable.liv_ic_wave_23,
            AppResources.Drawable.liv_ic_wave_24,
            AppResources.Drawable.liv_ic_wave_25,
            AppResources.Drawable.liv_ic_wave_26,
            AppResources.Drawable.liv_ic_wave_27,
            AppResources.Drawable.liv_ic_wave_28,
            AppResources.Drawable.liv_ic_wave_29,
            AppResources.Drawable.liv_ic_wave_30,
            AppResources.Drawable.liv_ic_wave_31,
            AppResources.Drawable.liv_ic_wave_32,
            AppResources.Drawable.liv_ic_wave_33,
            AppResources.Drawable.liv_ic_wave_34,
            AppResources.Drawable.liv_ic_wave_35,
            AppResources.Drawable.liv_ic_wave_36,
            AppResources.Drawable.liv_ic_wave_37,
            AppResources.Drawable.liv_ic_wave_38,
    };

    /**
     * Spread over the 39 default frames, each frame lasts about 28 ms.
     */
    public static final long DEFAULT_ANIMATION_DURATION = 1090L;

    private int[] voiceFrames = DEFAULT_VOICE_FRAMES;
    private ObjectAnimator voiceAnimator;

    private int tintColor = DEFAULT_TINT_COLOR;
    private boolean tintEnable = DEFAULT_TINT_ENABLE;

    private boolean isPlaying = false;
    /**
     * Starting at -1 lets the first call with index 0 pass the equality check in
     * setCurrentFrameIndex.
     */
    private int currentFrameIndex = -1;
    private ScaleFitType scaleFitType = ScaleFitType.FIT_LEFT;

    public VoiceImageView(Context context) {
        super(context);

        initAnimator();
    }

    public VoiceImageView(Context context, @ExposedApi AttributeSet attrs) {
        super(context, attrs);

        initAnimator();
    }

    public VoiceImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initAnimator();
    }

    /**
     * 初始化属性动画，
     */
    private void initAnimator() {
        // The field initialisers have already run, so the range is built from the default frames.
        // The linear interpolator gives each index equal time, and the infinite repeat restarts
        // from 0 after the last frame.
        voiceAnimator = ObjectAnimator.ofInt(this, "currentFrameIndex", 0, voiceFrames.length - 1);
        voiceAnimator.setRepeatCount(ValueAnimator.INFINITE);
        voiceAnimator.setInterpolator(new LinearInterpolator());
        voiceAnimator.setDuration(DEFAULT_ANIMATION_DURATION);
    }

    /**
     * @return 返回animation中帧的个数
     */
    public int frameCount() {
        return voiceFrames.length;
    }

    /**
     * 动表是否正在播放
     */
    public boolean isPlaying() {
        return isPlaying;
    }

    /**
     * 是否启用tint颜色
     */
    public boolean isTintEnable() {
        return tintEnable;
    }

    /**
     * 需要使用 scaleType为matrix
     */
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The matrix is rebuilt only when the size changes, so frames with a different intrinsic
        // size keep the old matrix. For example, a 60 px inner height and a 20 px drawable give
        // scale 3. With FIT_RIGHT, a 200 px inner width and a 30 px drawable width, the shift is
        // 200 - 90 = 110 px.
        super.onSizeChanged(w, h, oldw, oldh);

        // validate scale type
        if (getScaleType() != ScaleType.MATRIX) {
            throw new IllegalArgumentException("expect ScaleType.MATRIX");
        }

        Drawable drawable = getDrawable();

        int dWidth = drawable.getIntrinsicWidth();
        int dHeight = drawable.getIntrinsicHeight();

        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();

        float scale;

        scale = (float) height / (float) dHeight;

        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);

        if (scaleFitType == ScaleFitType.FIT_RIGHT) {
            matrix.postTranslate(width - (dWidth * scale), 0);
        }

        setImageMatrix(matrix);
    }

    /**
     * The animator is cancelled before frame 0 is set, so a pending animation update cannot
     * replace the reset image.
     */
    public void pauseVoiceAnimation() {
        voiceAnimator.cancel();

        // 当动画暂停时修改为第一帧
        setCurrentFrameIndex(0);

        isPlaying = false;
    }

    @Keep
    public void setCurrentFrameIndex(int frameIndex) {
        if (currentFrameIndex == frameIndex) {
            return;
        }

        currentFrameIndex = frameIndex;

        // 修改动画当前指向的帧
        if (tintEnable) {
            setImageDrawable(DrawableCompatUtil.tintColor(voiceFrames[frameIndex], tintColor));
        } else {
            setImageResource(voiceFrames[frameIndex]);
        }
    }

    /**
     * Null is ignored. The new alignment is used only at the next onSizeChanged, because the
     * matrix is built only there.
     */
    public void setScaleFitType(ScaleFitType scaleFitType) {
        if (scaleFitType == null) {
            return;
        }

        this.scaleFitType = scaleFitType;
    }

    /**
     * 修改tint颜色，在下一次切换帧时生效
     */
    public void setTintColor(@ColorValue int tintColor) {
        this.tintColor = tintColor;
    }

    /**
     * 显示状态的修改会影响当前正在播放的动画
     */
    public void setTintEnable(boolean tintEnable) {
        // The change is applied at the next frame switch. A paused view keeps its current image
        // until then.
        this.tintEnable = tintEnable;
    }

    /**
     * 设置动画，
     * 动画帧对应资源id、动画总的时常
     */
    public void setVoiceFrames(int[] resIds, long duration) {
        // The array is stored by reference and the animator's range is reset to match it. For
        // example, 10 resources with 500 ms give indexes 0 to 9 over half a second per loop.
        if (resIds == null || resIds.length <= 0) {
            throw new IllegalArgumentException("voiceFrames is null or empty");
        }

        voiceFrames = resIds;

        voiceAnimator.setIntValues(0, voiceFrames.length - 1);
        voiceAnimator.setDuration(duration);
    }

    /**
     * 显示第一幅图像
     */
    public void showFirstFrame() {
        // Does nothing if frame 0 is already the current frame.
        setCurrentFrameIndex(0);
    }

    public void startVoiceAnimation() {
        // isPlaying is set to true after start whatever state the animator was in before.
        voiceAnimator.start();

        isPlaying = true;
    }

    /**
     * FIT_LEFT leaves the scaled drawable at the left edge, and FIT_RIGHT shifts it so its right
     * edge meets the inner width.
     */
    public enum ScaleFitType {
        FIT_LEFT, FIT_RIGHT
    }

}
