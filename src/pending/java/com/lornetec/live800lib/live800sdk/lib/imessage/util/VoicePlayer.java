/*
 * Plays one audio file and drives a frame animation on a bound VoiceImageView while it plays.
 * Views are held through weak references and tagged with this player, and the fetch helpers return
 * a view only while its tag is still this player, so once another player binds the same view this
 * one stops touching it. Tint, frame and alignment settings are stored in fields and pushed to the
 * view when it is bound, or at once if a view is already bound. MediaPlay is created on the first
 * play, and its start and stop callbacks are passed to the listener along with the play icon.
 */
package com.lornetec.live800lib.live800sdk.lib.imessage.util;

import annotation.ColorInt;
import annotation.ExposedApi;

import android.content.Context;
import android.widget.ImageView;

import com.lornetec.live800lib.live800sdk.lib.imessage.view.VoiceImageView;

import java.lang.ref.WeakReference;

public class VoicePlayer {

    private MediaPlay mMediaPlay;

    private WeakReference<ImageView> mPlayImageViewWeakReference;
    private WeakReference<VoiceImageView> mAnimationImageViewWeakReference;

    /**
     * Never null: the field starts as EMPTY, and both the constructor and setVoiceListener replace
     * null with EMPTY, so callbacks run without checks.
     */
    private VoiceListener mVoiceListener = VoiceListener.EMPTY;

    private String mVideoFilePath;

    private int mTintColor = -1;
    private boolean mTintEnable = true;

    private int[] mVoiceFrames = VoiceImageView.DEFAULT_VOICE_FRAMES;
    private long mAnimationDurationTime = 1090L;

    private VoiceImageView.ScaleFitType mScaleFitType = VoiceImageView.ScaleFitType.FIT_LEFT;

    public VoicePlayer() {
        // The references start out wrapping null rather than being null, so get() returns null and
        // the fetch helpers report no view.
        mPlayImageViewWeakReference = new WeakReference<>(null);
        mAnimationImageViewWeakReference = new WeakReference<>(null);
    }

    public VoicePlayer(String videoFilePath, VoiceListener voiceListener) {
        mPlayImageViewWeakReference = new WeakReference<>(null);
        mAnimationImageViewWeakReference = new WeakReference<>(null);
        this.mVideoFilePath = videoFilePath;
        this.mVoiceListener = voiceListener == null ? VoiceListener.EMPTY : voiceListener;
    }

    @ExposedApi
    private ImageView fetchPlayImageView() {
        if (mPlayImageViewWeakReference == null || mPlayImageViewWeakReference.get() == null) {
            return null;
        } else {
            // Comparing the tag with this player detects that another player has since bound the
            // same view; in that case null is returned so this player leaves the view alone.
            if (this == mPlayImageViewWeakReference.get().getTag()) {
                return mPlayImageViewWeakReference.get();
            } else {
                return null;
            }
        }
    }

    @ExposedApi
    private VoiceImageView fetchVoiceImageView() {
        if (mAnimationImageViewWeakReference == null || mAnimationImageViewWeakReference.get() == null) {
            return null;
        } else {
            if (this == mAnimationImageViewWeakReference.get().getTag()) {
                return mAnimationImageViewWeakReference.get();
            } else {
                return null;
            }
        }
    }

    private void ready(Context context) {
        // Builds MediaPlay only once, using the context of the first bound voice view; later calls
        // reuse it even if the view has changed.
        if (mMediaPlay == null) {
            mMediaPlay = new MediaPlay(context, new MediaPlay.Mp3Listener() {
                @Override
                public void onMp3Start() {
                    mVoiceListener.onStart(fetchPlayImageView());
                }

                @Override
                public void onMp3Stop() {
                    // The animation is paused before the listener hears onStop, and the play icon
                    // passed may be null if the view was collected or rebound.
                    stopAnimation();
                    mVoiceListener.onStop(fetchPlayImageView());
                }
            });
        }
    }

    /**
     * 绑定播放图标
     *
     * @param imageView
     */
    public void bindPlayImageView(ImageView imageView) {
        if (imageView == null) {
            return;
        }
        // Tagging the view claims it for this player; fetchPlayImageView checks this tag later.
        imageView.setTag(this);
        mPlayImageViewWeakReference = new WeakReference<>(imageView);
    }

    /**
     * 绑定动画视图
     *
     * @param voiceImageView
     */
    public void bindVoiceImageView(VoiceImageView voiceImageView) {
        if (voiceImageView == null) {
            return;
        }
        // Pushes the stored tint, frames, duration and alignment, so settings made before binding
        // still reach the view.
        voiceImageView.setTintColor(mTintColor);
        voiceImageView.setTintEnable(mTintEnable);
        voiceImageView.setVoiceFrames(mVoiceFrames, mAnimationDurationTime);
        voiceImageView.setScaleFitType(mScaleFitType);
        voiceImageView.setTag(this);
        mAnimationImageViewWeakReference = new WeakReference<>(voiceImageView);
    }

