/*
 * Drives the agreement panel as a chain of typewriter texts: the title types, then the subtitle,
 * then the expandable area opens, the event terms type, and the signature area appears. init
 * starts this chain and wires the buttons to the view model, so it must run before the panel is
 * useful. hide clears texts, printers, signature and paddings so a later init starts from a blank
 * panel. A signature comes back through onResult, and isSigned then enables the confirm button.
 * init zeroes the top padding of the parent's bottom layout and hide puts back the value held in
 * top.
 */
package cn.lorvidex.confirmed.app.storyline.ui.home

import android.content.Context
import android.content.Intent
import cn.lorvidex.confirmed.app.storyline.R
import cn.lorvidex.confirmed.app.storyline.databinding.FragmentStorylineHomeScreenBinding
import cn.lorvidex.confirmed.app.storyline.databinding.LayoutStorylineHomeAgreementBinding
import cn.lorvidex.confirmed.app.storyline.widget.AdiPrinterTextView
import cn.lorvidex.confirmed.services.ui.widget.ExpandableLayout
import com.taltarex.lib.imageloader.ktx.load
import com.taltarex.lib.utils.ktx.dp2px
import com.taltarex.lib.utils.ktx.gone
import com.taltarex.lib.utils.ktx.invisible
import com.taltarex.lib.utils.ktx.onClick
import com.taltarex.lib.utils.ktx.show

class StorylineAgreementLayout(
    private val parent: FragmentStorylineHomeScreenBinding,
    private val mVm: StorylineHomeScreenViewModel
) : StorylineHomeScreenFragment.StorylineHomeLayout {
    val context: Context = parent.root.context
    val binding: LayoutStorylineHomeAgreementBinding = parent.agreementLayout

    /**
     * Top padding that hide restores on the parent's bottom layout after init set it to 0.
     */
    var top = 0
    /**
     * Pixel height reserved for the signature area when padding the terms; it is 0 until init sets
     * it to 200dp.
     */
    var signContainerHeight: Int = 0
    /**
     * The setter keeps the confirm button enabled exactly while a signature is present.
     */
    var isSigned: Boolean = false
        set(value) {
            binding.confirmedButton.isEnabled = value
            field = value
        }

    private fun adjustAgreementTextPadding() {
        // Space left in the scroll view after the text and the reserved signature area. Example:
        // scroll view 1500px, text 900px, reserve 200px gives h = 400, added to the bottom
        // padding; a negative h resets the padding to 16dp on every side instead.
        val h = binding.contentScrollView.height - binding.agreementContent.height - signContainerHeight
        if (h >= 0) {
            binding.agreementContent.apply {
                setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom + h)
            }
        } else {
            restoreAgreementTextPadding()
        }
    }

    private fun printAgreementContent() {
        val event = mVm.event
        val text = event?.terms ?: ""
        binding.agreementContent.apply {
            // Terms longer than 400 characters pass 5 as bindText's second argument, shorter ones
            // pass 20; a null event or null terms types an empty text.
            bindText(text, if (text.length > 400) 5 else 20)
            setTypeListener(object : AdiPrinterTextView.OnTypeListener {
                // Padding is computed only after typing stops, so it uses the height of the full
                // text, and before the signature area is shown.
                override fun onTypeStop() {
                    adjustAgreementTextPadding()
                    binding.signContainer.show()
                }

            })
        }
    }

    private fun printSubtitle() {
        binding.subtitle.apply {
            bindText(context.getString(R.string.storyline_agreement_subtitle))
            setTypeListener(object : AdiPrinterTextView.OnTypeListener {
                override fun onTypeStop() {
                    // Expanding fires the listener set in init, which starts typing the terms.
                    binding.expandedLayout.expand()
                }
            })
        }
    }

    private fun printTitle() {
        binding.title.apply {
            bindText(context.getString(R.string.storyline_agreement_title))
            setTypeListener(object : AdiPrinterTextView.OnTypeListener {
                override fun onTypeStop() {
                    printSubtitle()
                }
            })
        }
    }

    private fun restoreAgreementTextPadding() {
        // Sets 16dp on all sides, dropping any bottom padding added by adjustAgreementTextPadding.
        val px = context.dp2px(16f).toInt()
        binding.agreementContent.setPadding(px, px, px, px)
    }

    override fun hide() {
        // Clears and releases all three printers, collapses the area, removes the signature image
        // and shows the signing button again.
        binding.title.text = ""
        binding.subtitle.text = ""
        binding.agreementContent.text = ""

        binding.root.invisible()
        binding.title.release()
        binding.subtitle.release()
        binding.agreementContent.release()
        binding.expandedLayout.collapse(false)
        binding.signatureImage.load(null)
        binding.signingButton.show()
        binding.signContainer.gone()
        // Resetting through the setter also disables the confirm button.
        isSigned = false
        restoreAgreementTextPadding()
        parent.bottomLayout.apply {
            setPadding(paddingLeft, this@StorylineAgreementLayout.top, paddingRight, paddingBottom)
        }
    }

    override fun init() {
        parent.bottomLayout.apply {
            setPadding(paddingLeft, 0, paddingRight, paddingBottom)
        }
        // Both answer buttons stay invisible until the expandable area reports EXPANDED.
        binding.refuseButton.invisible()
        binding.confirmedButton.invisible()
        signContainerHeight = context.dp2px(200f).toInt()
        printTitle()

        binding.confirmedButton.onClick {
            mVm.agree()
        }
        binding.refuseButton.onClick {
            mVm.refuse()
            // Refusing also simulates a tap on the parent's close button.
            parent.closeButton.callOnClick()
        }
        binding.expandedLayout.setOnExpansionUpdateListener(object : ExpandableLayout.OnExpansionUpdateListener {
            override fun onExpansionUpdate(expansionFraction: Float, state: Int) {
                // Only the fully expanded state starts the terms; intermediate fractions are
                // ignored.
                if (state == ExpandableLayout.EXPANDED) {
                    binding.bottomBar.show()

                    printAgreementContent()
                    binding.refuseButton.show()
                    binding.confirmedButton.show()
                }
            }
        })
        binding.signingButton.onClick {
            mVm.goSigning()
        }
        binding.signatureImage.onClick {
            // The image reopens signing only once a signature exists; before that the signing
            // button does it.
            if (isSigned) {
                mVm.goSigning()
            }
        }
    }

    fun onResult(intent: Intent?) {
        // A non-blank signaturePath extra shows the image and hides the signing button; a missing
        // intent, missing extra or blank path leaves isSigned false and confirm disabled.
        intent?.getStringExtra("signaturePath")?.run {
            if (isNotBlank()) {
                binding.signatureImage.load(this)
                binding.signingButton.invisible()
                isSigned = true
            } else {
                isSigned = false
            }
        } ?: run {
            isSigned = false
        }
    }

    override fun show() {
        binding.root.show()
    }
}
