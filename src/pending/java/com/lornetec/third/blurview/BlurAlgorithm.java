package com.lornetec.third.blurview;

import annotation.NeverNull;

import android.graphics.Bitmap;

/**
 * The interface for implementing custom blur algorithms.
 */
public interface BlurAlgorithm {
  /**
   * This method should do the actual blurring.
   *
   * @param bitmap A bitmap of the View you want to blur.
   * @param blurRadius the blur radius
   * @return processed bitmap
   */
  Bitmap blur(Bitmap bitmap, float blurRadius);

  /**
   * Free up any used resources here.
   */
  void destroy();

  /**
   * @return If this algorithm modifies the bitmap and the bitmap should not be reused afterwards, return true.
   */
  boolean canModifyBitmap();

  /**
   * Return the bitmap config that should be used here.
   * @return target bitmap config
   */
  @NeverNull Bitmap.Config getSupportedBitmapConfig();
}
