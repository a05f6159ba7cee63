/* Stand-in for DanmakuFlameMaster's DanmakuSurfaceView, which no registry serves: a view that
 * scrolls the comments it is given from right to left, one text row each, until they leave it. */
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DanmakuSurfaceView extends View {
    /** Pixels a comment moves per second. */
    private static final float SPEED = 200f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Item> items = new ArrayList<>();
    private boolean paused;
    private long lastFrame;
    private int nextRow;

    public DanmakuSurfaceView(Context context) {
        super(context);
    }

    public DanmakuSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DanmakuSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Draws this view above its siblings (the surface's z-order) or back among them. */
    public void setZOrderOnTop(boolean onTop) {
        setTranslationZ(onTop ? 1f : 0f);
    }

    /** Adds a comment at the right edge on the next free row. */
    public void addItem(String text, float textSize, int color, boolean live) {
        Item item = new Item(text, textSize, color, live);
        item.x = getWidth();
        item.row = nextRow;
        nextRow = (nextRow + 1) % 4;
        items.add(item);
        invalidate();
    }

    public void clearItems() {
        items.clear();
        invalidate();
    }

    public void removeLiveItems() {
        Iterator<Item> it = items.iterator();
        while (it.hasNext()) {
            if (it.next().live) it.remove();
        }
        invalidate();
    }


    public void setPaused(boolean paused) {
        this.paused = paused;
        lastFrame = 0;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        long now = SystemClock.uptimeMillis();
        float dx = (paused || lastFrame == 0) ? 0f : SPEED * (now - lastFrame) / 1000f;
        lastFrame = now;
        Iterator<Item> it = items.iterator();
        while (it.hasNext()) {
            Item item = it.next();
            paint.setTextSize(item.textSize);
            paint.setColor(item.color);
            item.x -= dx;
            if (item.x + paint.measureText(item.text) < 0) {
                it.remove();
                continue;
            }
            canvas.drawText(item.text, item.x, item.textSize * 1.5f * (item.row + 1), paint);
        }
        if (!paused && !items.isEmpty()) postInvalidateOnAnimation();
    }

    private static final class Item {
        final String text;
        final float textSize;
        final int color;
        final boolean live;
        float x;
        int row;

        Item(String text, float textSize, int color, boolean live) {
            this.text = text;
            this.textSize = textSize;
            this.color = color;
            this.live = live;
        }
    }
}
