/*
 * Drives a camera screen that records an MP4 clip whose counted length is capped at 8100 ms, loops
 * it for review, and hands the file, a saved thumbnail and the length in seconds back to the
 * caller with result code 2. The field type moves between READY, RECORDING and PLAY on the main
 * thread. Each change first updates views through initViewByStatus, then queues camera, recorder
 * and player work on a single-thread executor, so that work runs off the main thread in the order
 * it was queued. While recording, a main-thread runnable adds 16 ms to taskTime per tick and ends
 * the take at the limit. Surface callbacks open the camera and preview, and release everything
 * when the surface goes.
 */
package com.lornetec.live800lib.live800sdk.ui.media;

import annotation.ExposedApi;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.view.animation.PathInterpolatorCompat;

import com.lornetec.live800lib.utils.DensityUtils;
import com.lornetec.live800lib.utils.FileUtils;
import com.lornetec.live800lib.utils.ImageUtils;
import com.lornetec.live800lib.utils.MainThreadHandler;
import com.lornetec.live800lib.utils.MediaFileNamer;
import com.lornetec.live800lib.live800sdk.lib.imessage.util.SizeUtils;
import com.lornetec.live800lib.live800sdk.ui.activity.BaseActivity;
import com.lornetec.live800lib.live800sdk.ui.activity.SensorControler;
import com.lornetec.live800lib.live800sdk.ui.view.mediaprogressbar.MediaProgressbar;
import com.lornetec.live800lib.live800sdk.util.Bezier;
import com.lornetec.live800lib.live800sdk.util.LogSDK;
import com.lornetec.live800lib.sdk.core.AudioModeController;
import com.lornetec.live800sdk.R;
import com.lornetec.third.StatusBar.StatusBarUtil;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 视频录制界面
 */
@NBSInstrumented
public class MediaActivity extends BaseActivity {
    public static final int MILLISECONDS_1000 = 1000;
    public NBSTraceUnit _nbs_trace;
    private Camera mCamera;
    private MediaRecorder mMediaRecorder;
    private MediaPlayer player;
    /**
     * Size requested from the encoder. It is also the upper bound passed to getBestPreviewSize
     * when picking the camera picture size, and initMediaRecorder derives the encoding bit rate
     * from it.
     */
    private int videoWidth = 1280;
    private int videoHeight = 720;
    private ImageView cancel = null;
    private TextView success = null;
    private FrameLayout fl;
    /**
     * All camera, MediaRecorder and MediaPlayer work in this class is scheduled here with zero
     * delay. With one worker thread, those steps run one at a time in the order that click
     * handlers and surface callbacks queue them.
     */
    public ScheduledExecutorService singleThreadScheduledExecutor = Executors.newSingleThreadScheduledExecutor();
    public final int READY = 0;
    public final int RECORDING = 1;
    public final int PLAY = 2;
    /**
     * Current screen state, read and written on the main thread by the click handlers, the timer
     * runnable and the surface callbacks. The recording button moves READY to RECORDING. RECORDING
     * ends in READY when the take is too short, or in PLAY when it is stopped by hand or by the
     * time limit.
     */
    public int type = READY;
    private TextView timeTv;
    private TextView permissionTipTv;
    private ImageView videoIv;
    private MediaProgressbar recordingBtn;
    private ImageView endIv;
    private SurfaceHolder mSurfaceHolder;
    private Runnable runnable;
    /**
     * Tick length in milliseconds for the recording timer. Each tick adds this amount to taskTime
     * and schedules the next tick after the same delay.
     */
    private long refreshUITime = 16;
    /**
     * Recording length in milliseconds, counted by timer ticks rather than read from a clock, so
     * handler delays can make the real clip longer than this value. It is zeroed on READY and when
     * the surface is destroyed, and read for the time label, the progress bar, the too-short check
     * and the seconds sent back.
     */
    private long taskTime;
    //录制时长的上下限（毫秒）
    private long AnimationMaxTime = 8100;
    private long AnimationMinTime = 1000;
    /**
     * Time of the last accepted tap on the recording button. It starts at 0, so the first tap
     * passes the one-second debounce.
     */
    private long lastTime;
    /**
     * Set from the hasAudioPermission intent extra in onCreate. When false, the recorder gets no
     * audio source or encoder, giving a silent clip, and the permission tip is shown while
     * recording.
     */
    private boolean hasAudioPermission = false;

