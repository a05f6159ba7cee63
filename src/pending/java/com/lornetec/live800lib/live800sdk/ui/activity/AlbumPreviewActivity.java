/*
 * Shows one picture or video from the launching intent, full screen. onCreate binds the views,
 * reads the parcelable extra and picks a path by its runtime class. Pictures go into the PhotoView
 * through Glide, and a one-shot layout listener sets their zoom levels. Videos are first probed
 * with MediaMetadataRetriever, sized to fit the screen with rotation taken into account, and
 * played on a loop in the VideoView. Every failure path hides the VideoView and shows an error
 * icon in the PhotoView. Tapping the picture, touching the video or pressing the back button
 * closes the screen.
 */
package com.lornetec.live800lib.live800sdk.ui.activity;

import android.annotation.SuppressLint;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import com.lornetec.live800lib.config.ChatConfig;
import com.lornetec.live800lib.util.DensityUtils;
import com.lornetec.live800lib.live800sdk.ui.entity.BaseAlbumEntity;
import com.lornetec.live800lib.live800sdk.ui.entity.PictureEntity;
import com.lornetec.live800lib.live800sdk.ui.entity.VideoEntity;
import com.lornetec.live800sdk.AppResources;
import com.lornetec.third.StatusBar.StatusBarUtil;
import com.lornetec.third.glide.Glide;
import com.lornetec.third.photoview.OnViewTapListener;
import com.lornetec.third.photoview.PhotoView;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 相册预览界面
 */
@NBSInstrumented
public class AlbumPreviewActivity extends BaseActivity {
    /**
     * Intent extra key. Its value must be a PictureEntity or VideoEntity parcelable; a missing
     * value shows the picture error icon, and any other class makes onCreate throw.
     */
    public static final String KEY_ALBUM_ENTITY = "albumEntity";
    public NBSTraceUnit _nbs_trace;

    /**
     * Set once in onCreate; the preview methods cast it to the subtype that onCreate has already
     * checked.
     */
    private BaseAlbumEntity albumEntity;
    private RelativeLayout backBtn;
    private PhotoView previewPhotoView;
    private VideoView previewVideoView;

    private void loadImage(final PhotoView photoView, PictureEntity entity) {
        // The listener is registered before the load starts, so it is in place for the layout pass
        // after the drawable arrives. The zoom levels come from the entity's stated size, not the
        // decoded bitmap, and are applied even when the error drawable replaces a failed load.
        addAutoScalePhotoViewListener(photoView, entity.getPictureWidth(), entity.getPictureHeight());
        Glide.with(this).load(entity.getPicturePath()).error(errorImageResource(false)).dontAnimate().into(photoView);
    }

    private void showPicturePreview() {
        previewPhotoView.setVisibility(View.VISIBLE);
        previewVideoView.setVisibility(View.GONE);

        // Any tap on the picture closes the preview.
        previewPhotoView.setOnViewTapListener(new OnViewTapListener() {
            @Override
            public void onViewTap(View view, float x, float y) {
                finish();
            }
        });

        previewPhotoView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

        final PictureEntity pictureEntity = (PictureEntity) albumEntity;
        // An empty or null path skips loading and shows the picture error icon, scaled by that
        // icon's own size.
        if (TextUtils.isEmpty(pictureEntity.getPicturePath())) {
            showErrorImage(previewPhotoView, false);
        } else {
            loadImage(previewPhotoView, pictureEntity);
        }
    }

