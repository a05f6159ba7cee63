/*
 * Displays one local image file, whose path arrives as the "imageUrl" intent extra, in a zoomable
 * PhotoView under a custom action bar, with a button that saves the decoded bitmap. onCreate
 * throws on paths starting with "http". It sends other paths through loadImageWithPath, which
 * checks the file, and then loadImageWithUrl, which starts two Glide loads from one request. The
 * bitmap load fills mBitmap and reveals the save button, while the display load puts the image
 * into the view. A layout listener added beforehand waits until both have landed and then calls
 * autoScale once.
 */
package com.lornetec.live800lib.live800sdk.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.lornetec.live800lib.utils.ImageSaver;
import com.lornetec.live800lib.utils.ImageUtils;
import com.lornetec.live800lib.live800sdk.ui.view.actionbar.ActionbarView1;
import com.lornetec.live800sdk.AppResources;
import com.lornetec.third.glide.DrawableTypeRequest;
import com.lornetec.third.glide.Glide;
import com.lornetec.third.glide.load.DecodeFormat;
import com.lornetec.third.glide.load.engine.DiskCacheStrategy;
import com.lornetec.third.glide.request.animation.GlideAnimation;
import com.lornetec.third.glide.request.target.SimpleTarget;
import com.lornetec.third.photoview.PhotoView;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;

/**
 * 图片查看页面
 */
@NBSInstrumented
public class ImageViewActivity extends BaseActivity {
    public NBSTraceUnit _nbs_trace;

    private LinearLayout contentLayout = null;
    private ActionbarView1 actionbarView = null;


    private PhotoView mImageView;

    /**
     * Decoded copy of the shown image, set only by the bitmap load in loadImageWithUrl. It gates
     * both the save button and the auto-scale listener, and stays null if the file is missing or
     * the load never succeeds.
     */
    private Bitmap mBitmap;

    private String imageUrl = null;