    /**
     * 将运行时间赋值给button
     * 并每隔refreshUITime毫秒发一次runnable
     */
    private void startDelayedTask() {
        // Each run handles one tick and, unless the limit is reached, calls startDelayedTask
        // again, which replaces runnable with a fresh instance. Removing callbacks for runnable in
        // initViewByStatus therefore cancels whichever tick is pending.
        runnable = new Runnable() {
            @Override
            public void run() {
                // Worked example with 16 ms ticks and an 8100 ms limit: after 506 ticks taskTime
                // is 8096. On the next tick 8096 + 16 = 8112 reaches the limit, so taskTime is
                // pinned to 8100 and the take ends instead of counting on to 8112.
                if (taskTime + refreshUITime >= AnimationMaxTime) {
                    type = PLAY;
                    taskTime = AnimationMaxTime;
                    initViewByStatus(PLAY, false);

                    //到最大区域时的回调
                    singleThreadScheduledExecutor.schedule(new Runnable() {
                        @Override
                        public void run() {
                            stopAndReleaseMediaRecorder();
                            stopPreView();
                            releaseCamera();
                            initPlayer();
                            startPlayVideo(filePath);
                        }
                    }, 0, TimeUnit.MILLISECONDS);
                } else {
                    taskTime = taskTime + refreshUITime;
                    initViewByStatus(RECORDING, true);
                    startDelayedTask();
                }
            }
        };
        // Posted through MainThreadHandler, so ticks and their view updates run on the main
        // thread, even though the first call comes from the executor thread.
        MainThreadHandler.postDelayed(refreshUITime, runnable);
    }

    private void startRecord() {
        // A one-off autofocus is requested just before recording starts. A failed focus only shows
        // a toast and does not stop the recording.
        focus(new Camera.AutoFocusCallback() {
            @Override
            public void onAutoFocus(boolean success, Camera camera) {
                if (!success) {
                    Toast.makeText(MediaActivity.this, "对焦失败", Toast.LENGTH_SHORT).show();
                    Log.d("tag", "对焦失败");
                }
            }
        });
        try {
            // Runs on the executor right after initMediaRecorder, which configures mMediaRecorder
            // on the same thread. The timer tick has already been posted by then, which is why a
            // failed start also has to reset the views in the catch below.
            mMediaRecorder.start();
        } catch (Exception e) {
            // start throws on a recorder that initMediaRecorder could not prepare, too. The
            // recorder and file are dropped and the screen goes back to READY, as for a too
            // short clip.
            LogSDK.postException(e);
            stopAndReleaseMediaRecorder();
            deleteFile();
            MainThreadHandler.post(new Runnable() {
                @Override
                public void run() {
                    type = READY;
                    initDataByStatus(type);
                    initViewByStatus(READY, false);
                }
            });
        }
    }

    private String filePath;

