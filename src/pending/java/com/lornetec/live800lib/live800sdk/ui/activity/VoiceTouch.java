/*
 * Turns press-and-hold touches on a view into voice recordings that are sent through
 * SendMessageVoiceListener. onTouch filters touch jitter, throttles repeated presses and checks
 * the microphone permission before onDown starts a MediaRecord and a 16 ms Timer. That timer
 * counts the duration and stops the recording itself at 60 seconds. Sliding the finger up marks
 * the recording for cancellation, and releasing it runs actionUp after a 40 ms delay, which sends
 * the recording, drops it or shows a too-short hint. The isVoice, isLongVoice and isCancel flags
 * are shared by these paths and drive soundRemindView's status.
 */
package com.lornetec.live800lib.live800sdk.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.widget.Toast;

import com.lornetec.live800lib.common.permission.PermissionTips;
import com.lornetec.live800lib.common.permission.PermissionCallback;
import com.lornetec.live800lib.common.permission.PermissionRequest;
import com.lornetec.live800lib.common.MainThreadHandler;
import com.lornetec.live800lib.live800sdk.sdk.LivPermissionReasonDialog;
import com.lornetec.live800lib.live800sdk.ui.mode.voice.MediaRecord;
import com.lornetec.live800lib.live800sdk.ui.view.sound.SoundRemindView;
import com.lornetec.live800lib.live800sdk.ui.view.sound.SoundRemindView.Status;
import com.lornetec.live800lib.live800sdk.util.LogSDK;
import com.lornetec.live800lib.sdk.core.LiveSdkManager;
import com.lornetec.live800lib.sdk.core.AudioModeController;
import com.lornetec.live800sdk.AppResources;

