/*
 * Contract for a row of progress bars addressed by index, built from a list of styles and a theme
 * name.
 */
package cn.lorvidex.confirmed.app.shop.ui.lookbook

interface ILookBookProgressGroupBar {

    fun setProgressBars(progressBar: List<ProgressStyle>, designTokenTheme: String)

    fun setProgress(index: Int, progress: Int)

    fun setMax(index: Int, maxProgress: Int)

    fun getCurrentBar() : ILookBookProgressBar?
}
