/*
 * Shows one video full screen in immersive mode, taken from a remote URL or a local path in the
 * launching intent. A remote video is downloaded first. Download callbacks post back to the main
 * thread, where statusChange switches between the loading, reload and playing views. Playback
 * starts only after the surface view becomes visible and its surface is created; that callback
 * runs startPlayer on the path held in videoLocalPath. The save button uses the same path: it asks
 * for storage permission and then copies the file. Touching the empty background or pressing close
 * finishes the activity.
 */
package com.lornetec.live800lib.live800sdk.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lornetec.live800lib.utils.DensityUtils;
import com.lornetec.live800lib.utils.DownloadUtils.FileDownloader;
import com.lornetec.live800lib.utils.DownloadUtils.VideoUrlResolver;
import com.lornetec.live800lib.utils.FileSaver;
import com.lornetec.live800lib.utils.permission.PermissionCallback;
import com.lornetec.live800lib.utils.permission.PermissionRequest;
import com.lornetec.live800sdk.AppResources;
import com.lornetec.third.glide.Glide;
import com.lornetec.third.glide.load.DecodeFormat;
import com.lornetec.third.glide.request.animation.GlideAnimation;
import com.lornetec.third.glide.request.target.SimpleTarget;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;
import java.util.List;

@NBSInstrumented
public class ShowVideoActivity extends BaseActivity {
    /**
     * Required extra, and onCreate throws if it is missing or empty. A value starting with "http"
     * is downloaded; any other value is played as a local file path.
     */
    public static final String INTENT_EXTRA_KEY_VIDEO_URL = "videoUrl";
    /**
     * Optional extra. When it is empty, the default thumbnail drawable stays in place.
     */
    public static final String INTENT_EXTRA_KEY_VIDEO_THUMBNAIL_URL = "videoThumbnailUrl";
    public NBSTraceUnit _nbs_trace;
    private RelativeLayout rootLayout;
    private SurfaceView surfaceView;
    private ImageView thumbnailView;
    private ImageView loadingView;
    private ImageView closeView;
    private ImageView reloadView;
    private ImageView saveView;
    private String videoUrl;
    private String videoThumbnailUrl;
    /**
     * The path that is played and saved: the downloaded file for a remote URL, or the URL itself
     * for a local one. It is always set before the PLAYING state shows the save button.
     */
    private String videoLocalPath;
    /**
     * Holds only the most recent download. It is replaced on each reload and cancelled in
     * onDestroy.
     */
    private FileDownloader fileDownloader;
    /**
     * Bound to the main looper so that download and save callbacks can change views on the UI
     * thread.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Current player. startPlayer releases any earlier one before creating a new one.
     */
    private MediaPlayer player;
    /**
     * Replaced by the holder passed to the surface callbacks, then attached to the player as its
     * display.
     */
    private SurfaceHolder mSurfaceHolder;

    /**
     * Fallback portrait 3:4 size. It is used for the thumbnail before its image loads, and for the
     * video when its metadata is missing or not positive.
     */
    private final int DEFAULT_VIDEO_WIDTH = 240;
    private final int DEFAULT_VIDEO_HEIGHT = 320;

    /**
     * Screen modes applied by statusChange. Each mode decides which of the thumbnail, surface,
     * loading spinner, reload and save views are visible.
     */
    public enum Status {
        LOADING,
        RELOAD,
        PLAYING
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());

