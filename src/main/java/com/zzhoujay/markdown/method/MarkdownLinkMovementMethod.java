/*
 * Turns touches on a TextView's spanned text into link clicks and long presses. onTouchEvent maps
 * each touch to a character offset and looks up the ClickableSpan and LinkSpanListener there. On
 * down over a span that also has a listener, it posts a delayed message to ClickHandler, which
 * calls performLongPress unless an up, a cancel or a large move removes the message first.
 * performLongPress sets longPressHandled, so the following up skips the click and then clears the
 * flag. downX, downY, longPressHandled and the handler are instance state shared across a touch
 * sequence, so one instance tracks one gesture at a time.
 */
package com.zzhoujay.markdown.method;

import android.os.Handler;
import android.os.Message;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

import span.LinkSpanListener;

public class MarkdownLinkMovementMethod extends LinkMovementMethod {

    public static final int MSG_LONG_PRESS = 0;
    /**
     * Built with the no-argument constructor, so its messages run on the looper of the thread that
     * constructs this object.
     */
    public Handler handler = new ClickHandler();
    public static MarkdownLinkMovementMethod sharedInstance;

    public int downX;
    public int downY;
    public boolean longPressHandled;

    public static MovementMethod getInstance() {
        if (sharedInstance == null) {
            sharedInstance = new MarkdownLinkMovementMethod();
        }
        return sharedInstance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        final int action = event.getAction();
        if (action == MotionEvent.ACTION_UP ||
                action == MotionEvent.ACTION_DOWN ||
                action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_CANCEL) {
            // Converts the raw touch point into layout coordinates by subtracting the padding and
            // adding the scroll. For example, a touch at y=120 with top padding 20 and scrollY 300
            // lands on layout y=400.
            int x = (int) event.getX();
            int y = (int) event.getY();
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();

            x += widget.getScrollX();
            y += widget.getScrollY();

            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);

            // Both arrays hold the spans covering the touched offset, and only the first of each
            // is used below.
            ClickableSpan[] clickableSpans = buffer.getSpans(off, off, ClickableSpan.class);
            LinkSpanListener[] listeners = buffer.getSpans(off, off, LinkSpanListener.class);
            if (action == MotionEvent.ACTION_DOWN) {
                if (clickableSpans.length != 0) {//如果按下的是可点击文本
                    if (listeners.length == 0) {
                        Selection.setSelection(buffer, buffer.getSpanStart(clickableSpans[0]),
                                buffer.getSpanEnd(clickableSpans[0]));
                    } else {
                        // Raw view coordinates are stored, not layout ones, because the move check
                        // compares them directly with event.getX and getY.
                        downX = (int) event.getX();
                        downY = (int) event.getY();
                        // schedule the long-press callback after the system long-press timeout
                        handler.removeMessages(MSG_LONG_PRESS);
                        // The delay counts from the gesture's down time: a down at 1000 ms uptime
                        // with a 500 ms timeout fires at 1500 ms. The removeMessages call before
                        // it drops any press still pending from an earlier gesture.
                        handler.sendMessageAtTime(Message.obtain(handler, MSG_LONG_PRESS, new Object[]{
                                listeners[0], widget
                        }), event.getDownTime() + ViewConfiguration.getLongPressTimeout());
                    }
                }
                return true;
            } else if (action == MotionEvent.ACTION_UP) {
                if (clickableSpans.length != 0) {
                    // If a long press already fired in this gesture, the click is suppressed.
                    if (!longPressHandled) {
                        clickableSpans[0].onClick(widget);
                    }
                }
                // Cleared here so the next gesture starts fresh, and any long press that is still
                // pending is dropped.
                longPressHandled = false;
                handler.removeMessages(MSG_LONG_PRESS);
                return true;
            } else if (action == MotionEvent.ACTION_MOVE) {
                // Moving more than 50 pixels on either axis from the down point cancels the
                // pending long press, for example from x=100 to x=160. The click on up still fires
                // if the finger ends over a span.
                if (Math.abs(event.getX() - downX) > 50 ||
                        Math.abs(event.getY() - downY) > 50) {
                    handler.removeMessages(MSG_LONG_PRESS);
                }
                return super.onTouchEvent(widget, buffer, event);
            } else if (action == MotionEvent.ACTION_CANCEL) {
                handler.removeMessages(MSG_LONG_PRESS);
                return super.onTouchEvent(widget, buffer, event);
            } else {
                if (clickableSpans.length == 0) {
                    Selection.removeSelection(buffer);
                }
                return super.onTouchEvent(widget, buffer, event);
            }
        }
        // Actions other than these four go straight to the default LinkMovementMethod handling.
        return super.onTouchEvent(widget, buffer, event);
    }

    /**
     * Called from ClickHandler on the handler's looper. Setting the flag before the callback makes
     * the next up skip onClick.
     */
    public final void performLongPress(LinkSpanListener listener, TextView widget) {
        longPressHandled = true;
        listener.onLongPress(widget);
    }

    @NBSInstrumented
    public class ClickHandler extends Handler {

        public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

        public ClickHandler() {
        }

        public ClickHandler(Handler handler) {
            super(handler.getLooper());
        }

        @Override
        public void handleMessage(Message msg) {
            NBSRunnableInstrumentation.preRunMethod(this);
            // The message object is the two-element array built on down, with the listener at
            // index 0 and the TextView at index 1.
            if (msg.what == MSG_LONG_PRESS) {
                Object[] objs = (Object[]) msg.obj;
                performLongPress((LinkSpanListener) objs[0], (TextView) objs[1]);
            }
            NBSRunnableInstrumentation.sufRunMethod(this);
        }
    }

}
