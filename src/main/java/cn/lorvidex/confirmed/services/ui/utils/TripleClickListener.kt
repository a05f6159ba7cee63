package cn.lorvidex.confirmed.services.ui.utils

import android.view.View

/**
 * click listener that invokes [onTripleClicked] when the view is clicked three times in a row,
 * each click within 250 ms of the previous one.
 * can be invoked in the following way :
 * binding.textView.setOnClickListener(TripleClickListener {
 *     doSomething()
 * })
 * @param onTripleClicked the callback triggered on triple click that passes in the callback the view that was clicked.
 */
class TripleClickListener(
    val onTripleClicked: (View?) -> Unit
) : View.OnClickListener {
    private var times = 0
    private var last = 0L
    override fun onClick(v: View?) {
        val now = System.currentTimeMillis()
        // A gap over 250 ms restarts the count, and the first click always does because last
        // starts at 0. The callback fires only at exactly 3, so five quick clicks fire once, and a
        // pause is needed before it can fire again.
        if (now - last > 250) {
            times = 1
        } else {
            times += 1
        }
        last = now
        if (times == 3) {
            onTripleClicked(v)
        }
    }
}
