/*
 * Shows a shared image full screen with three share targets and a back button, choosing between a
 * plain image view and a long-image view with a mask by how tall the image would be at screen
 * width. The factory methods store the bitmap, bytes, callbacks and optional title on the instance
 * before it is shown, and onViewCreated reads them. The decision waits for the first global
 * layout, because only then is the scroll view's height known.
 */
package cn.lorvidex.confirmed.services.resource.share

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import cn.lorvidex.confirmed.services.resource.R
import cn.lorvidex.confirmed.services.resource.databinding.FragmentShareImageScreenBinding
import cn.lorvidex.confirmed.services.ui.widget.AdiSnackBar
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.taltarex.lib.utils.ktx.dp2px
import com.taltarex.lib.utils.ktx.gone
import com.taltarex.lib.utils.ktx.onClick
import com.taltarex.lib.utils.ktx.orZero
import com.taltarex.lib.utils.ktx.show
import com.taltarex.lib.utils.screenshot.ScreenUtils

@NBSInstrumented
class ShareImageScreenFragment : BaseShareImageScreenFragment() {

    companion object {
        /**
         * Applies the full-screen dialog style and copies every argument onto the new instance, so
         * nothing has to be passed through a Bundle.
         */
        fun newInstance(
            image: Bitmap?,
            onShare: (adiOptionType: Int) -> Unit = {},
            onShareResult: (success: Boolean) -> Unit = {},
            imageData: ByteArray? = null,
            onDismiss: () -> Unit = {}
        ) = ShareImageScreenFragment().apply {
            setStyle(STYLE_NORMAL, R.style.FullScreenDialogTheme)
            this.imageData = imageData
            this.image = image
            this.onShare = onShare
            this.onShareResult = onShareResult
            this.onDismiss = onDismiss
        }

        /**
         * Same as the overload above, plus a title that onViewCreated puts on the head bar.
         */
        fun newInstance(
            image: Bitmap?,
            onShare: (adiOptionType: Int) -> Unit = {},
            onShareResult: (success: Boolean) -> Unit = {},
            imageData: ByteArray? = null,
            title: String,
            onDismiss: () -> Unit = {}
        ) = ShareImageScreenFragment().apply {
            setStyle(STYLE_NORMAL, R.style.FullScreenDialogTheme)
            this.imageData = imageData
            this.image = image
            this.onShare = onShare
            this.onShareResult = onShareResult
            this.onDismiss = onDismiss
            this.title = title
        }
    }

    /**
     * Stays null when the title-less factory is used, in which case the head bar keeps its layout
     * title.
     */
    private var title: String? = null

    /**
     * Assigned in onCreateView; reading snackBar before then throws because the property is
     * still uninitialized.
     */
    private lateinit var mBinding: FragmentShareImageScreenBinding

    override val snackBar: AdiSnackBar
        get() = mBinding.snackbar

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        NBSFragmentSession.fragmentOnCreateViewBegin(this, container)
        // The view is inflated with attachToRoot false because the fragment returns the root
        // itself.
        val binding = FragmentShareImageScreenBinding.inflate(inflater, container, false)
        mBinding = binding
        val root = binding.root
        NBSFragmentSession.fragmentOnCreateViewEnd(this)
        return root
    }

    override fun onResume() {
        NBSFragmentSession.fragmentResumeBegin(this)
        // Each lifecycle override keeps its super call between the matching begin and end session
        // calls.
        super.onResume()
        NBSFragmentSession.fragmentResumeEnd(this)
    }

    override fun onStart() {
        NBSFragmentSession.fragmentStartBegin(this)
        super.onStart()
        NBSFragmentSession.fragmentStartEnd(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Lets data-binding expressions in the layout observe lifecycle-aware data for this
        // fragment.
        mBinding.lifecycleOwner = this
        initMaskLayout()
        mBinding.apply {
            headBar.onClick { back() }
            title?.let { headBar.setTitle(it) }
            // Each share target's icon and its text trigger the same action.
            shareFriendIcon.onClick { shareToFriend() }
            shareFriendText.onClick { shareToFriend() }
            shareMomentsIcon.onClick { shareToMoments() }
            shareMomentsText.onClick { shareToMoments() }
            shareOtherIcon.onClick { shareToOthers() }
            shareOtherText.onClick { shareToOthers() }
        }
    }

    private fun initMaskLayout() {
        mBinding.scrollView.run {
            // A global layout listener is used because scrollView.height is still zero before the
            // first layout pass.
            viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {

                override fun onGlobalLayout() {
                    // With no bitmap nothing is shown, but the listener is still removed below.
                    image?.let {
                        // Height of the image when scaled to the screen width minus 30dp on each side;
                        // if it is taller than the scroll view, show the mask and the long image view
                        val adjustHeight =
                            (ScreenUtils.getScreenWidth(
                                mainActivity!!,
                            ) - mainActivity!!.dp2px(30f) * 2) / it.width.orZero() * it.height
                        mBinding.apply {
                            // Example: with a screen 1080 px wide and 30dp equal to 90 px, the
                            // space is 1080 - 180 = 900; an image of 450 by 1200 gives 900 / 450 *
                            // 1200 = 2400, so a scroll view 1600 tall shows the mask and the long
                            // view.
                            if (adjustHeight > scrollView.height) {
                                maskLayout.show()
                                image?.let { img ->
                                    shareImageLong.show()
                                    shareImageLong.setBitmap(img)
                                }
                            } else {
                                maskLayout.gone()
                                image?.let { img ->
                                    shareImage.show()
                                    shareImage.setImageBitmap(img)
                                }
                            }
                        }
                    }
                    // Removed on the first call, so the choice is made once and later layouts do
                    // not re-add the bitmap.
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })
        }
    }
}