    /**
     * 是否正在播放
     *
     * @return
     */
    public boolean isPlaying() {
        if (mMediaPlay == null) {
            return false;
        } else {
            return mMediaPlay.isPlaying();
        }
    }

    /**
     * 播放
     */
    public void play() {
        VoiceImageView voiceImageView = fetchVoiceImageView();
        // Without a bound voice view, play does nothing; it also returns early while already
        // playing, so the file is not restarted.
        if (voiceImageView == null) {
            return;
        }
        if (isPlaying()) {
            return;
        }
        // Order matters: ready must run before startMp3 because mMediaPlay is null until the first
        // ready call.
        ready(voiceImageView.getContext());
        mMediaPlay.startMp3(mVideoFilePath);
        startAnimation();
    }

    /**
     * 路径
     *
     * @param videoFilePath
     */
    public void setFilePath(String videoFilePath) {
        mVideoFilePath = videoFilePath;
    }

    /**
     * 设置对齐方式
     *
     * @param scaleFitType
     */
    public void setScaleFitType(VoiceImageView.ScaleFitType scaleFitType) {
        mScaleFitType = scaleFitType;
    }

    /**
     * 动画颜色
     *
     * @param tintColor
     */
    public void setTintColor(@ColorInt int tintColor) {
        // The color is stored even when no view is bound, so a later bindVoiceImageView applies
        // it.
        mTintColor = tintColor;
        VoiceImageView voiceImageView = fetchVoiceImageView();
        if (voiceImageView == null) {
            return;
        }
        voiceImageView.setTintColor(mTintColor);
    }

    /**
     * 是否启用染色
     *
     * @param tintEnable
     */
    public void setTintEnable(boolean tintEnable) {
        mTintEnable = tintEnable;
        VoiceImageView voiceImageView = fetchVoiceImageView();
        if (voiceImageView == null) {
            return;
        }
        voiceImageView.setTintEnable(mTintEnable);
    }

    /**
     * 设置动画帧与时长
     *
     * @param voiceFrames
     * @param animationDurationTime
     */
    public void setVoiceFrames(int[] voiceFrames, long animationDurationTime) {
        // Null or empty frames, or a duration of zero or less, make this return early, keeping the
        // previous frames and duration.
        if (voiceFrames == null || voiceFrames.length <= 0 || animationDurationTime <= 0) {
            return;
        }
        mVoiceFrames = voiceFrames;
        mAnimationDurationTime = animationDurationTime;
        VoiceImageView voiceImageView = fetchVoiceImageView();
        if (voiceImageView == null) {
            return;
        }
        voiceImageView.setVoiceFrames(mVoiceFrames, mAnimationDurationTime);
    }

    /**
     * 设置播放监听
     *
     * @param voiceListener
     */
    public void setVoiceListener(VoiceListener voiceListener) {
        mVoiceListener = voiceListener == null ? VoiceListener.EMPTY : voiceListener;
    }

    /**
     * 展示默认动画图标
     */
    public void showDefault() {
        VoiceImageView voiceImageView = fetchVoiceImageView();
        if (voiceImageView == null) {
            return;
        }
        voiceImageView.showFirstFrame();
    }

    /**
     * 开始动画
     */
    public void startAnimation() {
        VoiceImageView voiceImageView = fetchVoiceImageView();
        if (voiceImageView == null) {
            return;
        }
        voiceImageView.startVoiceAnimation();
    }

    /**
     * 停止播放
     */
    public void stop() {
        // The animation stops and the first frame is shown before the audio stops; if play never
        // ran there is no MediaPlay, and only the view is reset.
        stopAnimation();
        showDefault();
        if (mMediaPlay != null) {
            mMediaPlay.stopMp3();
        }
    }

    /**
     * 停止动画
     */
    public void stopAnimation() {
        VoiceImageView voiceImageView = fetchVoiceImageView();
        if (voiceImageView == null) {
            return;
        }
        voiceImageView.pauseVoiceAnimation();
    }

    public interface VoiceListener {

        /**
         * Both methods are empty, so with EMPTY set the player still plays and animates but
         * reports nothing.
         */
        VoiceListener EMPTY = new VoiceListener() {
            @Override
            public void onStart(@ExposedApi ImageView imageView) {

            }

            @Override
            public void onStop(@ExposedApi ImageView imageView) {

            }
        };

        void onStart(@ExposedApi ImageView imageView);

        void onStop(@ExposedApi ImageView imageView);

    }
}
