/*
 * Holds the media URL returned from an image upload.
 */
package cn.lorvidex.confirmed.services.entity.orderreturn

import androidx.annotation.Keep

@Keep
class ImageUploadResponse(val mediaUrl: String)
