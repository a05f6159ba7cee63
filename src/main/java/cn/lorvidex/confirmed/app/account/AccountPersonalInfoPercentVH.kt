/*
 * Shows the personal-info completion row: a progress bar, a whole-number percentage and a link to
 * editing. The flags in the bound PercentData decide whether the row animates in or animates out.
 * The out path hides the row when its animation ends and then asks the adapter to drop it through
 * removePersonalInfoPercent(false).
 */
package cn.lorvidex.confirmed.app.account

import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import cn.lorvidex.confirmed.app.account.databinding.ItemAccountPersonalInfoPercentBinding
import cn.lorvidex.confirmed.services.ui.utils.BaseVH
import com.taltarex.lib.utils.ktx.onClick
import com.taltarex.lib.utils.ktx.orZero

class AccountPersonalInfoPercentVH(parent: ViewGroup) : BaseVH<AccountScreenRvAdapter, ItemAccountPersonalInfoPercentBinding, AccountPersonalInfoPercentVH.PercentData>(parent, R.layout.item_account_personal_info_percent) {
    data class PercentData(
        val percent: Float,
        val showAddAnimation: Boolean = false,
        val showRemoveAnimation: Boolean = false
    )

    /**
     * Loads the animation resource, delays it by startOffset (300 ms unless given) and runs
     * animEnd when it ends. It then assigns the animation to this view and starts it, so a later
     * call replaces the view's current animation.
     */
    private fun View.loadAnimation(animRes: Int, startOffset: Long = 300, animEnd: () -> Unit = { }) {
        AnimationUtils.loadAnimation(context, animRes).apply {
            this.startOffset = startOffset
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationEnd(animation: Animation?) {
                    animEnd.invoke()
                }

                override fun onAnimationRepeat(animation: Animation?) {
                }

                override fun onAnimationStart(animation: Animation?) {
                }

            })
        }.also {
            animation = it
            it.start()
        }
    }

    override fun onBind(
        adapter: AccountScreenRvAdapter,
        position: Int,
        data: PercentData?
    ) {
        super.onBind(adapter, position, data)
        dataBinding.apply {
            progress.setProgress(data?.percent.orZero())
            // percent is a fraction: 0.756 becomes 75.6 and is truncated to "75%". Missing data
            // falls back through orZero.
            percent.text = "${(data?.percent.orZero() * 100).toInt()}%"

            goToEdit.onClick {
                adapter.onItemClick(73)
            }
            // This is reset on every bind because the remove animation leaves the root GONE, and
            // this holder may be bound again.
            root.visibility = View.VISIBLE
            if (data?.showAddAnimation == true) {
                root.loadAnimation(R.anim.personal_info_percent_in)
            }
            // If both flags are set, this animation replaces the in-animation on the same root.
            if (data?.showRemoveAnimation == true) {
                root.loadAnimation(R.anim.personal_info_percent_out) {
                    root.visibility = View.GONE
                    adapter.removePersonalInfoPercent(false)
                }
            }
        }
    }
}