        super.onCreate(savedInstanceState);
        // Hides the status and navigation bars and lays content out behind them. Sticky immersive
        // mode lets a swipe show the bars briefly without clearing these flags.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        final View decorView = getWindow().getDecorView();
        decorView.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                // The system bars became visible again: hide them once more
                if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                    decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                }
            }
        });
        // The lookups in initView need the content view to be set first. initData and initListener
        // both need the views that initView finds, so the calls must stay in this order.
        setContentView(AppResources.Layout2.contentLayout);
        initView();
        initData();
        initListener();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void initView() {
        rootLayout = (RelativeLayout) this.findViewById(AppResources.Id.rootLayout);
        surfaceView = (SurfaceView) this.findViewById(AppResources.Id.surfaceView);
        thumbnailView = (ImageView) this.findViewById(AppResources.Id.thumbnailView);
        reloadView = (ImageView) this.findViewById(AppResources.Id.reloadView);
        loadingView = (ImageView) this.findViewById(AppResources.Id.loadingView);
        closeView = (ImageView) this.findViewById(AppResources.Id.closeView);
        saveView = (ImageView) this.findViewById(AppResources.Id.saveView);

        // Starts in the loading look with the thumbnail sized to the 240x320 default. On a
        // 1080-wide screen that is 1080 x 1440 until the real image arrives.
        statusChange(Status.LOADING);

        scaleThumbnailView(DEFAULT_VIDEO_WIDTH, DEFAULT_VIDEO_HEIGHT);
    }

    /**
     * This override and the lifecycle overrides after it only wrap the super calls with tracing
     * hooks; they add no behaviour of their own.
     */
    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());

        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance()
          .activityStarted(getClass().getName());

        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance()
          .activityStopped(getClass().getName());

        super.onStop();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());

        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    /**
     * Reapplies the full-screen flags each time focus returns, for example after the permission
     * dialog closes.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    /**
     * Cancels an unfinished download and releases the player so that neither keeps running after
     * the activity is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (fileDownloader != null) {
            fileDownloader.cancel();
        }

        stopPlayer(player);
    }

    public void initData() {
        videoUrl = getIntent().getStringExtra(INTENT_EXTRA_KEY_VIDEO_URL);
        videoThumbnailUrl = getIntent().getStringExtra(INTENT_EXTRA_KEY_VIDEO_THUMBNAIL_URL);

        // A missing video address is treated as a programming error and crashes creation.
        if (TextUtils.isEmpty(videoUrl)) {
            throw new RuntimeException("videoUrl and videoLocalPath is empty");
        }

        // This must run before the default thumbnail is set below, because the loading state
        // replaces the thumbnail image with the loading drawable. Reversing the order would hide
        // the default thumbnail.
        statusChange(Status.LOADING);

        thumbnailView.setImageResource(AppResources.DrawableIds.defaultThumbnail);
        if (!TextUtils.isEmpty(videoThumbnailUrl)) {
            // Loads the thumbnail asynchronously as a bitmap. When it arrives, the view is first
            // resized to the image's aspect ratio and then the bitmap is shown.
            Glide.with(this)
                    .load(videoThumbnailUrl)
                    .asBitmap()
                    .format(DecodeFormat.PREFER_ARGB_8888)
                    .into(new SimpleTarget<Bitmap>() {

                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            int width = resource.getWidth();
                            int height = resource.getHeight();
                            scaleThumbnailView(width, height);
                            thumbnailView.setImageBitmap(resource);
                        }
                    });
        }

        //是否是网络视频
        if (videoUrl.startsWith("http")) {
            // Playback waits for the download. Success and failure both come back through the
            // callbacks set up in downloadVideoAndPlay.
            downloadVideoAndPlay(videoUrl);
        } else {
            //本地视频
            videoLocalPath = videoUrl;
            // PLAYING is applied first so the surface view becomes visible. Only then can its
            // surface be created and playback start.
            statusChange(Status.PLAYING);
            startPlayVideo(videoUrl);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    public void initListener() {
        // Any touch that no child consumes closes the viewer. Returning true consumes the whole
        // gesture.
        rootLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                finish();
                return true;
            }
        });

        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // This button is visible only in the RELOAD state, so clicking it restarts the download of
        // the original URL after a failure.
        reloadView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                statusChange(Status.LOADING);
                downloadVideoAndPlay(videoUrl);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        saveView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Storage permission is requested on every click. Saving happens only when all
                // requested permissions are granted.
                PermissionRequest.with(ShowVideoActivity.this)
                        .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .request(new PermissionCallback() {
                            @Override
                            public void hasPermission(List<String> granted, boolean isAll) {
                                if (isAll) {
                                    // videoLocalPath is already set at this point. The save button
                                    // appears only in PLAYING, which is entered after the path is
                                    // stored.
                                    saveVideo(videoLocalPath);
                                }
                            }

                            @Override
                            public void noPermission(List<String> denied, List<String> unRemidAgain, boolean quick) {
                                // Only a denial flagged as quick shows the permanently-denied
                                // toast; other denials pass silently.
                                if (quick) {
                                    Toast.makeText(ShowVideoActivity.this, "权限被永久拒绝了", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    public void saveVideoSuccessSnackBar(String localPath) {

    }

    public void saveVideoFailedSnackBar() {

    }

    /**
     * Cancels any previous downloader before replacing the field, so onDestroy and later reloads
     * act on the newest download. Results are posted to the main thread before any view is
     * touched.
     */
    private void downloadVideoAndPlay(final String videoRemoteUrl) {
        if (fileDownloader != null) {
            fileDownloader.cancel();
        }
        fileDownloader = new FileDownloader(videoRemoteUrl);
        fileDownloader.start(new FileDownloader.DownloadCallback() {
            @Override
            public void onSuccess(final String fileLocalPath) {
                // The save button reads this path.
                videoLocalPath = fileLocalPath;

                // Records the downloaded path against its remote URL through the resolver, before
                // playback is scheduled.
                VideoUrlResolver.forUrl(videoRemoteUrl).saveLocalPath(fileLocalPath, null);

                // View changes and playback are posted to the main looper because views may only
                // be changed on the UI thread.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        statusChange(Status.PLAYING);
                        startPlayVideo(fileLocalPath);
                    }
                });
            }

            @Override
            public void onError(Exception e) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // On failure, the reload button and a toast are shown. videoLocalPath
                        // keeps whatever value it had before.
                        statusChange(Status.RELOAD);
                        videoLoadFailedToast();
                    }
                });
            }
        });
    }

    /**
     * Custom toast placed at the top, one tenth of the screen height down: 192 pixels on a
     * 1920-pixel screen.
     */
    private void videoLoadFailedToast() {
        View toast_view = View.inflate(this, AppResources.Layout2.toastLayout, null);
        TextView toast_message = (TextView) toast_view.findViewById(AppResources.Id.toastMessage);
        toast_message.setText(getResources().getString(AppResources.StringRes.loadFailed));

        Toast toast = new Toast(this);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(toast_view);
        toast.setGravity(Gravity.TOP, 0, DensityUtils.getScreenHeight() / 10);
        toast.show();
    }

    /**
     * The single place that sets the visibility of every overlay. Only LOADING runs the spinner,
     * and only PLAYING shows the surface and the save button. The default branch cannot be reached
     * with the three enum values.
     */
    private void statusChange(Status status) {
        switch (status) {
            case LOADING:
                thumbnailView.setVisibility(View.VISIBLE);
                thumbnailView.setImageResource(AppResources.DrawableIds.loadingImage);
                // Hiding the surface view destroys its surface, and the surface callback then
                // releases the player.
                surfaceView.setVisibility(View.GONE);
                playLoadingAnimation();
                reloadView.setVisibility(View.GONE);
                saveView.setVisibility(View.GONE);
                break;
            case RELOAD:
                thumbnailView.setVisibility(View.VISIBLE);
                thumbnailView.setImageResource(AppResources.DrawableIds.reloadImage);
                surfaceView.setVisibility(View.GONE);
                stopLoadingAnimation();
                reloadView.setVisibility(View.VISIBLE);
                saveView.setVisibility(View.GONE);
                break;
            case PLAYING:
                thumbnailView.setVisibility(View.GONE);
                surfaceView.setVisibility(View.VISIBLE);
                stopLoadingAnimation();
                reloadView.setVisibility(View.GONE);
                saveView.setVisibility(View.VISIBLE);
                break;
            default:
                throw new RuntimeException("error status");
        }
    }

    /**
     * Fits the video inside the content area while keeping its aspect ratio. Example: a 1920x1080
     * video in a 1080x1920 area has ratio 1.78, which is above 0.56. So the width is 1080 and the
     * height is 1080*1080/1920 = 607.5, truncated to 607.
     */
    private void autoResizeSurfaceView(float videoWidth, float videoHeight) {
        float screenWidth = DensityUtils.getScreenWidth();
        float screenHeight = DensityUtils.getContentHeight(this);

        float newSurfaceViewWidth, newSurfaceViewHeight;
        if (videoWidth / videoHeight > screenWidth / screenHeight) {
            //按宽度缩放
            newSurfaceViewWidth = screenWidth;
            newSurfaceViewHeight = newSurfaceViewWidth * videoHeight / videoWidth;
        } else {
            //按高度缩放
            newSurfaceViewHeight = screenHeight;
            newSurfaceViewWidth = newSurfaceViewHeight * videoWidth / videoHeight;
        }

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) surfaceView.getLayoutParams();
        layoutParams.width = (int) newSurfaceViewWidth;
        layoutParams.height = (int) newSurfaceViewHeight;
        surfaceView.setLayoutParams(layoutParams);
    }

    private void scaleThumbnailView(int width, int height) {
        // Fills the screen width and derives the height from the given aspect ratio. Multiplying
        // by 1.0 keeps the arithmetic in double, so width times height cannot overflow int.
        // Example: a 400x300 image on a 1080-wide screen gives 1080*300/400 = 810.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) thumbnailView.getLayoutParams();
        layoutParams.width = DensityUtils.getScreenWidth();
        layoutParams.height = (int) (1.0 * layoutParams.width * height / width);

        thumbnailView.setLayoutParams(layoutParams);
    }

    /**
     * Each entry into LOADING loads a fresh animation instance from resources.
     */
    private void playLoadingAnimation() {
        Animation animation = AnimationUtils.loadAnimation(this, AppResources.Anim.loadingAnimation);
        loadingView.startAnimation(animation);
        loadingView.setVisibility(View.VISIBLE);
    }

    /**
     * Stops the spinner and removes it from the layout. Both RELOAD and PLAYING call this.
     */
    private void stopLoadingAnimation() {
        loadingView.clearAnimation();
        loadingView.setVisibility(View.GONE);
    }

    private void startPlayVideo(final String videoLocalPath) {
        //等SurfaceView可见以后才能调用场景内方法
        int videoWidth = -1;
        int videoHeight = -1;
        int rotationDegree = 0;

        // Reads width, height and rotation from the file's metadata. Missing keys fall back to the
        // 240x320 defaults and to rotation 0.
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoLocalPath);

            String videoWidthStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String videoHeightStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            String rotationDegreeStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);

            if (videoWidthStr == null) {
                videoWidthStr = String.valueOf(DEFAULT_VIDEO_WIDTH);
            }
            if (videoHeightStr == null) {
                videoHeightStr = String.valueOf(DEFAULT_VIDEO_HEIGHT);
            }
            if (rotationDegreeStr == null) {
                rotationDegreeStr = "0";
            }

            videoWidth = Integer.parseInt(videoWidthStr);
            videoHeight = Integer.parseInt(videoHeightStr);
            rotationDegree = Integer.parseInt(rotationDegreeStr);
        } catch (Exception e) {
            //do nothing
        } finally {
            // Errors on release are ignored so they cannot stop playback from being set up.
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }


        // A quarter-turn rotation means the stored frame is shown sideways, so width and height
        // swap: 1920x1080 at 90 degrees becomes 1080x1920.
        if (rotationDegree == 90 || rotationDegree == 270) {
            int temp = videoWidth;
            videoWidth = videoHeight;
            videoHeight = temp;
        }
        // Covers the -1 values left when reading or parsing the metadata fails part-way, and any
        // zero size. In either case both dimensions fall back to the defaults.
        if (videoWidth <= 0 || videoHeight <= 0) {
            videoWidth = DEFAULT_VIDEO_WIDTH;
            videoHeight = DEFAULT_VIDEO_HEIGHT;
        }

        autoResizeSurfaceView(videoWidth, videoHeight);

        mSurfaceHolder = surfaceView.getHolder();
        // The buffer takes the video's own pixel size, while the layout params set above control
        // its size on screen.
        mSurfaceHolder.setFixedSize(videoWidth, videoHeight);
        mSurfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

        // Playback starts only once the surface exists; surfaceCreated fires after the PLAYING
        // state has made the view visible. Losing the surface releases the player, and a recreated
        // surface starts a new player from the same path.
        mSurfaceHolder.addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                mSurfaceHolder = holder;
                startPlayer(videoLocalPath);
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                mSurfaceHolder = holder;
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                stopPlayer(player);
            }
        });
    }

    /**
     * Releases any previous player, then creates a prepared player for the file. A null result
     * from create means the file could not be opened, so the reload state is shown instead.
     */
    private void startPlayer(String videoLocalPath) {
        File videoFile = new File(videoLocalPath);

        if (player != null) {
            stopPlayer(player);
        }
        player = MediaPlayer.create(this, Uri.fromFile(videoFile));

        if (player == null) {
            videoLoadFailedToast();
            statusChange(Status.RELOAD);
            return;
        }

        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
            }
        });

        // Restarting on completion loops the video until the surface goes away or the activity is
        // destroyed.
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.start();
            }
        });

        // Shows the failure toast and the reload button, then releases the failed player.
        // Returning false reports the error as not handled.
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                videoLoadFailedToast();
                statusChange(Status.RELOAD);
                stopPlayer(mp);
                return false;
            }
        });

        // The holder is attached only if a surface callback has supplied one. When called from
        // surfaceCreated, that callback has already set it.
        if (mSurfaceHolder != null) {
            player.setDisplay(mSurfaceHolder);
        }
        player.start();
    }

    /**
     * Release that ignores null, shared by onDestroy, surface loss, error handling and player
     * replacement.
     */
    private void stopPlayer(MediaPlayer mediaPlayer) {
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }

    /**
     * Copies the played file through FileSaver and posts the result to the main thread. On
     * success, the handler receives the destination path.
     */
    private void saveVideo(String localVideoPath) {
        FileSaver fileSaver = new FileSaver();
        fileSaver.save(localVideoPath, new FileSaver.SaveCallback() {
            @Override
            public void onSuccess(final String dstFilePath) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        saveVideoSuccessSnackBar(dstFilePath);
                    }
                });
            }

            @Override
            public void onError(Exception e) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        saveVideoFailedSnackBar();
                    }
                });
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }
}
