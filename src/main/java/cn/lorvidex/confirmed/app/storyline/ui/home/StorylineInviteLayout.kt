/*
 * Drives the invite code panel: init renders the invite icon against the agreement container
 * offset by top, then types a greeting with the view model's name. When typing stops, the code
 * area is shown and expanded, and once fully expanded the confirm and gain buttons and the code
 * input appear, with a click performed on the input. Each text change is written to
 * mVm.inviteCode, so the view model holds the latest input when confirm calls verifyCode.
 */
package cn.lorvidex.confirmed.app.storyline.ui.home

import cn.lorvidex.confirmed.app.storyline.R
import cn.lorvidex.confirmed.app.storyline.databinding.FragmentStorylineHomeScreenBinding
import cn.lorvidex.confirmed.app.storyline.databinding.LayoutStorylineHomeInviteBinding
import cn.lorvidex.confirmed.app.storyline.widget.AdiPrinterTextView
import cn.lorvidex.confirmed.app.storyline.widget.AdiStorylineEditText
import cn.lorvidex.confirmed.services.ui.widget.ExpandableLayout
import com.taltarex.lib.utils.PorterDuffScreenHelper
import com.taltarex.lib.utils.ktx.invisible
import com.taltarex.lib.utils.ktx.onClick
import com.taltarex.lib.utils.ktx.show

class StorylineInviteLayout(
    private val parent: FragmentStorylineHomeScreenBinding,
    private val mVm: StorylineHomeScreenViewModel
) : StorylineHomeScreenFragment.StorylineHomeLayout {
    private val context = parent.root.context
    val binding: LayoutStorylineHomeInviteBinding = parent.inviteLayout
    /**
     * Vertical offset passed to PorterDuffScreenHelper.render; init reads it once, so it must be
     * set before init.
     */
    var top = 0

    override fun hide() {
        binding.root.invisible()
    }

    override fun init() {
        PorterDuffScreenHelper.render(binding.inviteIcon, parent.agreementContainer, yOffset = top)
        binding.agreementText.bindText(context.getString(R.string.storyline_invitation_hello_message, mVm.name))
        binding.agreementText.setTypeListener(object : AdiPrinterTextView.OnTypeListener {
            override fun onTypeStop() {
                binding.inviteCodeLayout.apply {
                    show()
                    // The listener is registered before expand() so the EXPANDED state is caught.
                    setOnExpansionUpdateListener(object : ExpandableLayout.OnExpansionUpdateListener {
                        override fun onExpansionUpdate(expansionFraction: Float, state: Int) {
                            if (state == ExpandableLayout.EXPANDED) {
                                binding.confirmedButton.show()
                                binding.gainCodeButton.show()
                                binding.inviteCodeInput.apply {
                                    show()
                                    performClick()
                                }
                            }
                        }
                    })
                    expand()
                }
            }
        })
        binding.confirmedButton.onClick {
            mVm.verifyCode()
        }
        binding.inviteCodeInput.setOnTextInputListener(object : AdiStorylineEditText.OnTextInputListener {
            // Completion is ignored; the code is tracked through onTextChanged instead.
            override fun onComplete(result: String) {
            }

            override fun onTextChanged(result: String) {
                // Every change overwrites the view model's invite code, partial input included.
                mVm.inviteCode.value = result
            }
        })
        binding.gainCodeButton.onClick {
            mVm.gainInviteCode()
        }
    }

    override fun show() {
        binding.root.show()
    }

}
