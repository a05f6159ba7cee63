/*
 * Draws a square ring-shaped progress indicator with the percentage as centred text. onDraw paints
 * three layers in order with one shared Paint: a faint full circle, a brighter arc for the current
 * progress, then the text. The drawing depends only on progress. setProgress keeps progress
 * between 0 and 1 and redraws only when the value changes. The view must be laid out with equal
 * width and height, or drawing throws.
 */
package com.lornetec.live800lib.live800sdk.ui.view;

import annotation.ExposedApi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.lornetec.live800lib.util.DensityUtils;

import java.util.Locale;

/**
 * CircleProgress: 进度条
 *
 */

public class CircleProgress extends View {
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF progressRectF = new RectF();
    private Paint.FontMetrics fontMetrics = new Paint.FontMetrics();

    /**
     * Ring thickness in pixels. It is also used to inset the circle and the arc so the stroke
     * stays inside the view bounds.
     */
    private int strokeWidth = DensityUtils.dp2px(4f);

    private int strokeBgColor = Color.parseColor("#66ffffff");

    private int strokeColor = Color.parseColor("#ffffff");

    private int textColor = Color.parseColor("#ffffff");

    private float textSize = DensityUtils.sp2px(14f);

    /**
     * Fraction from 0 to 1. The default of 0.751 shows as "75%", because the text rounds to a
     * whole percent.
     */
    private float progress = 0.751f;

    public CircleProgress(Context context) {
        super(context);
    }

    public CircleProgress(Context context, @ExposedApi AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleProgress(Context context, @ExposedApi AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public float getProgress() {
        return progress;
    }

    @Override
    public void onDraw(Canvas canvas) {
        int viewWidth = getWidth();
        int viewHeight = getHeight();

        // This throws on every draw where the laid-out size is not square. The circle radius comes
        // from the width and the arc box from both sides, so they would not match otherwise.
        if (viewWidth != viewHeight) {
            throw new IllegalArgumentException("viewWidth must equals viewHeight.");
        }

        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);

        float cx = viewWidth / 2f;
        float cy = viewHeight / 2f;

        //draw back stroke circle
        paint.setColor(strokeBgColor);
        // The radius is reduced by half the stroke so the stroke's outer edge touches the view
        // edge instead of being clipped.
        float radius = cx - strokeWidth / 2f;
        canvas.drawCircle(cx, cy, radius, paint);

        //draw progress stroke arc
        paint.setColor(strokeColor);
        progressRectF.left = strokeWidth / 2f;
        progressRectF.top = strokeWidth / 2f;
        progressRectF.right = viewWidth - strokeWidth / 2f;
        progressRectF.bottom = viewHeight - strokeWidth / 2f;
        // The arc starts at -90 degrees, which is 12 o'clock, and sweeps clockwise by 360 times
        // progress. For example, progress 0.25 sweeps 90 degrees, to 3 o'clock.
        canvas.drawArc(progressRectF, -90, 360 * progress, false, paint);

        //draw progress text
        paint.setColor(textColor);
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setStyle(Paint.Style.FILL);
        paint.getFontMetrics(fontMetrics);
        // Ascent is negative, so subtracting the average of descent and ascent moves the baseline
        // down. This places the middle of the glyph box on cy.
        float baseline = cy - (fontMetrics.descent + fontMetrics.ascent) / 2;
        String progressText = String.format(Locale.US, "%.0f%%", progress * 100);
        canvas.drawText(progressText, cx, baseline, paint);
    }

    public void setProgress(float progress) {
        // Out-of-range input is clamped: for example, -0.2 becomes 0 and 1.5 becomes 1.
        if (progress < 0) {
            progress = 0;
        } else if (progress > 1) {
            progress = 1;
        }
        if (this.progress != progress) {
            this.progress = progress;
            invalidate();
        }
    }
}
