/* Stand-in for libpag's PAGImageView (the PAG animation view), whose native library cannot load
 * here: a plain view with the members the app calls. It draws nothing; play() reports the
 * animation as started and, on the next frame, as ended, so screens waiting for its end go on. */
package org.libpag;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class PAGImageView extends View {
    public interface PAGImageViewListener {
        void onAnimationStart(PAGImageView view);
        void onAnimationEnd(PAGImageView view);
        void onAnimationCancel(PAGImageView view);
        void onAnimationRepeat(PAGImageView view);
        void onAnimationUpdate(PAGImageView view);
    }

    private final List<PAGImageViewListener> listeners = new ArrayList<>();

    public PAGImageView(Context context) { super(context); }

    public PAGImageView(Context context, AttributeSet attrs) { super(context, attrs); }

    public PAGImageView(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    public boolean setPath(String path) { return path != null; }

    public void addListener(PAGImageViewListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void play() {
        for (PAGImageViewListener l : new ArrayList<>(listeners)) l.onAnimationStart(this);
        post(() -> { for (PAGImageViewListener l : new ArrayList<>(listeners)) l.onAnimationEnd(this); });
    }

    public void pause() {}
}
