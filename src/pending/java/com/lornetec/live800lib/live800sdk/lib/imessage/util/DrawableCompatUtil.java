/*
 * Tints a drawable with one color through a SRC_ATOP color filter; the resource-ID and
 * color-string overloads both end in the Drawable and int overload.
 */
package com.lornetec.live800lib.live800sdk.lib.imessage.util;

import annotation.ColorInt;
import annotation.DrawableRes;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;

import com.lornetec.live800lib.sdk.b.LiveSdkManager;

public class DrawableCompatUtil {

    public static Drawable tintColor(@DrawableRes int drawableRes, @ColorInt int color) {
        return tintColor(LiveSdkManager.getInstance().getContext().getResources().getDrawable(drawableRes), color).mutate();
    }

    public static Drawable tintColor(Drawable drawable, @ColorInt int color) {
        // mutate gives this drawable its own state, so the filter does not tint other drawables
        // loaded from the same resource.
        Drawable mutated = drawable.mutate();
        mutated.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP));
        return mutated;
    }

    public static Drawable tintColor(Drawable drawable, String color) {
        // Null or empty strings are rejected first; Color.parseColor itself throws
        // IllegalArgumentException on a string it cannot parse.
        if (color == null || color.length() == 0) {
            throw new IllegalArgumentException("colorString is null");
        }
        return tintColor(drawable, Color.parseColor(color));
    }
}
