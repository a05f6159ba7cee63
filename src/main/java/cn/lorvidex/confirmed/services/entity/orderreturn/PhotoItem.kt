/*
 * Groups image files under a position. Two items are equal when their positions match and they
 * hold the same files in the same order.
 */
package cn.lorvidex.confirmed.services.entity.orderreturn

import java.io.File
import java.io.Serializable

class PhotoItem(val position: Int, val images: List<File>) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PhotoItem) return false
        return position == other.position && images == other.images
    }

    /**
     * Hashes the same two fields that equals compares, so equal items get equal hashes.
     */
    override fun hashCode(): Int {
        return position.hashCode() * 31 + images.hashCode()
    }
}
