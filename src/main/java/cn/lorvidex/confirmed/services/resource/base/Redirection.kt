/*
 * Remembers the highest checkpoint reached and lets a RedirectionViewModel trigger the listener's
 * onRedo later. dispatch records the checkpoint and binds only when the checkpoint advances or the
 * call forces it.
 */
package cn.lorvidex.confirmed.services.resource.base

class Redirection(val listener: Listener) {
    interface Listener {
        fun onRedo()
    }

    var vm: RedirectionViewModel? = null
    private var checkPoint = CHECK_POINT_NOT_SET

    /**
     * For example, with 2 stored, dispatching 3 binds and stores 3. Dispatching 1 instead returns
     * false and resets the stored value to 0, so a repeated 1 then succeeds.
     */
    fun dispatch(vm: RedirectionViewModel, checkPoint: Int, doFailedAction: Boolean): Boolean {
        val isDone = doFailedAction || this.doFailedAction(checkPoint)
        if (isDone) {
            this.vm = vm
            this.checkPoint = checkPoint
            vm.bind(this)
        }
        return isDone
    }

    private fun doFailedAction(checkPoint: Int): Boolean {
        val isDone = checkPoint > this.checkPoint
        if (!isDone) this.checkPoint = CHECK_POINT_NOT_SET
        return isDone
    }

    fun redo() {
        listener.onRedo()
    }

    companion object {
        const val CHECK_POINT_NOT_SET = 0
        const val CHECK_POINT_1 = 1
        const val CHECK_POINT_2 = 2
        const val CHECK_POINT_3 = 3
        const val CHECK_POINT_4 = 4
    }
}
