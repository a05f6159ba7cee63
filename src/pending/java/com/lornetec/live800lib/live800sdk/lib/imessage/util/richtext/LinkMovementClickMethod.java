/*
 * Makes ClickableSpan taps in a TextView fire only when the finger lifts within a second of
 * pressing, and reports to an optional ViewClickListener whether the touch hit a span.
 * onTouchEvent maps each DOWN and UP event to a character offset. On DOWN over a span it selects
 * the span and records the time, and on UP it fires the span. It also sets the listener's flag,
 * and ViewClickListener.onClick then skips its own clicked callback while that flag is set.
 */
package com.lornetec.live800lib.live800sdk.lib.imessage.util.richtext;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 只在按下后短时间内抬起时响应ClickableSpan的点击，
 * 并告知ViewClickListener本次触摸是否落在ClickableSpan上
 */
public class LinkMovementClickMethod extends LinkMovementMethod {

    /**
     * 按下到抬起的最大间隔，超过则不响应ClickableSpan的点击
     */
    private static final long CLICK_DELAY = 1000;
    /**
     * Optional; it stays null for the shared instance from getInstance, so that instance never
     * reports span hits to a listener.
     */
    private ViewClickListener clickListener;
    /**
     * Time of the last DOWN that landed on a span; every TextView using the same instance shares
     * it.
     */
    private long lastClickTime;
    private static LinkMovementClickMethod sInstance;

    public LinkMovementClickMethod() {
        super();
    }

    public LinkMovementClickMethod(ViewClickListener clickListener) {
        super();
        this.clickListener = clickListener;
    }

    /**
     * Lazily created shared instance without a listener; RichTextProcessor.setTextView installs
     * this one.
     */
    public static LinkMovementClickMethod getInstance() {
        if (sInstance == null) {
            sInstance = new LinkMovementClickMethod();
        }
        return sInstance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();

        if (action == MotionEvent.ACTION_UP ||
                action == MotionEvent.ACTION_DOWN) {
            // Converts the touch point from view coordinates to layout coordinates by removing
            // padding and adding scroll, so it can be matched to a line and then a character
            // offset.
            int x = (int) event.getX();
            int y = (int) event.getY();

            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();

            x += widget.getScrollX();
            y += widget.getScrollY();

            // 获取点击文本的布局
            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            // 获取点击坐标下的文本在文本中的offset
            int off = layout.getOffsetForHorizontal(line, x);

            // A zero-length query returns the spans that cover the offset; only the first is used.
            ClickableSpan[] links = buffer.getSpans(off, off, ClickableSpan.class);
            if (links.length != 0) {
                if (action == MotionEvent.ACTION_UP) {
                    // Example: DOWN at t and UP at t+400 ms fires the span; UP at t+1200 ms does
                    // not. A DOWN that misses every span leaves the old time in place.
                    if (System.currentTimeMillis() - lastClickTime < CLICK_DELAY) {
                        links[0].onClick(widget);
                    }
                } else if (action == MotionEvent.ACTION_DOWN) {
                    Selection.setSelection(buffer,
                            buffer.getSpanStart(links[0]),
                            buffer.getSpanEnd(links[0]));
                    lastClickTime = System.currentTimeMillis();
                }

                // The flag is set on both DOWN and UP, so the listener sees the hit state of the
                // latest of these events.
                if (null != clickListener) {
                    clickListener.setClickableSpanClicked(true);
                }

                // Consumes the event so the base movement method does not also act on this span.
                return true;
            } else {
                // Touches that miss every span clear the flag and the selection, then fall through
                // to the base handling; MOVE and other actions go there directly.
                if (null != clickListener) {
                    clickListener.setClickableSpanClicked(false);
                }
                Selection.removeSelection(buffer);
            }
        }

        return super.onTouchEvent(widget, buffer, event);
    }

    @NBSInstrumented
    public static abstract class ViewClickListener implements View.OnClickListener {

        /**
         * Only the enclosing LinkMovementClickMethod writes this, so it stays false when the
         * view's movement method holds no reference to this listener.
         */
        private boolean isClickableSpanClicked = false;

        public abstract void clicked(View view);

        private void setClickableSpanClicked(boolean clickableSpanClicked) {
            isClickableSpanClicked = clickableSpanClicked;
        }

        @Override
        @SensorsDataInstrumented
        public final void onClick(View v) {
            NBSActionInstrumentation.onClickEventEnter(v, this);
            if (!isClickableSpanClicked) {
                clicked(v);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            NBSActionInstrumentation.onClickEventExit();
        }
    }
}
