/*
 * Holds string keys for event metadata, covering content images and terms links, each in a plain
 * and an _En form.
 */
package cn.lorvidex.confirmed.kmm.get.model

object EventMetaType {
    const val CONTENT_IMAGES = "contentImages"
    const val TC_LINKS = "tcLinks"
    const val CONTENT_IMAGES_EN = "contentImages_En"
    const val TC_LINKS_EN = "tcLinks_En"
}
