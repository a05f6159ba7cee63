/*
 * A pass-through BlurAlgorithm. blur returns the same bitmap unchanged, destroy has nothing to
 * release, and the requested config is ARGB_8888.
 */
package com.lornetec.third.blurview;

import annotation.NeverNull;

import android.graphics.Bitmap;

/**
 * This class does not perform any blurring.
 */
class NoOpBlurAlgorithm implements BlurAlgorithm {
    public NoOpBlurAlgorithm() {
    }

    @Override
    public Bitmap blur(Bitmap bitmap, float blurRadius) {
        return bitmap;
    }

    @Override
    public void destroy() {
    }

    @Override
    public boolean canModifyBitmap() {
        // Returning true tells callers not to reuse the bitmap after blur.
        return true;
    }

    @NeverNull
    @Override
    public Bitmap.Config getSupportedBitmapConfig() {
        return Bitmap.Config.ARGB_8888;
    }
}