import java.io.File;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class VoiceTouch implements OnTouchListener {

    private Activity activity;
    //是否超过倒计时（超过60秒）
    private boolean isLongVoice = false;
    /**
     * Recorder for the current press, replaced on each accepted down. actionUp does not null it
     * after stopping, so it can still read the result and file path.
     */
    private MediaRecord record = null;
    private TimerTask task;
    /**
     * Daemon timer ticking every 16 ms while recording; actionUp and the 60 second stop cancel it
     * and set it to null.
     */
    private Timer timer;
    //是否取消发送语音
    private boolean isCancel = false;
    //语音时长
    private int voiceTimeInt = 0;
    //是否可以录制声音（手指移动）
    private boolean isVoice = true;
    //手指触摸点Y坐标
    private float downY = 0;
    private SoundRemindView soundRemindView;
    private SendMessageVoiceListener sendMessageVoiceListener;

    /**
     * Recording time in milliseconds, built by adding 16 per timer tick rather than read from a
     * clock.
     */
    private Long voiceTimeLong = 0L;

    private static final int MILLISECONDS_1000 = 1000;
    /**
     * Time of the last ACTION_UP. A down arriving less than TOUCH_SHAKE_TIMEOUT (40 ms) after it
     * counts as jitter of the same press.
     */
    private long lastActionUpTimestamp = 0;
    private final int TOUCH_SHAKE_TIMEOUT = 40;
    /**
     * Time of the last accepted ACTION_DOWN, used to ignore new presses for 1000 ms.
     */
    private long lastTime = 0;

    /**
     * Time stamp of the latest too-short hint. A delayed reset clears the hint only if this still
     * equals the value it captured, so an older reset cannot clear a newer hint.
     */
    private long setUnknownStatusToken;

    /**
     * Pending delayed actionUp from the last ACTION_UP, kept so that a quick following down can
     * remove it.
     */
    private Runnable recordFinishTask;

    public VoiceTouch(Activity activity, SoundRemindView soundRemindView, SendMessageVoiceListener sendMessageVoiceListener) {
        this.activity = activity;
        this.soundRemindView = soundRemindView;
        this.sendMessageVoiceListener = sendMessageVoiceListener;
    }

    /**
     * Forwards each average sample level from the recorder to soundRemindView; nothing happens
     * when no view was given.
     */
    private MediaRecord.SampleListener sampleListener = new MediaRecord.SampleListener() {
        @Override
        public void onSample(float avgSampleValue) {
            if (null != soundRemindView) {
                soundRemindView.updateSoundSample(avgSampleValue);
            }
        }
    };

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouch(View v, MotionEvent event) {
        String permissionName = LiveSdkManager.getInstance().getContext()
                .getString(AppResources.StringRes.record_audio_permission_name);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:

                isCancel = false;

                long current = System.currentTimeMillis();
                // A down within 40 ms of an up whose finish is still pending is treated as jitter.
                // Removing the pending task keeps the current recording running as if the finger
                // never lifted. Example: up at 1000 and down at 1025 give 25 < 40, so actionUp
                // never runs.
                if (current - lastActionUpTimestamp < TOUCH_SHAKE_TIMEOUT && recordFinishTask != null) {
                    MainThreadHandler.getHandler().removeCallbacks(recordFinishTask);
                    recordFinishTask = null;
                    return true;
                }

                // Presses less than a second after the last accepted one are swallowed; lastTime
                // is updated only when a press gets past this check.
                if (current - lastTime < MILLISECONDS_1000) {
                    return true;
                }
                lastTime = current;

                // Without the permission no recording starts. Below API 23 only a tip is shown; on
                // newer versions a runtime request is made, and the tip appears only when the user
                // chose never to be asked again. A grant does not start recording, so the user
                // must press again.
                if (Build.VERSION.SDK_INT < 23) { //6.0 以下版本
                    if (!PermissionTips.hasRecordAudioPermission()) {//没有 麦克风 权限
                        PermissionTips.showTips(permissionName, activity, false);
                        return true;
                    }
                } else {//6.0以上 运行时权限
                    if (!PermissionRequest.isGranted(activity, Manifest.permission.RECORD_AUDIO)) {
                        PermissionRequest.with(activity)
                                .reason(LivPermissionReasonDialog.Permission.RECORD_AUDIO)
                                .permission(Manifest.permission.RECORD_AUDIO)
                                .request(new PermissionCallback() {
                                    @Override
                                    public void hasPermission(List<String> granted, boolean isAll) {
                                    }

                                    @Override
                                    public void noPermission(List<String> denied, List<String> quickDenied, boolean neverAgin) {
                                        if (neverAgin) {
                                            PermissionTips.showTips(permissionName, activity, false);
                                        }
                                    }
                                });
                        return true;
                    }

                }
                onDown(event, v);
                break;

            case MotionEvent.ACTION_MOVE:

                float moveY = event.getY();
                // Moves are ignored after the 60 second limit stopped the recording, and while
                // nothing is recording (isVoice true).
                if (isLongVoice) {
                    return true;
                }
                if (isVoice) {
                    return true;
                }
                // The two thresholds leave a band from 50 to 200 pixels where the previous choice
                // stays. Example: downY 800 and moveY 550 give 250, so cancel is armed; 700 gives
                // 100 and keeps it; 760 gives 40 and returns to recording.
                if (downY - moveY > 200) {
                    isCancel = true;
                    soundRemindView.setStatus(Status.PREP_CANCEL);
                }
                if (downY - moveY < 50) {
                    isCancel = false;
                    soundRemindView.setStatus(Status.RECORDING);
                }
                break;

            case MotionEvent.ACTION_UP:

                lastActionUpTimestamp = System.currentTimeMillis();
                // Finishing is deferred by TOUCH_SHAKE_TIMEOUT so that a down arriving within that
                // window can cancel it.
                recordFinishTask = new Runnable() {
                    @Override
                    public void run() {
                        actionUp();
                    }
                };
                MainThreadHandler.postDelayed(TOUCH_SHAKE_TIMEOUT, recordFinishTask);

                break;


            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture finishes at once, with no jitter delay, and then forces the
                // view back to UNKNOWN.
                actionUp();
                soundRemindView.setStatus(Status.UNKNOWN);
                break;

        }
        return true;
    }

    /**
     * Stops the timer and the recording and picks the outcome. A recording already ended by the 60
     * second limit is left alone. A successful, uncancelled recording under one second shows
     * DURATION_SHORT, and a longer one is sent with its whole-second duration. Cancelled or failed
     * recordings are dropped without sending.
     */
    private void actionUp() {

        AudioModeController.setRecording(false);

        // Cancelling here stops further ticks from changing voiceTimeInt or triggering the 60
        // second stop after release.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        if (!isLongVoice) {
            if (record != null) {
                record.stopRecord();
                if (record.isRecordSuccess() && !isCancel) {
                    // voiceTimeInt reaches 1 only after 63 ticks (63 × 16 = 1008 ms), so a release
                    // before that counts as too short.
                    if (voiceTimeInt < 1) {
                        soundRemindView.setStatus(Status.DURATION_SHORT);
                        setUnknownStatusToken = System.currentTimeMillis();
                        // Clears the hint after 1500 ms, but only if the view still shows
                        // DURATION_SHORT and no newer hint replaced the token.
                        MainThreadHandler.postDelayed(MILLISECONDS_1000 + (MILLISECONDS_1000 / 2), new Runnable() {

                            private long token = setUnknownStatusToken;

                            @Override
                            public void run() {
                                if (Status.DURATION_SHORT == soundRemindView.getCurrentStatus() && token == setUnknownStatusToken) {
                                    soundRemindView.setStatus(Status.UNKNOWN);
                                }
                            }
                        });

                        // isVoice is set on a later main-thread pass here. The return skips the
                        // UNKNOWN status below so the hint stays visible.
                        MainThreadHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                isVoice = true;
                            }
                        });

                        return;

                    } else {
                        sendMessageVoiceListener.sendVoiceMessage(new File(record.getFilePath()), voiceTimeInt);
                    }
                }
                // Reached after a send, a cancel or a failed recording; marks the toucher idle so
                // the next down can record.
                isVoice = true;
                soundRemindView.setStatus(Status.UNKNOWN);
            }

        }
    }

    /**
     * Starts a recording on the UI thread when idle. If MediaRecord fails to start, the error is
     * logged, record is cleared and a toast shown; isVoice stays true, so no timer runs and later
     * moves are ignored.
     */
    public void onDown(MotionEvent event, View v) {
        activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                if (timer != null) {
                    timer.cancel();
                }
                if (isVoice) {
                    try {
                        record = new MediaRecord();
                        record.setSampleListener(sampleListener);
                        record.startRecording();
                        // State is reset only after startRecording succeeds; isVoice false marks a
                        // recording in progress.
                        isLongVoice = false;
                        isVoice = false;
                        voiceTimeLong = 0L;
                        voiceTimeInt = 0;
                        downY = event.getY();
                    } catch (Exception e) {
                        LogSDK.postException(e);
                        record = null;
                        Toast.makeText(v.getContext(), activity.getResources().getString(AppResources.StringRes.record_failed), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    soundRemindView.setStatus(Status.RECORDING);
                    task = new TimerTask() {
                        public void run() {
                            // Each tick hops to the UI thread through the view, so the counters
                            // and flags change on the same thread as the touch handling.
                            soundRemindView.post(new Runnable() {
                                public void run() {
                                    // At 60000 ms (3750 ticks) the recording is stopped and sent
                                    // from here. isLongVoice then makes actionUp skip it and
                                    // onTouch ignore moves until the next recording starts.
                                    if (voiceTimeLong >= 60 * 1000 && !isVoice) {
                                        isLongVoice = true;
                                        isVoice = true;
                                        timer.cancel();
                                        timer.purge();
                                        timer = null;
                                        record.stopRecord();
                                        if (record.isRecordSuccess()) {
                                            sendMessageVoiceListener.sendVoiceMessage(new File(record.getFilePath()), voiceTimeInt);
                                        }
                                        soundRemindView.setStatus(Status.UNKNOWN);
                                        return;
                                    }

                                    if (isVoice) {
                                        return;
                                    }
                                    // Seconds are truncated, so 1984 ms gives 1, and voiceTimeInt
                                    // never decreases.
                                    voiceTimeLong = voiceTimeLong + 16;
                                    final int time = (int) (voiceTimeLong / 1000);
                                    if (time > voiceTimeInt) {
                                        voiceTimeInt = time;
                                    }
                                }
                            });
                        }
                    };
                    // Daemon timer, so it does not keep the process alive; the first tick comes
                    // after 16 ms and then every 16 ms.
                    timer = new Timer(true);
                    timer.schedule(task, 16, 16);
                }
            }
        });

    }

    /**
     * Receives the recorded file and, as the second argument, voiceTimeInt, the duration in whole
     * seconds.
     */
    public interface SendMessageVoiceListener {
        void sendVoiceMessage(File voiceFile, int mediaToken);
    }

}
