/*
 * Converts pixel sizes to dp using the context's display density.
 */
package com.telvezo.cckf.util;

import android.content.Context;

public class DensityUtil {
    /**
     * 像素转dp
     */
    public static int pxToDp(Context context, int px) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds half up for positive input, e.g. 45 px at density
        // 2.0 gives 22.5 + 0.5, so 23.
        return (int) (px / density + 0.5f);
    }
}
