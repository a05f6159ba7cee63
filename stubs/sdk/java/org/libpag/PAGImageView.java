/* Stand-in for libpag's PAGImageView (Tencent PAG animations): the served library draws through its
 * native libpag, built only for Android devices, so it can't load on this host. This view draws
 * nothing: a set file plays as an animation of no frames, which starts and, on the next frame, ends. */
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
    private final Runnable end = () -> {
        for (PAGImageViewListener l : new ArrayList<>(listeners)) l.onAnimationEnd(this);
    };
    private String path;

    public PAGImageView(Context context) {
        super(context);
    }

    public PAGImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets the file to play ("assets://name.pag" or a path); true when one is given. */
    public boolean setPath(String path) {
        this.path = path;
        return path != null;
    }

    public void addListener(PAGImageViewListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void play() {
        if (path == null) return;
        for (PAGImageViewListener l : new ArrayList<>(listeners)) l.onAnimationStart(this);
        removeCallbacks(end);
        post(end);
    }

    public void pause() {
        removeCallbacks(end);
    }
}
