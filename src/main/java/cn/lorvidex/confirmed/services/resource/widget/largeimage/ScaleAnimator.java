/*
 * Animates one float, a zoom scale, from a start value to a target value over a duration that
 * grows with the zoom ratio. start() records the start time, the endpoints, the focal point and
 * the interpolator. The caller then calls update() on each frame and reads getCurrentValue() and
 * getStartX/getStartY until update() returns false.
 */
package cn.lorvidex.confirmed.services.resource.widget.largeimage;

import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

public class ScaleAnimator {

    public long startTime;
    public int startX;
    public int startY;
    public float currentValue;
    private float startValue;
    public float targetValue;
    public Interpolator interpolator;
    public int duration;
    public boolean finished;

    public ScaleAnimator() {
        this.finished = true;
    }

    /**
     * Returns true on every running frame, including the frame that snaps to the target and sets
     * finished, so the caller still draws that last value; only later calls return false.
     */
    public boolean update() {
        if (isFinished()) {
            return false;
        }

        long currentTime = AnimationUtils.currentAnimationTimeMillis() - startTime;
        if (currentTime < duration) {
            float updatePercent = interpolator.getInterpolation((float) currentTime / duration);
            // Each tick places the value at a fraction of the distance from the start, so the
            // path does not depend on how often update() runs.
            currentValue = startValue + updatePercent * (targetValue - startValue);
        } else {
            currentValue = targetValue;
            finished = true;
        }
        return true;
    }

    public float getCurrentValue() {
        return currentValue;
    }

    public int getStartX() {
        return startX;
    }

    public int getStartY() {
        return startY;
    }

    public final boolean isFinished() {      // 判断是否完成
        return finished;
    }

    public void start(float currentValue, float targetValue, int startX, int startY, Interpolator interpolator) {
        this.startTime = AnimationUtils.currentAnimationTimeMillis();
        this.interpolator = interpolator;
        this.currentValue = currentValue;
        this.startValue = currentValue;
        this.targetValue = targetValue;
        this.startX = startX;
        this.startY = startY;
        // Ratio of the larger scale to the smaller one, so zooming in or out by the same factor
        // takes equal time: 1 to 2 and 2 to 1 both give 2.
        float durationMuti = targetValue > currentValue ? (targetValue / currentValue) : (currentValue / targetValue);
        // Example: a ratio of 2 gives 220 + sqrt(7200), about 304 ms; the cap of 4 limits the
        // longest run to 220 + sqrt(14400) = 340 ms; equal scales give 280 ms.
        durationMuti = durationMuti > 4.0f ? 4.0f : durationMuti;
        // the larger the scale ratio (capped at 4), the longer the animation
        duration = (int) (220 + Math.sqrt(900.0f * 4 * durationMuti));
        this.finished = false;
    }
}
