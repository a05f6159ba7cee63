/*
 * Callbacks to remove a photo file or act on a photo, whose file may be null.
 */
package cn.lorvidex.confirmed.app.shop.ui.order.listener

import java.io.File

interface OnPhotoItemListener {
    fun onRemove(item: File)

    fun onPhoto(item: File?)
}