    private void initMediaRecorder() {
        // A new recorder is created for every take, before the storage check, so mMediaRecorder is
        // non-null even when setup is skipped. stopAndReleaseMediaRecorder later releases it
        // either way.
        mMediaRecorder = new MediaRecorder();
        // Without mounted external storage the recorder is left unconfigured. startRecord's start
        // then throws and the screen returns to READY.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return;
        }
        try {
            // The camera must be unlocked before MediaRecorder can take it over with setCamera.
            // releaseCamera locks it again before releasing it.
            mCamera.unlock();
            mMediaRecorder.setCamera(mCamera);

            // The setters follow the order MediaRecorder requires: sources before setOutputFormat,
            // then encoders, size and bit rate, then the output file and preview surface, and
            // prepare last. Moving a source call after the format call makes it throw.
            mMediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            if (hasAudioPermission) {
                mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            }
            mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            if (hasAudioPermission) {
                mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            }
            mMediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            mMediaRecorder.setVideoSize(videoWidth, videoHeight);
            // Bit rate is four bits per pixel per second. With the default size that is 1280 × 720
            // × 4 = 3,686,400 bits per second.
            mMediaRecorder.setVideoEncodingBitRate(videoWidth * videoHeight * 4);
            // Tags the file to be shown rotated 90 degrees, matching the 90-degree display
            // orientation set on the camera in initCamera.
            mMediaRecorder.setOrientationHint(90);

            // A fresh .mp4 path is taken for every take, and any file already at that path is
            // removed before the recorder writes to it.
            filePath = MediaFileNamer.getInstance().createFilePath(".mp4");
            FileUtils.deleteFile(filePath);
            FileUtils.getFileByPath(filePath).exists();
            mMediaRecorder.setOutputFile(filePath);
            // The recorder shows its preview on the same surface holder that the camera preview
            // and, later, the player use.
            mMediaRecorder.setPreviewDisplay(mSurfaceHolder.getSurface());
            mMediaRecorder.prepare();
        } catch (Exception e) {
            // On any setup failure the partially created output file is removed and the recorder
            // is left unprepared, so startRecord's start fails and the screen goes back to READY.
            LogSDK.postException(e);
            FileUtils.deleteFile(filePath);
        }
    }

    private void initPlayer() {
        // The player is created lazily and kept until releasePlayer nulls it. After a return to
        // READY and a new take, review therefore gets a new instance.
        if (player == null) {
            player = new MediaPlayer();
        }
    }

    /**
     * Called after initCamera. When opening the camera failed, mCamera is null and nothing
     * happens. A failure to attach the holder is only logged, and startPreview is still called.
     */
    private void startPreView(SurfaceHolder holder) {
        if (mCamera == null) {
            return;
        }
        try {
            mCamera.setPreviewDisplay(holder);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mCamera.startPreview();
    }

    /**
     * Called on the executor after the recorder has been stopped and before releaseCamera, while
     * mCamera is still open.
     */
    private void stopPreView() {
        mCamera.stopPreview();
    }

    /**
     * Returns false only when autoFocus throws. When there is no camera it does nothing and still
     * returns true. The callback fires later from the camera.
     */
    private boolean focus(Camera.AutoFocusCallback autoFocusCallback) {
        try {
            if (mCamera != null) {
                mCamera.autoFocus(autoFocusCallback);
            }
        } catch (Exception e) {
            Log.d("tag", "onFocus3:" + e.getMessage());
            e.printStackTrace();
            return false;
        }
        return true;
    }

    private boolean startPlayVideo(String path) {
        try {
            // reset returns the player to its idle state so a data source can be set, whether the
            // player is new or is being set up again after an error.
            player.reset();
            player.setDataSource(path);
            // Restarting on completion makes the review loop until the user cancels, sends or
            // leaves.
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    player.start();
                }
            });
            // On a playback error the whole setup is run again with the same path. Returning true
            // tells MediaPlayer the error was handled, so the completion listener is not called
            // for it.
            player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    Log.d("tag", "setOnErrorListener");
                    startPlayVideo(path);
                    return true;
                }
            });
            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // prepareAsync finishes later. By then releasePlayer may already have set
                    // player to null, hence the check.
                    if (player != null) {
                        player.start();
                    }
                }
            });
            player.setDisplay(mSurfaceHolder);
            // Preparation runs asynchronously. The method returns true once it has been started,
            // and false only if one of the setup calls threw.
            player.prepareAsync();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("tag", "startPlayVideo1:" + e.getMessage());
        }
        return false;
    }

    /**
     * Returns true only when Camera.open failed and the activity has been finished. Otherwise it
     * returns false, including when setting parameters threw and the camera stays open without
     * them.
     */
    private boolean initCamera() {
        try {
            // Opens camera id 0 on the calling thread. This runs from surfaceChanged on the main
            // thread and from the executor when going from PLAY back to READY.
            mCamera = Camera.open(0);
        } catch (Exception e) {
            Log.d("tag", "startPreView1:" + e.getMessage());
            Toast.makeText(this, getString(R.string.GAAndroidSDK_MediaActivity_2_1), Toast.LENGTH_SHORT).show();
            finish();
            return true;
        }
        //顺时针旋转90度，也就是逆时针270度
        mCamera.setDisplayOrientation(90);
        try {
            Camera.Parameters mParameters = mCamera.getParameters();
            //当录制的是视频时，使用此标志可以使后续的拍摄更快
            mParameters.setRecordingHint(true);

            int screenWidth = DensityUtils.getScreenWidth();
            int screenHeight = DensityUtils.getScreenHeight();
            // Both sizes are picked from the supported preview sizes list. The one passed to
            // setPictureSize is capped by the video size, and the preview one by the screen size.
            Camera.Size size = getBestPreviewSize(videoWidth, videoHeight, mParameters);
            Camera.Size previewSize = getBestPreviewSize(screenWidth, screenHeight, mParameters);
            mParameters.setPreviewSize(previewSize.width, previewSize.height);
            mParameters.setPictureSize(size.width, size.height);
            mCamera.setParameters(mParameters);


            if (mParameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
                //影片模式，自动对焦
                mParameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
            }
        } catch (Exception e) {
            Log.d("tag", "startPreView2:" + e.getMessage());
            Toast.makeText(this, "startPreView2:" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
        return false;
    }

    private WeakReference<MediaActivity> mediaActivityWeakReference;

    private void initViewByResourceId() {
        // The weak reference is read by initViewByStatus and its animation callbacks in place of
        // this. It is created here, so any initViewByStatus call made before initView returns
        // early.
        mediaActivityWeakReference = new WeakReference<>(this);
        timeTv = findViewById(R.id.g_time_tv);
        permissionTipTv = findViewById(R.id.tv_permission_tip);
        videoIv = findViewById(R.id.g_video_iv);
        endIv = findViewById(R.id.g_end_iv);
        recordingBtn = findViewById(R.id.g_recordingBtn);
    }

    private ValueAnimator valueAnimator;
    private ValueAnimator valueAnimator1;

    /**
     * 根据状态初始化view
     */
    private void initViewByStatus(int status, boolean isTimerTask) {
        // Returns without touching views until initViewByResourceId has set the reference, or once
        // the activity has been collected.
        if (mediaActivityWeakReference == null || mediaActivityWeakReference.get() == null) {
            Log.d("tag", "mediaActivityWeakReference = null");
            return;
        }
        switch (status) {
            case READY:
                // Removing the pending tick stops the recording timer, so no later tick can move
                // the screen to RECORDING or PLAY.
                if (runnable != null) {
                    MainThreadHandler.getHandler().removeCallbacks(runnable);
                }
                mediaActivityWeakReference.get().cancel.setBackgroundResource(R.drawable.live800_photo_return_big);
                mediaActivityWeakReference.get().success.setVisibility(View.GONE);
                mediaActivityWeakReference.get().videoIv.setVisibility(View.VISIBLE);
                mediaActivityWeakReference.get().videoIv.setScaleX(1);
                mediaActivityWeakReference.get().videoIv.setScaleY(1);
                mediaActivityWeakReference.get().videoIv.setAlpha(1);
                mediaActivityWeakReference.get().endIv.setVisibility(View.GONE);
                mediaActivityWeakReference.get().timeTv.setVisibility(View.GONE);
                mediaActivityWeakReference.get().permissionTipTv.setVisibility(View.GONE);
                mediaActivityWeakReference.get().recordingBtn.setVisibility(View.VISIBLE);
                // The progress bar is reset to zero. show is called with 0 here, with 1 while
                // recording and with 2 on playback.
                mediaActivityWeakReference.get().recordingBtn.setTaskTime(0);
                mediaActivityWeakReference.get().recordingBtn.show(0);
                break;
            case RECORDING:
                // The entry animations run once, when recording starts (isTimerTask false). Each
                // 16 ms timer tick calls this with true and only refreshes the progress bar and
                // time label below.
                if (!isTimerTask) {
                    mediaActivityWeakReference.get().cancel.setBackgroundResource(R.drawable.live800_photo_return_big);
                    mediaActivityWeakReference.get().success.setVisibility(View.GONE);
                    //方形按钮消失
                    mediaActivityWeakReference.get().videoIv.setVisibility(View.VISIBLE);
                    // videoIv shrinks to 20% and fades out over 300 ms, while endIv grows from 20%
                    // to full size and fades in. Each view is disabled while its animation runs
                    // and re-enabled at the end, and videoIv is hidden afterwards.
                    mediaActivityWeakReference.get().videoIv.animate().scaleX(0.2f).scaleY(0.2f).alpha(0f).setDuration(300).withStartAction(new Runnable() {
                        @Override
                        public void run() {
                            Log.d("tag", "withStartAction");
                            mediaActivityWeakReference.get().videoIv.setEnabled(false);
                        }
                    }).withEndAction(new Runnable() {
                        @Override
                        public void run() {
                            mediaActivityWeakReference.get().videoIv.setEnabled(true);
                            mediaActivityWeakReference.get().videoIv.setVisibility(View.GONE);
                        }
                    }).start();
                    Log.d("tag", "调用次数");
                    //结束按钮出现
                    mediaActivityWeakReference.get().endIv.setVisibility(View.VISIBLE);
                    mediaActivityWeakReference.get().endIv.setScaleX(0.2f);
                    mediaActivityWeakReference.get().endIv.setScaleY(0.2f);
                    mediaActivityWeakReference.get().endIv.setAlpha(0f);
                    mediaActivityWeakReference.get().endIv.animate().scaleX(1).scaleY(1).alpha(1f).setDuration(300).withStartAction(new Runnable() {
                        @Override
                        public void run() {
                            mediaActivityWeakReference.get().endIv.setEnabled(false);
                        }
                    }).withEndAction(new Runnable() {
                        @Override
                        public void run() {
                            mediaActivityWeakReference.get().endIv.setEnabled(true);
                        }
                    }).start();

                    //X按钮向上移动
                    if (valueAnimator != null) {
                        valueAnimator.cancel();
                    } else {
                        valueAnimator = new ValueAnimator();
                    }
                    valueAnimator.setFloatValues(0, 1);
                    valueAnimator.setDuration(300);
                    final float startTranslateY = 0;
                    final float endTranslateY = -DensityUtils.dp2px(78);
                    valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            float value = (float) animation.getAnimatedValue();
                            // Linear blend from 0 to -78 dp, converted to pixels. At an animated
                            // value of 0.5 the cancel button sits at -39 dp. The animated value
                            // already includes the path interpolator set below.
                            float y = startTranslateY + (endTranslateY - startTranslateY) * value;
                            mediaActivityWeakReference.get().cancel.setTranslationY(y);
                        }
                    });
                    // Cubic Bezier timing curve with control points (0.25, 0.1) and (0.25, 1), the
                    // same points used for the Bezier interpolator in the PLAY case.
                    valueAnimator.setInterpolator(PathInterpolatorCompat.create(0.25f, .1f, .25f, 1.f));
                    valueAnimator.start();
                }

                //进度条出现
                mediaActivityWeakReference.get().recordingBtn.setVisibility(View.VISIBLE);
                mediaActivityWeakReference.get().recordingBtn.setTaskTime(mediaActivityWeakReference.get().taskTime);
                mediaActivityWeakReference.get().recordingBtn.show(1);

                // Integer division drops the fraction: a taskTime of 2999 ms shows 2, followed by
                // the suffix from the string resource.
                String timeText = mediaActivityWeakReference.get().taskTime / 1000 + getResources().getString(R.string.GAAndroidSDK_Live800EvaluateActivity_8_3);
                mediaActivityWeakReference.get().timeTv.setVisibility(View.VISIBLE);
                // The tip appears only during recording, and only when the clip is being recorded
                // without a microphone.
                if (hasAudioPermission) {
                    mediaActivityWeakReference.get().permissionTipTv.setVisibility(View.GONE);
                } else {
                    mediaActivityWeakReference.get().permissionTipTv.setVisibility(View.VISIBLE);
                }
                mediaActivityWeakReference.get().timeTv.setText(timeText);
                break;
            case PLAY:
                // Stops the timer so a pending tick cannot overwrite the PLAY views.
                if (runnable != null) {
                    MainThreadHandler.getHandler().removeCallbacks(runnable);
                }
                mediaActivityWeakReference.get().cancel.setBackgroundResource(R.drawable.live800_photo_return);
                mediaActivityWeakReference.get().success.setVisibility(View.VISIBLE);
                int[] cancelLocation = new int[2];
                mediaActivityWeakReference.get().success.getLocationInWindow(cancelLocation);
                Log.d("tag", "point x " + cancelLocation[0]);
                if (valueAnimator1 != null) {
                    valueAnimator1.cancel();
                } else {
                    valueAnimator1 = new ValueAnimator();
                }
                valueAnimator1.setFloatValues(0, 1);
                valueAnimator1.setDuration(300);
                // success slides up from 30 dp below its place, and cancel slides back down from
                // -78 dp, the offset it took when recording started. Both end at 0.
                final float successStartTranslateY = DensityUtils.dp2px(30);
                final float cancelStartTranslateY = DensityUtils.dp2px(-78);
                final float endY = 0;
                Bezier normalInterpolator = new Bezier(
                        new Bezier.Point(0, 0),
                        new Bezier.Point(0.25, .1),
                        new Bezier.Point(0.25, 1),
                        new Bezier.Point(1, 1)
                );
                valueAnimator1.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        float value = (float) animation.getAnimatedValue();
                        mediaActivityWeakReference.get().success.setTranslationY(successStartTranslateY + (endY - successStartTranslateY) * value);
                        mediaActivityWeakReference.get().cancel.setTranslationY(cancelStartTranslateY + (endY - cancelStartTranslateY) * value);
                    }
                });
                // Easing uses the y of the point that Bezier.getPoint returns for the elapsed
                // fraction x, on a curve from (0, 0) to (1, 1).
                valueAnimator1.setInterpolator(new TimeInterpolator() {
                    @Override
                    public float getInterpolation(float x) {
                        Bezier.Point point = normalInterpolator.getPoint(x);
                        return (float) point.y;
                    }
                });
                valueAnimator1.start();

                //播放按钮消失
                //结束按钮消失
                //方形按钮消失
                mediaActivityWeakReference.get().videoIv.setVisibility(View.GONE);
                mediaActivityWeakReference.get().endIv.setVisibility(View.GONE);
                mediaActivityWeakReference.get().recordingBtn.setVisibility(View.GONE);
                // The progress bar is hidden and show is called with 2 for the playback state.
                mediaActivityWeakReference.get().recordingBtn.show(2);
                mediaActivityWeakReference.get().timeTv.setVisibility(View.GONE);
                mediaActivityWeakReference.get().permissionTipTv.setVisibility(View.GONE);
                break;
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initView() {
        // View lookups come first because the weak reference and the views it sets are used by
        // every listener registered below.
        initViewByResourceId();
        recordingBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Taps less than 1000 ms after the last accepted one are dropped. This also keeps
                // a double tap from starting and at once stopping a take.
                long now = System.currentTimeMillis();
                if (now - lastTime >= 1000) {
                    lastTime = now;
                    switch (type) {
                        case READY:
                            // Views change on the main thread right away, while the timer start,
                            // recorder setup and start run on the executor. The timer is posted
                            // before the recorder is prepared, so taskTime starts counting
                            // slightly before the file does.
                            type = RECORDING;
                            initDataByStatus(type);
                            initViewByStatus(RECORDING, false);
                            singleThreadScheduledExecutor.schedule(new Runnable() {
                                @Override
                                public void run() {
                                    startDelayedTask();
                                    initMediaRecorder();
                                    startRecord();
                                }
                            }, 0, TimeUnit.MILLISECONDS);
                            break;
                        case RECORDING:
                            //如果此时小于一秒
                            if (taskTime < AnimationMinTime) {
                                showToast(getString(R.string.GAAndroidSDK_MediaActivity_2_2));
                                type = READY;
                                initDataByStatus(type);
                                initViewByStatus(READY, false);
                                singleThreadScheduledExecutor.schedule(new Runnable() {
                                    @Override
                                    public void run() {
                                        stopAndReleaseMediaRecorder();
                                        deleteFile();
                                    }
                                }, 0, TimeUnit.MILLISECONDS);
                            } else {
                                type = PLAY;
                                initDataByStatus(type);
                                initViewByStatus(PLAY, false);
                                singleThreadScheduledExecutor.schedule(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Order matters here. The recorder is stopped while the
                                        // camera is still open, the preview is stopped before the
                                        // camera is released, and only then does the player take
                                        // the surface to loop the file.
                                        stopAndReleaseMediaRecorder();
                                        stopPreView();
                                        releaseCamera();
                                        initPlayer();
                                        startPlayVideo(filePath);
                                    }
                                }, 0, TimeUnit.MILLISECONDS);
                            }
                            break;
                        case PLAY:
                            break;
                        default:
                            break;
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }

        });

        cancel = (ImageView) findViewById(R.id.g_cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // In PLAY, cancel returns to the camera: the player is released and the camera
                // reopened with its preview on the stored holder. In READY or RECORDING it closes
                // the screen and releases recorder, camera and player on the executor.
                if (type == PLAY) {
                    type = READY;
                    initDataByStatus(type);
                    initViewByStatus(READY, false);
                    singleThreadScheduledExecutor.schedule(new Runnable() {
                        @Override
                        public void run() {
                            releasePlayer();
                            initCamera();
                            startPreView(mSurfaceHolder);
                        }
                    }, 0, TimeUnit.MILLISECONDS);
                } else {
                    finish();
                    singleThreadScheduledExecutor.schedule(new Runnable() {
                        @Override
                        public void run() {
                            stopAndReleaseMediaRecorder();
                            releaseCamera();
                            releasePlayer();
                        }
                    }, 0, TimeUnit.MILLISECONDS);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        success = (TextView) findViewById(R.id.g_success);
        success.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Playback is stopped before the result is built, so the looping player is no
                // longer reading the file.
                if (player != null) {
                    if (player.isPlaying()) {
                        stopPlayer();
                    }
                }

                Intent intent = new Intent();
                // The result is only set when a thumbnail can be made from the file, saved, and
                // read back for its size. Otherwise a toast is shown and the screen stays in PLAY.
                Bitmap bitmap = getVideoThumbnail(filePath);
                if (bitmap != null) {
                    String thumbnailPath = ImageUtils.saveBitmap(bitmap);
                    ImageUtils.ImageInfo thumbnailPhotoInfo = ImageUtils.getImageInfo(thumbnailPath);
                    if (thumbnailPhotoInfo != null) {
                        // The caller receives the video path, thumbnail path, thumbnail width and
                        // height, and length under these keys, with result code 2.
                        intent.putExtra("SendVideoManager", filePath);
                        intent.putExtra("SendVideoManagerThumbnail", thumbnailPath);
                        intent.putExtra("thumbnail_photo_width", thumbnailPhotoInfo.getWidth());
                        intent.putExtra("thumbnail_photo_height", thumbnailPhotoInfo.getHeight());

                        // Length is in whole seconds, truncated and at least 1: 8100 ms sends "8"
                        // and 1500 ms sends "1". It is passed as a string.
                        int time = (int) (taskTime / 1000);
                        if (time < 1) {
                            time = 1;
                        }
                        intent.putExtra("SendVideoManagerTime", "" + time);
                        setResult(2, intent);
                        finish();
                    } else {
                        Toast.makeText(MediaActivity.this, getString(R.string.GAAndroidSDK_MediaActivity_2_3), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(MediaActivity.this, getString(R.string.GAAndroidSDK_MediaActivity_2_3), Toast.LENGTH_SHORT).show();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // On screens 1800 px wide or narrower, the button is set to 59 dp square. The change is
        // posted so the layout params are read once the view is attached.
        if (DensityUtils.getScreenWidth() <= 1800) {
            recordingBtn.post(new Runnable() {
                @Override
                public void run() {
                    ViewGroup.LayoutParams layoutParams = recordingBtn.getLayoutParams();
                    layoutParams.width = SizeUtils.dp2px(MediaActivity.this, 59);
                    layoutParams.height = SizeUtils.dp2px(MediaActivity.this, 59);
                    recordingBtn.setLayoutParams(layoutParams);
                }
            });
        }

        SurfaceView surfaceView = (SurfaceView) findViewById(R.id.g_sf);
        surfaceView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Each touch sets a focus area at the touched point and starts autofocus.
                // Returning false leaves the event unconsumed.
                onFocus(event, new Camera.AutoFocusCallback() {
                    @Override
                    public void onAutoFocus(boolean success, Camera camera) {
                        if (!success) {
                            Toast.makeText(MediaActivity.this, "对焦失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                return false;
            }
        });
        // Created here because onStart, which runs after onCreate, forwards to sensorControler.
        // Its focus callback starts a plain autofocus without a focus area.
        sensorControler = SensorControler.getInstance();
        sensorControler.setCameraFocusListener(new SensorControler.CameraFocusListener() {
            @Override
            public void onFocus() {
                focus(new Camera.AutoFocusCallback() {
                    @Override
                    public void onAutoFocus(boolean success, Camera camera) {
                        if (!success) {
                            Toast.makeText(MediaActivity.this, "对焦失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });
        mSurfaceHolder = surfaceView.getHolder();

        DensityUtils.getScreenHeight();

        // surfaceCreated puts the screen back to READY, and surfaceChanged opens the camera and
        // starts the preview on the current holder. surfaceDestroyed zeroes the timer and releases
        // recorder, camera and player on the executor.
        mSurfaceHolder.addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                // A new surface starts at READY with the timer zeroed, including when the surface
                // comes back after the activity was stopped during recording or playback.
                type = READY;
                initDataByStatus(type);
                //初始化控件状态
                initViewByStatus(READY, false);
                Log.d("tag", "surfaceCreated");
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                // The stored holder is refreshed so the recorder, the player and the PLAY-to-READY
                // path use the current surface.
                mSurfaceHolder = holder;
                Log.d("tag", "surfaceChanged");
                initCamera();
                startPreView(holder);
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                Log.d("tag", "surfaceDestroyed");
                // Only the counter is zeroed here. type keeps its value until surfaceCreated
                // resets it.
                taskTime = 0;
                singleThreadScheduledExecutor.schedule(new Runnable() {
                    @Override
                    public void run() {
                        stopAndReleaseMediaRecorder();
                        releaseCamera();
                        releasePlayer();
                    }
                }, 0, TimeUnit.MILLISECONDS);
            }


        });
    }

    private void deleteFile() {
        // filePath is cleared after deletion, so a second call does nothing. A path that was never
        // set is skipped too.
        if (!TextUtils.isEmpty(filePath)) {
            File file = new File(filePath);
            if (file.exists()) {
                file.delete();
            }
            filePath = "";
        }
    }

    /**
     * Only READY changes data, by zeroing taskTime. RECORDING and PLAY leave it as is, so a
     * finished take keeps its length for the result.
     */
    private void initDataByStatus(int type) {
        switch (type) {
            case READY:
                taskTime = 0;
                break;
            case RECORDING:

                break;
            case PLAY:

                break;
            default:
                break;
        }
    }

    @ExposedApi
    public Bitmap getVideoThumbnail(String filePath) {
        return ImageUtils.getVideoThumbnail(filePath);
    }

    private void releasePlayer() {
        Log.d("tag", "调用releasePlayer");
        // Stops the player only if it is playing, then releases it and drops the reference so
        // initPlayer makes a new one next time. With no player it does nothing.
        if (player != null) {
            if (player.isPlaying()) {
                player.stop();
            }
            player.release();
            player = null;
        }
    }

    private void stopPlayer() {
        Log.d("tag", "调用stopPlayer");
        // Stops playback but keeps the instance, unlike releasePlayer. A stopped MediaPlayer needs
        // to be prepared again before it can restart.
        if (player != null) {
            if (player.isPlaying()) {
                player.stop();
            }
        }
    }

    private void releaseCamera() {
        if (mCamera != null) {
            // lock takes the camera back from MediaRecorder, which was given it after unlock in
            // initMediaRecorder.
            mCamera.lock();
            mCamera.release();
            mCamera = null;
        }
    }

    private void stopAndReleaseMediaRecorder() {
        long start = System.currentTimeMillis();
        Log.d("TAG", "开始执行方法");
        // stop throws when the recorder never started or recorded no data. The finally block still
        // resets, releases and nulls it, and a later call finds null and does nothing.
        if (mMediaRecorder != null) {
            try {
                mMediaRecorder.setOnInfoListener(null);
                mMediaRecorder.setOnErrorListener(null);
                mMediaRecorder.setPreviewDisplay(null);
                mMediaRecorder.stop();
            } catch (Exception e) {
                Log.d("tag", "releaseMediaRecorder:" + e.getMessage());
            } finally {
                mMediaRecorder.reset();
                //释放内部多媒体资源
                mMediaRecorder.release();
                mMediaRecorder = null;
            }
        }
        Log.d("TAG", "程序运行时间" + (System.currentTimeMillis() - start) + "ms");
    }

    public void showToast(String s) {
        Toast.makeText(this, s, Toast.LENGTH_SHORT).show();
    }

    /**
     * Picks the supported preview size with the largest area whose width and height both fit the
     * bounds. On equal areas the first one listed is kept, and null is returned when none fits.
     * Example: for bounds 1280 × 720, with 1920 × 1080, 1280 × 720 and 640 × 480 supported, it
     * returns 1280 × 720.
     */
    private Camera.Size getBestPreviewSize(int maxWidth, int maxHeight, Camera.Parameters parameters) {
        Camera.Size bestSize = null;
        List<Camera.Size> sizeList = parameters.getSupportedPreviewSizes();
        for (Camera.Size size : sizeList) {
            Log.d("tag", "size width:" + size.width + "size height:" + size.height);
            if (size.width <= maxWidth && size.height <= maxHeight) {
                if (bestSize == null) {
                    bestSize = size;
                } else if (size.width * size.height > bestSize.width * bestSize.height) {
                    bestSize = size;
                }
            }
        }
        return bestSize;
    }

    private SensorControler sensorControler;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        // requestWindowFeature must be called before setContentView, and initView needs the
        // inflated layout. hasAudioPermission is read before initView so the first view state can
        // use it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.live800_activity_take_video);

        Intent intent = getIntent();
        hasAudioPermission = intent.getBooleanExtra("hasAudioPermission", false);

        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        initView();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        // AudioModeController is switched on in onResume and off only in onDestroy, not on pause.
        AudioModeController.setActive(true);
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AudioModeController.setActive(false);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        // Forwards start and stop to sensorControler, which initView set during onCreate.
        sensorControler.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
        sensorControler.onStop();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 对焦
     */
    public boolean onFocus(MotionEvent event, Camera.AutoFocusCallback autoFocusCallback) {
        // Returns false when there is no camera or its parameters cannot be read or set. Otherwise
        // it returns the result of focus.
        if (mCamera == null) {
            return false;
        }
        Camera.Parameters parameters;
        try {
            parameters = mCamera.getParameters();
        } catch (Exception e) {
            Log.d("tag", "onFocus1:" + e.getMessage());
            e.printStackTrace();
            return false;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            // Cameras that accept no focus areas just get a plain autofocus.
            if (parameters.getMaxNumFocusAreas() <= 0) {
                return focus(autoFocusCallback);
            }
            List<Camera.Area> areas = new ArrayList<>();
            // Turns the touch point from surface pixels into -1000..1000, the range Camera.Area
            // accepts, then builds a square 600 units wide centred on it and clamps its edges to
            // that range. Camera.Area follows the sensor, and the preview is turned 90 degrees:
            // the view's y gives the sensor's x, and the view's x, reversed, gives the sensor's y.
            // A touch at the centre gives (-300, -300, 300, 300); near an edge the box is clamped.
            Rect frame = mSurfaceHolder.getSurfaceFrame();
            int x = Math.max(-1000, Math.min(1000, (int) (event.getY() * 2000 / frame.height() - 1000)));
            int y = Math.max(-1000, Math.min(1000, (int) (1000 - event.getX() * 2000 / frame.width())));
            int left = x - 300;
            int top = y - 300;
            int right = x + 300;
            int bottom = y + 300;
            // Example on a 1080 × 1920 surface: a touch at the top-left corner gives x = -1000 and
            // y = 1000. The box, -1300..-700 by 700..1300, is clamped to (-1000, 700, -700, 1000).
            if (left < -1000) {
                left = -1000;
            }
            if (top < -1000) {
                top = -1000;
            }
            if (right > 1000) {
                right = 1000;
            }
            if (bottom > 1000) {
                bottom = 1000;
            }
            // One area with weight 100 replaces any earlier focus areas. The parameters must be
            // applied with setParameters before autoFocus can use them.
            areas.add(new Camera.Area(new Rect(left, top, right, bottom), 100));
            parameters.setFocusAreas(areas);
            try {
                mCamera.setParameters(parameters);
            } catch (Exception e) {
                Log.d("tag", "onFocus2:" + e.getMessage());
                e.printStackTrace();
                return false;
            }
        }
        return focus(autoFocusCallback);
    }

}