    /**
     * Fits the video box inside the screen while keeping its aspect ratio, by comparing
     * width-to-height ratios. Example with a 1080 by 1920 screen (ratio 0.5625): a 1920 by 1080
     * video has ratio 1.78, which is larger, so the box becomes 1080 wide and 1080*1080/1920 =
     * 607.5, truncated to 607, high. A 720 by 1280 video has an equal ratio, so the else branch
     * gives 1920*720/1280 = 1080 by 1920.
     */
    private void autoResizeVideoView(final VideoView videoView, float videoWidth, float videoHeight) {
        float screenWidth = DensityUtils.getScreenWidth();
        float screenHeight = DensityUtils.getScreenHeight();
        float targetWidth, targetHeight;


        if (videoWidth / videoHeight > screenWidth / screenHeight) {
            targetWidth = screenWidth;
            targetHeight = screenWidth * videoHeight / videoWidth;
        } else {
            targetWidth = screenHeight * videoWidth / videoHeight;
            targetHeight = screenHeight;
        }

        // The view's existing LayoutParams object is changed in place.
        ViewGroup.LayoutParams p = videoView.getLayoutParams();
        p.width = (int) targetWidth;
        p.height = (int) targetHeight;
    }

    @SuppressLint("ClickableViewAccessibility")
    private void showVideoPreview() {
        final VideoEntity videoEntity = (VideoEntity) albumEntity;
        // Without a path nothing is probed or played, and the PhotoView shows the video error
        // icon.
        if (TextUtils.isEmpty(videoEntity.getVideoPath())) {
            previewPhotoView.setVisibility(View.VISIBLE);
            previewVideoView.setVisibility(View.GONE);

            showErrorImage(previewPhotoView, true);
            return;
        }

        previewPhotoView.setVisibility(View.GONE);
        previewVideoView.setVisibility(View.VISIBLE);

        // The retriever only checks that the source opens and reads its rotation; the width and
        // height come from the entity.
        MediaMetadataRetriever retr = new MediaMetadataRetriever();
        String rotation;
        try {
            retr.setDataSource(this, Uri.parse(videoEntity.getVideoPath()));
            rotation = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
        } catch (RuntimeException e) {
            previewPhotoView.setVisibility(View.VISIBLE);
            previewVideoView.setVisibility(View.GONE);

            showErrorImage(previewPhotoView, true);
            return;
        } finally {
            // Release runs on both the success and failure paths. Any exception from it is
            // dropped, so it cannot replace the outcome above.
            try {
                retr.release();
            } catch (Exception ignored) {
            }
        }
        // Missing rotation metadata counts as 0 degrees.
        int degrees = Integer.parseInt(TextUtils.isEmpty(rotation) ? "0" : rotation);
        int videoWidth = videoEntity.getVideoWidth();
        int videoHeight = videoEntity.getVideoHeight();
        // For quarter-turn rotations the stored size is swapped, so a 1920 by 1080 entity with
        // rotation 90 is fitted as a 1080 by 1920 portrait video.
        if (degrees == 90 || degrees == 270) {
            int temp = videoHeight;
            videoHeight = videoWidth;
            videoWidth = temp;
        }

        autoResizeVideoView(previewVideoView, videoWidth, videoHeight);

        previewVideoView.setVideoPath(videoEntity.getVideoPath());
        // Called before the player is prepared, so VideoView keeps the position and applies it
        // once preparation finishes.
        previewVideoView.seekTo(0);

        previewVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Playback starts only after preparation finishes, then repeats until the screen
                // closes.
                mp.start();
                mp.setLooping(true);
            }
        });

        previewVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                previewPhotoView.setVisibility(View.VISIBLE);
                previewVideoView.setVisibility(View.GONE);

                showErrorImage(previewPhotoView, true);
                // Returning true marks the error as handled, so VideoView does not run its own
                // error handling.
                return true;
            }
        });

        previewVideoView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Any touch event, including the first down event, closes the screen and is
                // consumed.
                finish();
                return true;
            }
        });
    }

    /**
     * Video failures use the alternate icon; picture failures and a missing entity use the regular
     * one.
     */
    private int errorImageResource(boolean isVedio) {
        int resId;
        if (isVedio) {
            resId = AppResources.Drawable.errorIconAlt;
        } else {
            resId = AppResources.Drawable.errorIcon;
        }
        return resId;
    }

    private void showErrorImage(final PhotoView photoView, boolean isVedio) {
        Glide.with(this).load(errorImageResource(isVedio)).dontAnimate().into(photoView);

        // A bounds-only decode fills outWidth and outHeight without allocating a bitmap, which
        // gives the icon's size for the zoom levels. If that decode fails, the sizes are
        // non-positive and autoScale leaves the scale alone.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        NBSBitmapFactoryInstrumentation.decodeResource(this.getResources(), errorImageResource(isVedio), options);

        addAutoScalePhotoViewListener(photoView, options.outWidth, options.outHeight);
    }

    /**
     * The listener waits for the shown image (setting it resets PhotoView's scale), then scales
     * once and removes itself. Nothing is registered for a null view.
     */
    private void addAutoScalePhotoViewListener(final PhotoView photoView, final int imageWidth, final int imageHeight) {
        if (photoView == null) {
            return;
        }

        photoView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (photoView.getDrawable() == null) {
                    return;
                }
                // The listener is removed before scaling, so later layout passes, such as those
                // caused by the scale change, do not run it again.
                photoView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                autoScale(photoView, imageWidth, imageHeight);
            }
        });
    }

    /**
     * Chooses zoom levels so a small image starts at about a third of the screen. Each ratio is a
     * third of the screen size divided by the image size. Only when both exceed 1 (the image is
     * under a third of the screen both ways) does the larger ratio become the start scale, with
     * 1.75 and 3 times it as the middle and maximum levels. Example on a 1080 by 1920 screen with
     * a 100 by 200 image: 3.6 and 3.2 give levels 3.6, 6.3 and 10.8. Larger images get 1, 1.75 and
     * 3 and start at 1.
     */
    private void autoScale(PhotoView photoView, int w, int h) {
        // Non-positive sizes leave PhotoView's current scale untouched.
        if (photoView == null || w <= 0 || h <= 0) {
            return;
        }
        float dw = DensityUtils.getScreenWidth();
        float dh = DensityUtils.getScreenHeight();
        float initScale, middleScale, maxScale;
        float targetWidthScale = dw / 3 / w;
        float targetHeightScale = dh / 3 / h;
        if (targetWidthScale > 1 && targetHeightScale > 1) {
            if (targetWidthScale > targetHeightScale) {
                initScale = (targetWidthScale > 1) ? targetWidthScale : 1;
            } else {
                initScale = (targetHeightScale > 1) ? targetHeightScale : 1;
            }
            middleScale = 1.75f * initScale;
            maxScale = 3f * initScale;
            photoView.setScaleLevels(initScale, middleScale, maxScale);
            photoView.setScale(initScale);
        } else {
            photoView.setScaleLevels(1.0f, 1.75f, 3f);
            photoView.setScale(1.0f);
        }
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        // 设置状态栏颜色
        StatusBarUtil.setColor(AlbumPreviewActivity.this, Color.parseColor("#202020"), 0);
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(AppResources.Layout.activityAlbumPreview);

        // The views are bound before the dispatch below because every preview path uses them.
        backBtn = findViewById(AppResources.Id.albumPreviewBack);
        previewPhotoView = findViewById(AppResources.Id.albumPreviewPhoto);
        previewVideoView = findViewById(AppResources.Id.albumPreviewVideo);

        ImageView backIcon = findViewById(AppResources.Id.albumPreviewBackIcon);
        backIcon.setImageResource(ChatConfig.getInstance().backIcon);

        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        albumEntity = getIntent().getParcelableExtra(KEY_ALBUM_ENTITY);
        if (albumEntity == null) {
            showErrorImage(previewPhotoView, false);
        } else if (albumEntity instanceof PictureEntity) {
            showPicturePreview();
        } else if (albumEntity instanceof VideoEntity) {
            showVideoPreview();
        } else {
            // The instrumentation end hook runs before the throw, so the create trace is closed
            // even though creation fails.
            RuntimeException e = new RuntimeException("unknown entity, class=" + albumEntity.getClass().getName());
            NBSAppInstrumentation.activityCreateEndIns();
            throw e;
        }
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
