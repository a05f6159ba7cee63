/*
 * Holds one lookbook page's playback state: its position, image or video URL, and nullable
 * playback position and duration.
 */
package cn.lorvidex.confirmed.app.shop.ui.lookbook

data class LookBookItemStatus(
    val pagePosition:Int,
    val imageUrl:String?,
    val videoUrl:String?,
    val currentPos:Long?,
    val duration:Long?
) {
    /**
     * The text lists every field except imageUrl.
     */
    override fun toString(): String {
        return "\nLookBookItemStatus { \n\t pagePosition = \"$pagePosition\"\n\t currentPos = \"$currentPos\"\n\t duration = \"$duration\"\n\t videoUrl = \"$videoUrl\"\n}"
    }
}
