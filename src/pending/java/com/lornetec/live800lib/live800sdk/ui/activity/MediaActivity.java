/*
 * Records a short portrait video from camera 0 into an MP4 file, lets the user replay it, discard
 * it, or send it back to the calling screen together with a thumbnail. The recording button drives
 * a three-state field, READY to RECORDING to END, and each tap branches on that state. While
 * recording or replaying, a java.util.Timer ticks every refreshUITime milliseconds on its own
 * thread, advancing taskTime or playTime and posting messages to two Handlers that update the
 * label and controls on the main thread. Surface callbacks start the camera preview when the
 * surface appears and release recorder, camera, player and timers when it goes.
 */
package com.lornetec.live800lib.live800sdk.ui.activity;

import annotations.ExposedApi;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lornetec.live800lib.utils.DensityUtils;
import com.lornetec.live800lib.utils.FileUtils;
import com.lornetec.live800lib.utils.ImageUtils;
import com.lornetec.live800lib.utils.MediaFileNamer;
import com.lornetec.live800lib.live800sdk.lib.imessage.util.SizeUtils;
import com.lornetec.live800lib.live800sdk.ui.view.mediaprogressbar.MediaProgressbar;
import com.lornetec.live800lib.live800sdk.util.LogSDK;
import com.lornetec.live800lib.sdk.audio.AudioModeController;
import com.lornetec.live800sdk.AppResources;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class MediaActivity extends BaseActivity implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnVideoSizeChangedListener, SurfaceHolder.Callback {
    private static final String TAG = "MediaActivity";
    /**
     * Message codes. REFRESH_TIME_UI_CODE and PLAY_TIME_UI_CODE go to mRefreshTimeHandler and
     * TASK_OVER to mWidgetHandler, so TASK_OVER sharing a value with no other code on its own
     * handler is enough.
     */
    private static final int REFRESH_TIME_UI_CODE = 0x01;
    private static final int PLAY_TIME_UI_CODE = 0x02;
    private static final int TASK_OVER = 0x00;

    /**
     * Playback position in milliseconds saved when the user pauses replay; -1 means no saved
     * position and is restored by discard, send, completion and surface creation.
     */
    private int position = -1;

    /**
     * 录制的视频宽度
     */
    private int videoWidth = 640;
    /**
     * 录制的视频高度
     */
    private int videoHeight = 480;


    /**
     * Toggled by double taps in ZoomGestureListener to switch between zoom level 20 and zoom level
     * 0.
     */
    private boolean isZoomIn = false;


    private String filePath;
    private String thumbnailPhotoPath;
    //重新录制
    private ImageView cancel = null;
    //发送该视频
    private TextView success = null;
    private ImageView back = null;

    /**
     * Values of type. READY waits for a tap to record, RECORDING has the recorder running and the
     * timer ticking, END holds a finished file that can be replayed, discarded or sent.
     */
    public final int READY = 0;
    public final int RECORDING = 1;
    public final int END = 2;

    /**
     * Written both by the click handler on the main thread and by the recording timer thread when
     * the maximum length is reached.
     */
    public int type = READY;

    //====================小视频录制界面控件===========================
    private TextView timeTv;
    private ImageView playIv;
    private SurfaceView mSurfaceView;
    private MediaProgressbar recordingBtn;

    //=========================拍照录制功能===============================
    private SurfaceHolder mSurfaceHolder;
    private MediaPlayer player;
    private Camera mCamera;
    private MediaRecorder mMediaRecorder;
    private boolean isRecording;
    /**
     * With these values the timer reaches the cap on its ninth tick: taskTime goes 1000, 2000 up
     * to 8000, then 8000 + 1000 >= 8100 sets it to 8100 and recording stops, about nine seconds
     * after the tap. A stop tap before the first tick leaves taskTime at 0, below the 1000
     * minimum.
     */
    private long refreshUITime = 1000;//进度条刷新UI时间频率
    private long taskTime;//当前时长
    private long timeAnimationMillisecond = 8100;//视频最大录制时长
    private long timeAnimationMinMillisecond = 1000;//视频最小录制时长
    private int videoViewWidth, videoViewHeight;
    /**
     * timer drives recording time and playTimer drives replay time; both are cancelled and set to
     * null when stopped, since a cancelled Timer cannot schedule again.
     */
    private Timer timer, playTimer;
    private FrameLayout videoContainer;
    private LinearLayout operationPanel;
    private SensorControler sensorControler;
    private boolean isPlay = false;//判断是否正在播放视频
    /**
     * Debounce flag: after a tap in END state further taps are ignored for 500 ms.
     */
    private boolean isPlayed = false;//点击播放按钮间隔进行控制
    private int playTime;//当前播放时长

    private GestureDetector mDetector;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window feature is requested before setContentView, which Android requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(AppResources.LayoutIds2.ACTIVITY_MEDIA);
        initView();
    }


    @SuppressLint("ClickableViewAccessibility")
    private void initView() {
        timeTv = findViewById(AppResources.IdIds.IDI_CAMERA_TIME);
        playIv = findViewById(AppResources.IdIds.ID_POINT);
        mSurfaceView = findViewById(AppResources.IdIds.IDSV_CAMERA_SURFACE);
        videoContainer = findViewById(AppResources.IdIds.ID_VIDEO_CONTAINER);
        recordingBtn = findViewById(AppResources.IdIds.IDRIVIEW_CAMERA);
        recordingBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Each tap acts on the current state: READY starts recording, RECORDING stops it,
                // END toggles replay of the recorded file.
                switch (type) {
                    case READY: {
                        //开始录像
                        type = RECORDING;
                        cancel.setVisibility(View.GONE);
                        success.setVisibility(View.GONE);
                        taskTime = 0;
                        // Runs on the Timer thread every refreshUITime ms. When the next step
                        // would reach the cap it pins taskTime to the maximum, posts TASK_OVER so
                        // the main thread shows the END controls, cancels its own timer (the
                        // running tick finishes, none follow), then saves the file and releases
                        // the camera.
                        final TimerTask timerTask = new TimerTask() {
                            @Override
                            public void run() {
                                if (taskTime + refreshUITime >= timeAnimationMillisecond) {
                                    taskTime = timeAnimationMillisecond;
                                    mWidgetHandler.sendMessage(mWidgetHandler.obtainMessage(TASK_OVER));
                                    resetTimer();
                                    type = END;
                                    stopRecordSave();
                                    stopPreView();
                                } else {
                                    taskTime += refreshUITime;
                                }
                                // Runs on every tick, including the last, so the label ends on
                                // 8100 / 1000 = 8, shown as "00:08".
                                refreshTimeUI();
                            }
                        };
                        // startRecord sets isRecording only after the recorder has started;
                        // storage not mounted or any exception leaves it false.
                        startRecord();
                        // A recorder that failed to start leaves the screen ready for another tap.
                        if (!isRecording) {
                            type = READY;
                            break;
                        }
                        recordingBtn.show(READY);
                        timer = new Timer();
                        // The first tick fires one refreshUITime after the tap, then once per
                        // refreshUITime.
                        timer.schedule(timerTask, refreshUITime, refreshUITime);
                        break;
                    }
                    case RECORDING: {
                        // The timer is cancelled first so no tick can advance taskTime or
                        // auto-stop while this branch decides.
                        resetTimer();
                        // Too short: the recorder is stopped and its file deleted, and the preview
                        // restarts on the camera still held, with a new recorder created inside
                        // startPreView since stopRecordUnSave cleared the field.
                        if (taskTime < timeAnimationMinMillisecond) {
                            showToast(getString(AppResources.StringRes.RECORD_TOO_SHORT));
                            type = READY;
                            timeTv.setText(getString(AppResources.StringRes.RECORD_TIME_INITIAL));
                            cancel.setVisibility(View.GONE);
                            success.setVisibility(View.GONE);
                            playIv.setBackgroundResource(AppResources.DrawableIds.ICON_PLAY);
                            playIv.setVisibility(View.GONE);
                            recordingBtn.show(READY);
                            stopRecordUnSave();
                            startPreView(mSurfaceHolder);

                        } else {
                            type = END;
                            playIv.setVisibility(View.VISIBLE);
                            playIv.setBackgroundResource(AppResources.DrawableIds.ICON_PLAY);
                            cancel.setVisibility(View.VISIBLE);
                            success.setVisibility(View.VISIBLE);
                            recordingBtn.show(END);
                            stopRecordSave();
                            stopPreView();

                        }
                        break;
                    }
                    case END: {
                        // isPlayed is set before anything else and cleared 500 ms later by a
                        // posted Runnable, so rapid double taps produce one action.
                        if (isPlayed == false) {
                            isPlayed = true;
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    isPlayed = false;
                                }
                            }, 500);
                            // Not playing: start replay. If startPlayer throws during setup it is
                            // tried once more after 500 ms and that result is not checked; the
                            // controls switch to pause either way, and playback itself begins in
                            // onPrepared.
                            if (!isPlay) {
                                if (!startPlayer(filePath)) {
                                    new Handler().postDelayed(new Runnable() {
                                        public void run() {
                                            startPlayer(filePath);
                                        }
                                    }, 500);
                                }

                                isPlay = true;
                                playIv.setVisibility(View.VISIBLE);
                                playIv.setBackgroundResource(AppResources.DrawableIds.ICON_PAUSE);

                                // When resuming, playTime becomes the larger of its current value
                                // and the saved position, e.g. playTime 2000 and position 3400
                                // gives 3400; with no saved position it restarts at 0.
                                if (position != -1) {
                                    if (playTime <= position) {
                                        playTime = position;
                                    }
                                } else {
                                    playTime = 0;
                                }
                                mRefreshTimeHandler.sendMessage(mRefreshTimeHandler.obtainMessage(PLAY_TIME_UI_CODE));
                                TimerTask playTask = new TimerTask() {
                                    @Override
                                    public void run() {
                                        if (type == END) {
                                            // playTime is capped at the recorded length: with
                                            // taskTime 5000 it shows 1000 to 5000 and then stays
                                            // at 5000 until onCompletion cancels the timer.
                                            if (playTime + refreshUITime > taskTime) {
                                                playTime = (int) taskTime;
                                            } else {
                                                playTime += refreshUITime;
                                            }
                                            mRefreshTimeHandler.sendMessage(mRefreshTimeHandler.obtainMessage(PLAY_TIME_UI_CODE));
                                        }
                                    }
                                };
                                playTimer = new Timer();
                                playTimer.schedule(playTask, refreshUITime, refreshUITime);
                            } else {
                                restPlayTimer();
                                if (player != null) {
                                    position = player.getCurrentPosition();
                                }
                                stopPlayer();
                                playIv.setVisibility(View.VISIBLE);
                                playIv.setBackgroundResource(AppResources.DrawableIds.ICON_PLAY);
                            }
                        }
                    }

                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        cancel = findViewById(AppResources.IdIds.ID_BACK);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Discard: back to READY, replay stopped, preview reopened on a new camera
                // (stopPreView had released it in END state), controls reset and the recorded file
                // deleted from disk.
                position = -1;
                type = READY;
                stopPlayer();
                startPreView(mSurfaceHolder);
                restPlayTimer();

                timeTv.setText(getString(AppResources.StringRes.RECORD_TIME_INITIAL));
                playIv.setBackgroundResource(AppResources.DrawableIds.ICON_PLAY);
                playIv.setVisibility(View.GONE);
                recordingBtn.show(READY);
                cancel.setVisibility(View.GONE);
                success.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(filePath)) {
                    File file = new File(filePath);
                    if (file.exists()) {
                        file.delete();
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        success = findViewById(AppResources.IdIds.ID_SURE);
        success.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View arg0) {
                NBSActionInstrumentation.onClickEventEnter(arg0, this);
                // Send: replay stops, a thumbnail is taken from the file and saved, and the result
                // intent is built only if both the bitmap and its size info are available;
                // otherwise a toast is shown and the screen stays open.
                position = -1;
                if (player != null && player.isPlaying()) {
                    stopPlayer();
                }
                Intent intent = new Intent();
                // Whole seconds by integer division, e.g. 8100 ms gives 8; the extra below raises
                // anything under 1 to 1.
                int secondes = (int) (taskTime / 1000);
                //生成对应的缩略图
                Bitmap thumbnailBitmap = getVideoThumbnail(filePath);
                if (null != thumbnailBitmap) {
                    thumbnailPhotoPath = ImageUtils.saveBitmap(thumbnailBitmap);
                    ImageUtils.ImageInfo imageInfo = ImageUtils.getImageInfo(thumbnailPhotoPath);
                    if (null != imageInfo) {
                        intent.putExtra("SendVideoManager", filePath);
                        intent.putExtra("SendVideoManagerThumbnail", thumbnailPhotoPath);
                        intent.putExtra("thumbnail_photo_width", imageInfo.getWidth());
                        intent.putExtra("thumbnail_photo_height", imageInfo.getHeight());
                        intent.putExtra("SendVideoManagerTime", "" + (secondes < 1 ? 1 : secondes));
                        // Result code 2 with the video path, thumbnail path, thumbnail width and
                        // height, and the duration as a string.
                        setResult(2, intent);
                        finish();
                    } else {
                        Toast.makeText(MediaActivity.this, getString(AppResources.StringRes.THUMBNAIL_FAILED), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(MediaActivity.this, getString(AppResources.StringRes.THUMBNAIL_FAILED), Toast.LENGTH_SHORT).show();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // The cast needs the container's parent to be a LinearLayout, otherwise it throws
        // ClassCastException.
        LinearLayout.LayoutParams videoParams = (LinearLayout.LayoutParams) videoContainer.getLayoutParams();
        videoViewWidth = DensityUtils.getScreenWidth();
        videoParams.width = videoViewWidth;
        // The container takes the screen width and the height scaled by 640 / 480, because frames
        // are recorded landscape and shown rotated 90 degrees; a 1080 px wide screen gives 1080 *
        // 640 / 480 = 1440 px.
        videoViewHeight = (int) (videoViewWidth * 1.0 * videoWidth / videoHeight);
        videoParams.height = videoViewHeight;
        videoContainer.setLayoutParams(videoParams);
        int mHeight = DensityUtils.getScreenHeight();
        // Screens 1800 px tall or less get a 59 dp button; post delays the change until the button
        // is attached and its layout params exist.
        if (mHeight <= 1800) {
            recordingBtn.post(new Runnable() {
                @Override
                public void run() {
                    ViewGroup.LayoutParams vgParams = recordingBtn.getLayoutParams();
                    vgParams.width = SizeUtils.dp2px(MediaActivity.this, 59);
                    vgParams.height = SizeUtils.dp2px(MediaActivity.this, 59);
                    recordingBtn.setLayoutParams(vgParams);
                }
            });
        }

        mDetector = new GestureDetector(this, new ZoomGestureListener());
        // Each touch on the preview asks for focus at the touch point; returning false leaves the
        // event unconsumed.
        mSurfaceView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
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
        // A shared SensorControler instance; its listener runs a plain autofocus whenever it calls
        // onFocus, and it is started and stopped with the activity in onStart and onStop.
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
        mSurfaceHolder = mSurfaceView.getHolder();
        // The surface buffer is fixed at the recording size, 640 x 480. The push-buffers type is
        // needed for camera preview on old platforms and ignored on newer ones.
        mSurfaceHolder.setFixedSize(videoWidth, videoHeight);
        mSurfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        //SurfaceHolder加入回调接口
        mSurfaceHolder.addCallback(this);
        //MediaRecorder
        mMediaRecorder = new MediaRecorder();


    }

    /**
     * Returns false when the camera is null or autoFocus throws, so callers never see the
     * exception; the callback reports the focus result asynchronously.
     */
    private boolean focus(Camera.AutoFocusCallback callback) {
        try {
            mCamera.autoFocus(callback);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            //mCamera出现异常，直接返回false
            return false;
        }
    }

    /**
     * 刷新录制时长
     */
    private void refreshTimeUI() {
        // Called from the Timer thread, so the label update is posted to the main-thread handler.
        mRefreshTimeHandler.sendMessage(mRefreshTimeHandler.obtainMessage(REFRESH_TIME_UI_CODE));
    }

    private void resetTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    private void restPlayTimer() {
        if (playTimer != null) {
            playTimer.cancel();
            playTimer = null;
        }
    }

    /**
     * 获取视频缩略图
     */
    @ExposedApi
    public Bitmap getVideoThumbnail(String filePath) {
        return ImageUtils.getVideoThumbnail(filePath);
    }

    /**
     * Completion, error and prepared listeners are registered; the video size listener is not, so
     * onVideoSizeChanged is not called through here.
     */
    private void setMediaListener() {
        //注册监听器
        player.setOnCompletionListener(this);
        player.setOnErrorListener(this);
        player.setOnPreparedListener(this);
    }

    /**
     * Built during field initialisation, which happens on the main thread, so both handlers
     * deliver messages on the main looper.
     */
    private Handler mRefreshTimeHandler = new RefreshTimeHandler(MediaActivity.this);
    private Handler mWidgetHandler = new WidgetHandler(MediaActivity.this);

    /**
     * 针对进度UI进行刷新
     */
    public static class RefreshTimeHandler extends Handler {
        private WeakReference<MediaActivity> mediaActivityWeakReference;

        private RefreshTimeHandler(MediaActivity mediaActivity) {
            mediaActivityWeakReference = new WeakReference<MediaActivity>(mediaActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            if (null != mediaActivityWeakReference && null != mediaActivityWeakReference.get()) {
                switch (msg.what) {
                    case REFRESH_TIME_UI_CODE:
                        // Only one leading zero is added, which fits because taskTime is capped at
                        // 8100 ms, i.e. at most 8 seconds; playTime is capped at taskTime by its
                        // own timer.
                        String returnTime = "00:0" + (mediaActivityWeakReference.get().taskTime / 1000);
                        mediaActivityWeakReference.get().timeTv.setText(returnTime);
                        break;
                    case PLAY_TIME_UI_CODE:
                        String playTime = "00:0" + (mediaActivityWeakReference.get().playTime / 1000);
                        mediaActivityWeakReference.get().timeTv.setText(playTime);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Shows the END controls after the recording timer reached the maximum length, on the main
     * thread.
     */
    public static class WidgetHandler extends Handler {

        private WeakReference<MediaActivity> mediaActivityWeakReference;

        private WidgetHandler(MediaActivity mediaActivity) {
            mediaActivityWeakReference = new WeakReference<MediaActivity>(mediaActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            if (null != mediaActivityWeakReference && null != mediaActivityWeakReference.get()) {
                switch (msg.what) {
                    case TASK_OVER:
                        mediaActivityWeakReference.get().playIv.setVisibility(View.VISIBLE);
                        mediaActivityWeakReference.get().playIv.setBackgroundResource(AppResources.DrawableIds.ICON_PLAY);
                        mediaActivityWeakReference.get().cancel.setVisibility(View.VISIBLE);
                        mediaActivityWeakReference.get().success.setVisibility(View.VISIBLE);
                        mediaActivityWeakReference.get().recordingBtn.show(mediaActivityWeakReference.get().END);
                        break;
                    default:
                        break;
                }
            }
        }
    }


    /**
     * 摄像头显示
     */
    private void startPreView(SurfaceHolder holder) {
        //打开摄像头
        if (mCamera == null) {
            try {
                // Opens only when no camera is held, so calls after a cancelled short recording
                // reuse the same camera; an open failure shows a toast and closes the screen.
                mCamera = Camera.open(0);
            } catch (Exception ex) {
                Toast.makeText(MediaActivity.this, getString(AppResources.StringRes.CAMERA_OPEN_FAILED), Toast.LENGTH_SHORT).show();
                finish();
                return;
            }
        }
        //MediaRecorder
        if (mMediaRecorder == null) {
            mMediaRecorder = new MediaRecorder();
        }
        if (mCamera != null) {
            // Rotates the preview 90 degrees to match the portrait screen and the recorder's
            // orientation hint.
            mCamera.setDisplayOrientation(90);
            try {
                mCamera.setPreviewDisplay(holder);
                Camera.Parameters parameters = mCamera.getParameters();
                // Width and height are passed swapped because camera sizes are landscape: a 1080 x
                // 1440 view allows sizes up to 1440 wide and 1080 tall. If no supported size fits,
                // size is null and the exception goes to the catch below.
                Camera.Size size = getBestPreviewSize(videoViewHeight, videoViewWidth, parameters);
                parameters.setPreviewSize(size.width, size.height);
                mCamera.setParameters(parameters);
                if (parameters.getSupportedFocusModes().contains(
                        Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
                    parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
                }
                mCamera.startPreview();
            } catch (Exception e) {
                // Camera, recorder and player are all released, then the screen shows a toast and
                // closes, as when the camera cannot be opened.
                LogSDK.postException(e);
                if (mMediaRecorder != null) {
                    mMediaRecorder.release();
                    mMediaRecorder = null;
                }
                if (mCamera != null) {
                    mCamera.release();
                    mCamera = null;
                }
                if (player != null) {
                    player.release();
                    player = null;
                }
                if (mSurfaceHolder == null) {
                    mSurfaceHolder = mSurfaceView.getHolder();
                }
                Toast.makeText(MediaActivity.this, getString(AppResources.StringRes.CAMERA_OPEN_FAILED), Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }

    /**
     * 设置预览的Size
     */
    private Camera.Size getBestPreviewSize(int width, int height, Camera.Parameters parameters) {
        // Picks the supported preview size with the largest area that fits within both bounds; the
        // first such size wins ties, and null is returned if none fit. With bounds 1440 x 1080 and
        // sizes 1920 x 1080, 1280 x 720 and 640 x 480, the first is too wide and 1280 x 720 beats
        // 640 x 480.
        Camera.Size result = null;
        for (Camera.Size size : parameters.getSupportedPreviewSizes()) {
            if (size.width <= width && size.height <= height) {
                if (result == null) {
                    result = size;
                } else {
                    int resultArea = result.width * result.height;
                    int newArea = size.width * size.height;
                    if (newArea > resultArea) {
                        result = size;
                    }
                }
            }
        }
        return (result);
    }


    /**
     * Reuses an existing player after reset or creates one, points it at the file and the same
     * surface used for preview, and prepares asynchronously; playback starts later in onPrepared.
     * Returns false when any step throws, such as setDataSource on a missing file.
     */
    private boolean startPlayer(String path) {
        try {
            if (null != player) {
                player.reset();
            } else {
                player = new MediaPlayer();
                player.reset();
            }
            player.setDataSource(path);
            if (null != mSurfaceHolder) {
                player.setDisplay(mSurfaceHolder);
            }
            setMediaListener();
            player.prepareAsync();
            return true;
        } catch (Exception er) {
            return false;
        }
    }


    /**
     * 媒体播放完成
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        Log.d("MediaPlayer", "onCompletion");
        // Clears the saved position so the next replay starts from 0; playTime is reset only when
        // the replay timer is still running.
        position = -1;
        isPlay = false;
        if (playTimer != null) {
            playTime = 0;
            playTimer.cancel();
            playTimer = null;
        }
        playIv.setVisibility(View.VISIBLE);
        playIv.setBackgroundResource(AppResources.DrawableIds.ICON_PLAY);
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Recovers by preparing the same file again. Returning true marks the error as handled, so
        // MediaPlayer does not go on to call onCompletion; false is returned when there is no
        // player or the retry throws.
        if (null == player) {
            return false;
        }
        player.reset();
        try {
            player.setDataSource(filePath);
            setMediaListener();
            player.prepareAsync();
            return true;
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
    }

    @Override
    public void onPrepared(MediaPlayer arg0) {
        if (player != null) {
            //开始播放
            player.start();
            isPlay = true;
        }
    }


    /**
     * 缩放手势监听器
     */
    public class ZoomGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDoubleTap(MotionEvent e) {
            super.onDoubleTap(e);
            // Zoom toggles only while a recorder object exists, which covers the READY and
            // RECORDING states before it is released.
            if (mMediaRecorder != null) {
                if (!isZoomIn) {
                    setZoom(20);
                    isZoomIn = true;
                } else {
                    setZoom(0);
                    isZoomIn = false;
                }
            }
            return true;
        }
    }

    /**
     * 设置镜头缩放大小
     */
    public void setZoom(int zoomValue) {
        // The requested level is clamped to the camera's maximum, e.g. 20 becomes 10 when
        // getMaxZoom returns 10; nothing changes when zoom is unsupported or the maximum is 0.
        if (mCamera != null) {
            Camera.Parameters parameters = mCamera.getParameters();
            if (parameters.isZoomSupported()) {
                int maxZoom = parameters.getMaxZoom();// 获得最大缩放级别
                if (maxZoom == 0) {
                    return;
                }
                if (zoomValue > maxZoom) {
                    zoomValue = maxZoom;
                }
                parameters.setZoom(zoomValue);
                mCamera.setParameters(parameters);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // AudioModeController is switched on in onResume and off only here in onDestroy.
        AudioModeController.setActive(false);
    }


    @Override
    public void onResume() {
        super.onResume();
        AudioModeController.setActive(true);
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onStart() {
        super.onStart();
        sensorControler.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        sensorControler.onStop();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Every new surface, including one recreated after returning to the screen, resets the
        // screen to READY with the initial time label and starts the preview.
        position = -1;
        timeTv.setText(getString(AppResources.StringRes.RECORD_TIME_INITIAL));
        playIv.setBackgroundResource(AppResources.DrawableIds.ICON_PLAY);
        playIv.setVisibility(View.GONE);
        recordingBtn.show(READY);
        type = READY;
        cancel.setVisibility(View.GONE);
        success.setVisibility(View.GONE);
        this.mSurfaceHolder = holder;
        startPreView(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
                               int height) {

        // Restarts the preview with a size chosen from the display metrics instead of the view
        // size. Any exception, including a null camera, is only logged.
        if (holder.getSurface() == null) {
            // preview surface does not exist
            return;
        }

        // stop preview before making changes
        try {
            mCamera.stopPreview();
        } catch (Exception e) {
            Log.d("CameraActivity", "Error starting camera preview: " + e.getMessage());
        }

        // start preview with new settings
        try {
            // The display is set from the stored holder before the stored holder is replaced with
            // the one passed in.
            mCamera.setPreviewDisplay(this.mSurfaceHolder);
            this.mSurfaceHolder = holder;
            Camera.Parameters parameters = mCamera.getParameters();
            Context context = getApplicationContext();
            WindowManager windowManager = (WindowManager) context.getSystemService(
                    Context.WINDOW_SERVICE);
            if (windowManager == null) {
                // When the window service is missing the method returns with the preview still
                // stopped.
                return;
            }
            DisplayMetrics displaysMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displaysMetrics);
            Camera.Size size = getBestPreviewSize(displaysMetrics.widthPixels, displaysMetrics.heightPixels, parameters);
            parameters.setPreviewSize(size.width, size.height);
            mCamera.setParameters(parameters);
            if (parameters.getSupportedFocusModes().contains(
                    Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
            }
            mCamera.setDisplayOrientation(90);
            mCamera.getParameters().setRecordingHint(true);
            mCamera.startPreview();
        } catch (Exception e) {
            Log.d("CameraActivity", "Error starting camera preview: " + e.getMessage());
        }
    }

    /**
     * The recorder is configured in the order MediaRecorder requires: camera unlocked and
     * attached, sources set before the output format, encoders and size after it, output file and
     * preview surface before prepare, then start.
     */
    private void startRecord() {
        //创建MediaRecorder
        if (mMediaRecorder == null) {
            mMediaRecorder = new MediaRecorder();
        }
        if (mMediaRecorder != null) {
            // Without mounted external storage nothing starts and isRecording stays false, which
            // sends the click handler back to READY.
            if (!Environment.getExternalStorageState().equals(
                    Environment.MEDIA_MOUNTED)) {
                return;
            }
            try {
                //设置录制视频源为Camera(相机)
                mCamera.unlock();
                mMediaRecorder.setCamera(mCamera);
                mMediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
                mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
                mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
                mMediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
                mMediaRecorder.setVideoSize(videoWidth, videoHeight);
                // 3 * 1024 * 1000 = 3,072,000 bits per second.
                mMediaRecorder.setVideoEncodingBitRate(3 * 1024 * 1000);
                //调整视频方向
                mMediaRecorder.setOrientationHint(90);
                // A new file path for each recording; any existing file at that path is deleted
                // and an empty one created before the recorder writes to it.
                filePath = MediaFileNamer.getInstance().createFilePath(".mp4");
                FileUtils.deleteFile(filePath);
                FileUtils.createFile(filePath);
                mMediaRecorder.setOutputFile(filePath);
                mMediaRecorder.setPreviewDisplay(mSurfaceHolder.getSurface());
                //准备、开始
                mMediaRecorder.prepare();
                mMediaRecorder.start();
                isRecording = true;
                focus(new Camera.AutoFocusCallback() {
                    @Override
                    public void onAutoFocus(boolean success, Camera camera) {
                        if (!success) {
                            Toast.makeText(MediaActivity.this, "对焦失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            } catch (Exception ex) {
                // On failure the partly created file is removed and isRecording stays false.
                LogSDK.postException(ex);
                FileUtils.deleteFile(filePath);
            }
        }
    }

    /**
     * 停止录制 并且保存
     */
    private void stopRecordSave() {
        // Does nothing unless a recording is running. stop finalises the MP4; the finally block
        // releases the recorder even when stop throws, and the return in the catch still runs it.
        if (isRecording) {
            try {
                if (mMediaRecorder != null) {
                    mMediaRecorder.stop();
                }
            } catch (Exception e) {
                Log.e(TAG, "stop异常Exception", e);
                return;
            } finally {
                mMediaRecorder.release();
                mMediaRecorder = null;
                isRecording = false;
            }
        }
    }

    /**
     * 停止录制并且不保存
     */
    private void stopRecordUnSave() {
        // Discards a running recording: listeners and preview are detached, stop is attempted (it
        // throws if stopped too soon after start, which is only logged), then the recorder is
        // reset, released and the file deleted.
        if (isRecording) {
            if (mMediaRecorder != null) {
                mMediaRecorder.setOnErrorListener(null);
                mMediaRecorder.setPreviewDisplay(null);
                try {
                    mMediaRecorder.stop();
                } catch (Exception e) {
                    LogSDK.postException(e);
                } finally {
                    mMediaRecorder.reset();
                    mMediaRecorder.release();
                    mMediaRecorder = null;
                }
            }
            isRecording = false;
            if (!TextUtils.isEmpty(filePath)) {
                File file = new File(filePath);
                if (file.exists()) {
                    file.delete();
                }
            }
        }
    }

    /**
     * Releases the player only while it is playing; a paused or finished player is kept for
     * startPlayer to reset and reuse, and isPlay is cleared in both cases.
     */
    private void stopPlayer() {
        if (null != player) {
            if (player.isPlaying()) {
                player.stop();
                player.release();
                player = null;
            }
            isPlay = false;
        }
    }

    /**
     * Frees camera, recorder and player; the next startPreView reopens the camera and creates a
     * new recorder.
     */
    private void stopPreView() {
        if (mCamera != null) {
            mCamera.stopPreview();
            //释放资源
            mCamera.release();
            mCamera = null;
        }
        if (mMediaRecorder != null) {
            mMediaRecorder.release();
            mMediaRecorder = null;
        }
        if (null != player) {
            player.release();
            player = null;
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        Log.d("TAG", "surfaceDestroyed");
        taskTime = 0;
        stopRecordUnSave();
        if (mCamera != null) {
            mCamera.release();
            mCamera = null;
        }
        if (null != player) {
            if (player.isPlaying()) {
                player.stop();
            }
            player.release();
            player = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (playTimer != null) {
            playTimer.cancel();
            playTimer = null;
        }
        isPlay = false;
        playIv.setVisibility(View.GONE);
        cancel.setVisibility(View.GONE);
        success.setVisibility(View.GONE);
        timeTv.setText("00:00");
        recordingBtn.show(READY);
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
    }

    /**
     * Focus areas use the Camera.Area range -1000..1000 on each axis. The touch point is turned
     * from surface view pixels into that range, and the box spans 300 either side of it, clamped
     * to that range. A tap at the view's centre gives left -300, top -300, right 300, bottom 300.
     */
    public boolean onFocus(MotionEvent event, Camera.AutoFocusCallback callback) {
        // Returns false without focusing when there is no camera or its parameters cannot be read.
        if (mCamera == null) {
            return false;
        }
        Camera.Parameters parameters;
        try {
            parameters = mCamera.getParameters();
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }

        // Focus areas need API 14; older devices and cameras that report no focus areas fall
        // through to a plain autofocus.
        if (Build.VERSION.SDK_INT >= 14) {
            if (parameters.getMaxNumFocusAreas() <= 0) {
                return focus(callback);
            }

            List<Camera.Area> areas = new ArrayList<Camera.Area>();
            // Camera.Area follows the sensor, and the preview is turned 90 degrees: the view's y
            // gives the sensor's x, and the view's x, reversed, gives the sensor's y.
            int x = Math.max(-1000, Math.min(1000, (int) (event.getY() * 2000 / mSurfaceView.getHeight() - 1000)));
            int y = Math.max(-1000, Math.min(1000, (int) (1000 - event.getX() * 2000 / mSurfaceView.getWidth())));
            int left = x - 300;
            int top = y - 300;
            int right = x + 300;
            int bottom = y + 300;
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
            // One area with weight 100, within the 1 to 1000 weight range of Camera.Area.
            areas.add(new Camera.Area(new Rect(left, top, right, bottom), 100));

            parameters.setFocusAreas(areas);

            try {
                // A camera that rejects the areas returns false without starting autofocus.
                mCamera.setParameters(parameters);
            } catch (Exception ex) {
                ex.printStackTrace();
                return false;
            }
        }

        return focus(callback);
    }
}
