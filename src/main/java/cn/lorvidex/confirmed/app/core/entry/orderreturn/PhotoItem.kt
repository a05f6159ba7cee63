/*
 * Pairs an integer position with a list of image files, and is Serializable.
 */
package cn.lorvidex.confirmed.app.core.entry.orderreturn

import java.io.File
import java.io.Serializable

class PhotoItem(val position: Int, val images: List<File>) : Serializable
