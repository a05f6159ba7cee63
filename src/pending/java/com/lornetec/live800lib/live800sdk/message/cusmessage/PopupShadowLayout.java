/*
 * Frame that draws a soft drop shadow around its children as a bitmap background. The constructor
 * reads shadowCount from styled attributes, and initView pads the content inward so children sit
 * inside the shadow margin. Whenever the view gets a positive size, onSizeChanged renders one or
 * two transparent rounded rectangles with shadow layers into a quarter-size bitmap. It sets that
 * bitmap as the background, and the BitmapDrawable draws it stretched to the view's bounds. The
 * same two Paint objects are reconfigured on every render.
 */
package com.lornetec.live800lib.live800sdk.message.cusmessage;

import annotations.ExposedApi;
import annotations.NonNull;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.lornetec.live800lib.util.DensityUtils;
import com.lornetec.live800sdk.AppResources;

public class PopupShadowLayout extends FrameLayout {

    /**
     * Number of shadow layers. A value of 1 draws only the first shadow, and any value above 1
     * also draws the second. The styled attribute replaces this default of 2.
     */
    private int shadowCount = 2;
    private int shadowLimit = DensityUtils.dp2px(5.0F);//阴影的范围
    private int cornerRadius = DensityUtils.dp2px(2.0F);//矩形的圆角
    private int shadowColor = Color.parseColor("#24000000");//阴影色
    private int offsetY = DensityUtils.dp2px(2.0F);//Y轴偏移量

    /**
     * The second layer has its own spread, colour and vertical offset, and is used only when
     * shadowCount is above 1.
     */
    private int mShadowLimit2 = DensityUtils.dp2px(3.0F);//阴影的范围
    private int mShadowColor2 = Color.parseColor("#16000000");//阴影色
    private int offsetY2 = DensityUtils.dp2px(1.0F);//Y轴偏移量

    private Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint shadowPaint2 = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PopupShadowLayout(@NonNull Context context) {
        this(context, null);
    }

    public PopupShadowLayout(@NonNull Context context, @ExposedApi AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PopupShadowLayout(@NonNull Context context, @ExposedApi AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        final TypedArray a = context.obtainStyledAttributes(attrs, AppResources.Styleable.PopupShadowLayout);
        shadowCount = a.getInteger(AppResources.Styleable.PopupShadowLayout_shadowCount, 2);
        a.recycle();

        initView();

    }

    /**
     * Padding equals the shadow spread on the sides, and the spread plus the absolute Y offset on
     * top and bottom. For example, a 15 px spread and a 6 px offset give 15 px left and right and
     * 21 px top and bottom.
     */
    public void initView() {


        int mExpandX = shadowLimit;
        int mExpandY = shadowLimit + Math.abs(offsetY);


        //        为了实现内部绘制padding
        setPadding(mExpandX, mExpandY, mExpandX, mExpandY);

    }

    private Bitmap createShadowBitmap(int shadowWidth, int shadowHeight) {

        int radius = cornerRadius;

        // Sizes, radii, spreads and offsets are all divided by the same factor, so their
        // proportions hold when the drawable scales the small bitmap back up to the view.
        int zoom = 4;

        // 性能优化,缩小4倍
        float scendOffsetY = offsetY / (float) zoom;
        float scendCorner = radius / (float) zoom;
        float scendShadowLimit = shadowLimit / (float) zoom;
        float scendShadowLimit2 = mShadowLimit2 / (float) zoom;
        float offsetY2 = this.offsetY2 / (float) zoom;

        int shadowWidth1 = shadowWidth / zoom;
        // Integer division gives 0 for any side under 4 px, and Bitmap.createBitmap rejects a zero
        // dimension, so each side is clamped to at least 1.
        if (shadowWidth1 == 0) {
            shadowWidth1 = 1;
        }
        int shadowHeight1 = shadowHeight / zoom;
        if (shadowHeight1 == 0) {
            shadowHeight1 = 1;
        }
        Bitmap shadowBitmap = Bitmap.createBitmap(shadowWidth1,
                shadowHeight1, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(shadowBitmap);


        //按照原圆角边绘制
        RectF rectF = new RectF(scendShadowLimit, scendShadowLimit,
                shadowWidth1 - scendShadowLimit, shadowHeight1 - scendShadowLimit);
        RectF rectF2 = new RectF(scendShadowLimit2, scendShadowLimit2,
                shadowWidth1 - scendShadowLimit2, shadowHeight1 - scendShadowLimit2);

        // Each rectangle is inset by its own scaled spread, then has its top and bottom pulled in
        // by its scaled offset. For example, a 400 x 200 view with a 15 px spread and a 6 px
        // offset gives a 100 x 50 bitmap. Its first rectangle runs from (3.75, 5.25) to (96.25,
        // 44.75).
        rectF.top += scendOffsetY;
        rectF.bottom -= scendOffsetY;

        rectF2.top += offsetY2;
        rectF2.bottom -= offsetY2;

        //云层透明处理
        shadowPaint.setColor(Color.TRANSPARENT);
        // The fill colour is transparent, so only the shadow layers around the rectangles show.
        shadowPaint2.setColor(Color.TRANSPARENT);

        // The layout editor preview skips the shadow layers, so there the rectangles are drawn
        // with the transparent fill only.
        if (!isInEditMode()) {
            //云层透明处理
            shadowPaint.setShadowLayer(scendShadowLimit / 2, //模糊尺寸，模糊的范围，模糊范围越大，阴影的范围也就越大
                    0,//阴影x轴偏移量
                    scendOffsetY,//阴影Y轴偏移量
                    shadowColor);

            shadowPaint2.setShadowLayer(scendShadowLimit2 / 2, //模糊尺寸，模糊的范围，模糊范围越大，阴影的范围也就越大
                    0,//阴影x轴偏移量
                    offsetY2,//阴影Y轴偏移量
                    mShadowColor2);
        }

        canvas.drawRoundRect(rectF, //RectF对象
                scendCorner,//x轴的圆角
                scendCorner,//y轴的圆角
                shadowPaint);

        if (shadowCount > 1) {
            canvas.drawRoundRect(rectF2, //RectF对象
                    scendCorner,//x轴的圆角
                    scendCorner,//y轴的圆角
                    shadowPaint2);
        }

        return shadowBitmap;

    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only positive sizes build a shadow. Each such change allocates a new bitmap and replaces
        // the previous background.
        if (w > 0 && h > 0) {
            setBackgroundCompat(w, h);
        }
    }

    /**
     * Renders for the size passed in rather than the view's current size. The bitmap is built at
     * quarter size and scaled by the drawable.
     */
    public void setBackgroundCompat(int w, int h) {
        Bitmap bitmap = createShadowBitmap(w, h);
        Drawable drawable = new BitmapDrawable(getResources(), bitmap);
        setBackground(drawable);
    }
}
