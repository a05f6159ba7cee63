/*
 * An EditText that draws its own floating label, an optional red dot and a bottom underline, and
 * clears the standard hint on every draw. A float named fraction drives the label: at 0 the label
 * sits on the text line at full text size, and at 1 it sits small above the text. onTextChanged
 * animates fraction through an ObjectAnimator, which calls setFraction, which redraws.
 * setUseLabelView reserves top padding so the raised label has room.
 */
package com.lornetec.live800lib.sdk.visitorcollection.widget;

import annotation.ColorValue;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatEditText;

public class MaterialEditText extends AppCompatEditText {

    private Paint redPointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private TextPaint labelPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private Paint underlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private Paint.FontMetrics textFontMetrics = new Paint.FontMetrics();
    private Paint.FontMetrics labelFontMetrics = new Paint.FontMetrics();

    private float redPointRadius = dpToPx(2);
    private boolean labelShown = false;
    /**
     * This animator runs from 1 to 0 through setFraction. start() lowers the label and reverse()
     * raises it.
     */
    private ObjectAnimator fractionAnimator = ObjectAnimator.ofFloat(this, "fraction", 1f, 0f);
    /**
     * The value runs from 0 (label on the text line) to 1 (label raised and small).
     */
    private float fraction = 0f;

    private boolean useLabelView = true;
    private String labelText = "输入文本";
    private int labelTextColor = Color.parseColor("#888888");
    /**
     * The initial underline color is the hint color read while the object is being built.
     */
    private int underlineColor = getCurrentHintTextColor();
    private boolean showRedPoint = false;
    private float labelX = dpToPx(6);
    private float labelTextSize = spToPx(12);
    private float labelGap = dpToPx(6);
    private float horizontalPadding = dpToPx(6);
    private float bottomPadding = dpToPx(3);

    public MaterialEditText(Context context) {
        super(context);

        labelPaint.setTextSize(labelTextSize);
        labelPaint.setStyle(Paint.Style.FILL);
        labelPaint.setTextAlign(Paint.Align.LEFT);
        labelPaint.getFontMetrics(labelFontMetrics);

        redPointPaint.setColor(Color.RED);

        // Font metrics of the text paint at its size when this view is constructed; the red dot
        // position is based on them.
        getPaint().getFontMetrics(textFontMetrics);

        underlinePaint.setColor(Color.RED);
        underlinePaint.setStrokeWidth(dpToPx(1));

        // The constructor enables the label, which adds label space to the top padding.
        setUseLabelView(true);
    }

    public MaterialEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

        labelPaint.setTextSize(labelTextSize);
        labelPaint.setStyle(Paint.Style.FILL);
        labelPaint.setTextAlign(Paint.Align.LEFT);
        labelPaint.getFontMetrics(labelFontMetrics);

        redPointPaint.setColor(Color.RED);

        getPaint().getFontMetrics(textFontMetrics);

        underlinePaint.setColor(Color.RED);
        underlinePaint.setStrokeWidth(dpToPx(1));

