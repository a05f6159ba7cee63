/*
 * Contract for one progress bar, exposing its max and current progress, with setters for progress,
 * colours and width.
 */
package cn.lorvidex.confirmed.app.shop.ui.lookbook

interface ILookBookProgressBar {
    val max: Int

    val progress: Int

    fun progressToMax()

    fun setMax(maxProgress: Int)

    fun setProgress(progress: Int, animated: Boolean)

    fun setSecondaryColor(color: Int)

    fun setWidth(widthDp: Int)

    fun setBarBackgroundColor(color: Int)
}