    private ImageView downloadImageView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android rejects window features requested after
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);// 不显示标题栏
        setContentView(AppResources.Layout2.activity_image_view);
        Intent intent = getIntent();
        imageUrl = intent.getStringExtra("imageUrl");

        contentLayout = (LinearLayout) findViewById(AppResources.Id.content_layout);

        /**标题栏设置*/
        actionbarView = new ActionbarView1(this);
        actionbarView.titleTv.setText(getString(AppResources.StringRes.image_view_title));
        actionbarView.userBtn.setVisibility(View.GONE);
        // Index 0 puts the action bar above the layout's existing children.
        contentLayout.addView(actionbarView, 0);

        mImageView = (PhotoView) findViewById(AppResources.Id.photo_view);

        mImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

        // An absent or empty extra shows the error placeholder and leaves mBitmap null, so the
        // save button then does nothing.
        if (TextUtils.isEmpty(imageUrl)) {
            mImageView.setImageResource(AppResources.DrawableIds.image_error);
        } else {
            if (imageUrl.startsWith("http")) {
                RuntimeException e = new RuntimeException("cannot support image path with http protocol.");
                // The create trace is closed here because the end call at the bottom of onCreate
                // is never reached once the exception is thrown; the activity fails to start.
                NBSAppInstrumentation.activityCreateEndIns();
                throw e;
            } else {
                loadImageWithPath(mImageView, imageUrl);
            }
        }

        downloadImageView = (ImageView) findViewById(AppResources.Id.download_image);

        downloadImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                // A click before the bitmap has loaded only records the tracking events. A save
                // attempt reports its result with a short toast.
                if (mBitmap != null) {
                    ImageSaver.saveBitmap(ImageViewActivity.this, mBitmap, new ImageSaver.SaveCallback() {
                        @Override
                        public void onSaveError() {
                            Toast.makeText(ImageViewActivity.this, "失败", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onSaveSuccess() {
                            Toast.makeText(ImageViewActivity.this, "成功", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // Each tracing hook wraps the base lifecycle call: the begin call runs before it and the
        // end call after it.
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
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

    /**
     * 从本地加载图片
     *
     * @param url 图片地址
     */
    private void loadImageWithPath(PhotoView photoView, String url) {
        if (!TextUtils.isEmpty(url)) {
            File file = new File(url);
            // A missing or zero-length file shows the placeholder instead of handing Glide a path
            // it cannot read.
            if (file.exists() && file.length() > 0) {
                // 图片类型为 4 时按 GIF 动图加载
                loadImageWithUrl(photoView, url, 4 == ImageUtils.getImageType(url));
            } else {
                showErrorImage(photoView);
            }
        } else {
            showErrorImage(photoView);
        }
    }

    /**
     * 加载图片
     *
     * @param url 图片地址
     * @param isGif 图片是否为GIF动图
     */
    private void loadImageWithUrl(PhotoView photoView, final String url, boolean isGif) {
        if (!TextUtils.isEmpty(url)) {
            // The listener is attached before either load starts, so it sees the layout passes
            // that follow the image being set.
            addAutoScalePhotoViewListener(photoView);

            // One request feeds two loads: asBitmap builds the bitmap load into a SimpleTarget,
            // and the original request is then reused for the on-screen load.
            DrawableTypeRequest<String> request = Glide.with(this).load(url);
            request.asBitmap()
                    .format(DecodeFormat.PREFER_ARGB_8888)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            mBitmap = resource;
                            downloadImageView.setVisibility(View.VISIBLE);
                        }
                    });
            // GIFs keep their source data in the disk cache and play as animations, while other
            // images use the default cache. Both paths skip the fade-in so the drawable is set at
            // once, and both show the placeholder on failure.
            if (isGif) {
                request
                        .asGif()
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .error(errorImageResource())
                        .dontAnimate()
                        .into(photoView);
            } else {
                request
                        .error(errorImageResource())
                        .dontAnimate()
                        .into(photoView);
            }
        } else {
            showErrorImage(photoView);
        }
    }

    /**
     * 获取当前加载失败展示的占位图的资源ID。
     */
    private int errorImageResource() {
        return AppResources.DrawableIds.image_error;
    }

    /**
     * 显示失败时的占位图
     */
    private void showErrorImage(PhotoView photoView) {
        // Going through Glide rather than setting the resource directly lets this load replace any
        // request already bound to the view.
        Glide.with(this).load(errorImageResource()).dontAnimate()
                .into(photoView);
    }

    private void addAutoScalePhotoViewListener(final PhotoView photoView) {
        if(photoView == null)
            return;

        photoView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {// 布局完成后根据图片尺寸设置缩放级别
            @Override
            public void onGlobalLayout() {
                // Does nothing until the bitmap load has delivered mBitmap and the shown image is
                // set (setting it resets PhotoView's scale), then scales once and removes itself.
                if(mBitmap == null || photoView.getDrawable() == null)
                    return;

                photoView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                autoScale(photoView, mBitmap.getWidth(), mBitmap.getHeight());
            }
        });
    }
    /**
     * PhotoView根据屏幕宽高以及图片原始宽高设置合适的缩放级别
     */
    private void autoScale(PhotoView photoView, int imgWidth, int imgHeight) {
        if(photoView == null || imgWidth <= 0 || imgHeight <= 0) {
            return;
        }

        float defaultScale;// PhotoView默认的缩放级别
        float widthScale;
        float heightScale;
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        Point outSize = new Point();
        defaultDisplay.getSize(outSize);
        int windowWidth = outSize.x;
        int windowHeight = outSize.y;

        // The integer division runs before the cast, so on a 1080x1920 screen the thresholds are
        // 360 and 320 pixels. A 100x100 image gives widthScale 3.6 and heightScale 3.2.
        widthScale = (float) (windowWidth / 3) / imgWidth;
        heightScale = (float) (windowHeight / 6) / imgHeight;

        // 图片的宽小于屏幕宽的1/3且高小于屏幕高的1/6，需要放大图片
        if(widthScale > 1.0f && heightScale > 1.0f) {
            // The larger ratio wins, so the 100x100 image opens at 3.6 with zoom levels 3.6, 6.3
            // and 10.8. A 500x100 image gives widthScale 0.72 and goes to the else branch instead.
            if(widthScale > heightScale) {
                defaultScale = widthScale > 1.0f ? widthScale : 1.0f;
            } else {
                defaultScale = heightScale > 1.0f ? heightScale : 1.0f;
            }
            // The levels are minimum, medium and maximum; they are set before setScale so the
            // chosen default is also the smallest zoom.
            photoView.setScaleLevels(defaultScale, 1.75f * defaultScale, 3.0f * defaultScale);
            photoView.setScale(defaultScale);
        } else {// 直接显示原图片
            // Larger images open at their natural size and can be zoomed up to 3x.
            photoView.setScaleLevels(1.0f, 1.75f, 3.0f);
            photoView.setScale(1.0f);
        }
    }


}