        setUseLabelView(true);
    }

    public MaterialEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        labelPaint.setTextSize(labelTextSize);
        labelPaint.setStyle(Paint.Style.FILL);
        labelPaint.setTextAlign(Paint.Align.LEFT);
        labelPaint.getFontMetrics(labelFontMetrics);

        redPointPaint.setColor(Color.RED);

        getPaint().getFontMetrics(textFontMetrics);

        underlinePaint.setColor(Color.RED);
        underlinePaint.setStrokeWidth(dpToPx(1));

        setUseLabelView(true);
    }

    private float spToPx(float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, Resources.getSystem().getDisplayMetrics());
    }

    private float dpToPx(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    public float getFraction() {
        return fraction;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The hint is removed so the drawn label takes its place. After the first draw the hint
        // stays null.
        if (!TextUtils.isEmpty(getHint())) {
            setHint(null);
        }

        super.onDraw(canvas);

        if (useLabelView && !TextUtils.isEmpty(labelText)) {
            float sizeDiff = getTextSize() - labelTextSize;
            // The size goes from the full text size at fraction 0 down to labelTextSize at
            // fraction 1.
            labelPaint.setTextSize(labelTextSize + sizeDiff * (1 - fraction));
            labelPaint.setColor(labelTextColor);
            float labelOffsetPxY = labelGap + getTextSize();
            // The label is shortened in the middle to fit the view width. Its baseline moves from
            // labelGap + textSize + labelTextSize at fraction 0 to labelTextSize at fraction 1.
            canvas.drawText(TextUtils.ellipsize(labelText, labelPaint, (float) getWidth(), TextUtils.TruncateAt.MIDDLE).toString(), labelX, labelOffsetPxY * (1 - fraction) + labelTextSize, labelPaint);
            if (showRedPoint) {
                // 仅计算文本高度
                float textCenterY1 = getPaddingTop() + (textFontMetrics.descent - textFontMetrics.ascent) / 2.0f;
                // The dot sits at x = radius so it touches the left edge. Its y moves from the
                // label's centre at fraction 1 to the text-line centre plus one radius at fraction
                // 0.
                float labelCenterY1 = labelTextSize / 2.0f + redPointRadius;
                canvas.drawCircle(redPointRadius, labelCenterY1 + (textCenterY1 + redPointRadius - labelCenterY1) * (1 - fraction), redPointRadius, redPointPaint);
            }

        }

        // 绘制下划线
        underlinePaint.setColor(underlineColor);
        // The underline spans the full width, 1dp above the bottom edge. Its color is set on every
        // draw, so the red set in the constructor never shows.
        canvas.drawLine(0, getHeight() - dpToPx(1), getWidth(), getHeight() - dpToPx(1), underlinePaint);
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // While the view is disabled, the label jumps straight to its end position with no
        // animation.
        if (!isEnabled()) {
            fraction = TextUtils.isEmpty(getText()) ? 0 : 1;
            labelShown = !TextUtils.isEmpty(getText());
            return;
        }
        if (useLabelView) {
            // labelShown ensures each state change starts the animator only once, whatever number
            // of edits lead to it.
            if (labelShown && TextUtils.isEmpty(getText())) {
                labelShown = false;
                fractionAnimator.start();
            } else if (!labelShown && !TextUtils.isEmpty(getText())) {
                labelShown = true;
                fractionAnimator.reverse();
            }
        }
    }

    /**
     * Called by fractionAnimator on every frame; invalidate triggers the redraw.
     */
    public void setFraction(float fraction) {
        this.fraction = fraction;
        invalidate();
    }

    public void setLabelText(String labelText) {
        // Takes effect on the next redraw, since nothing here calls invalidate.
        this.labelText = labelText;
    }

    public void setLabelTextColor(@ColorValue int labelTextColor) {
        this.labelTextColor = labelTextColor;
        invalidate();
    }

    public void setShowRedPoint(boolean require) {
        this.showRedPoint = require;
        invalidate();
    }

    public void setUnderlineColor(@ColorValue int underlineColor) {
        this.underlineColor = underlineColor;
        invalidate();
    }

    public void setUseLabelView(boolean useLabelView) {
        this.useLabelView = useLabelView;
        int left = (int) horizontalPadding;
        // The padding is computed from the current top padding, so each call shifts it by
        // labelTextSize + labelGap. For example, at density 2 that is 24 + 12, so 0 becomes 36.
        // Left and bottom are set to fixed values, and right is kept.
        float topDist = useLabelView ? (getPaddingTop() + labelTextSize + labelGap) : (getPaddingTop() - labelTextSize - labelGap);
        int top = (int) topDist;
        int right = getPaddingRight();
        int bottom = (int) bottomPadding;
        setPadding(left, top, right, bottom);
        invalidate();
    }
}
