/*
 * Shows the loading panel: init shows the loading text and hides both opening time views.
 * updateEventText then switches the view model to the loading layout and replaces the loading text
 * with either the next opening date or a coming soon label.
 */
package cn.lorvidex.confirmed.app.storyline.ui.home

import cn.lorvidex.confirmed.app.storyline.R
import cn.lorvidex.confirmed.app.storyline.databinding.FragmentStorylineHomeScreenBinding
import cn.lorvidex.confirmed.app.storyline.databinding.LayoutStorylineHomeLoadingBinding
import cn.lorvidex.confirmed.services.common.DateUtil
import cn.lorvidex.confirmed.services.entity.storyline.Event
import cn.lorvidex.confirmed.services.ktx.storyline.isNotStart
import com.taltarex.lib.utils.ktx.gone
import com.taltarex.lib.utils.ktx.show
import com.taltarex.lib.utils.ktx.invisible

class StorylineLoadingLayout(
    private val parent: FragmentStorylineHomeScreenBinding,
    private val mVm: StorylineHomeScreenViewModel
) : StorylineHomeScreenFragment.StorylineHomeLayout {
    val binding: LayoutStorylineHomeLoadingBinding = parent.loadingLayout

    override fun hide() {
        binding.root.invisible()
    }

    override fun init() {
        binding.loadingText.show()
        binding.nextOpeningTimeText.gone()
        binding.nextOpeningTimeLabel.gone()
    }

    override fun show() {
        binding.root.show()
    }

    fun updateEventText(event: Event?) {
        // The switch happens before the label is chosen. A non-null event flagged isNotStart shows
        // the next opening label and its startDate formatted by DateUtil.getDate6. A null event,
        // or one not flagged, shows coming soon.
        mVm.switchLayout("loading")
        binding.loadingText.gone()
        if (event != null && event.isNotStart) {
            binding.nextOpeningTimeLabel.apply {
                text = mVm.getString(R.string.storyline_next_open_time)
                show()
            }
            binding.nextOpeningTimeText.apply {
                bindText(DateUtil.getDate6(event.startDate))
                show()
            }
        } else {
            binding.nextOpeningTimeLabel.apply {
                text = mVm.getString(R.string.storyline_coming_soon)
                show()
            }
            // Hiding the date here removes one shown by an earlier call.
            binding.nextOpeningTimeText.gone()
        }
    }

}
