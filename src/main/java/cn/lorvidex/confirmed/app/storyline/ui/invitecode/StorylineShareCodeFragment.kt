/*
 * A full-screen dialog fragment that shows a share image and routes its buttons to the base
 * class's share, back and navigation actions. Build it with newInstance, which sets the dialog
 * style and passes the bitmap and three callbacks into base-class fields before any view exists.
 * onCreateView inflates the binding. onViewCreated then reads the image and wires the click
 * handlers. The snackBar getter lends the binding's bar to the base class.
 */
package cn.lorvidex.confirmed.app.storyline.ui.invitecode

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.lorvidex.confirmed.app.storyline.databinding.FragmentStorylineShareImageScreenBinding
import cn.lorvidex.confirmed.services.resource.share.BaseShareImageScreenFragment
import cn.lorvidex.confirmed.services.ui.widget.AdiSnackBar
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.taltarex.lib.utils.ktx.onClick
import com.taltarex.lib.utils.screenshot.ScreenUtils

@NBSInstrumented
class StorylineShareCodeFragment: BaseShareImageScreenFragment() {
    companion object {
        /**
         * The callbacks default to no-ops, so a caller can pass only the image.
         */
        fun newInstance(
            image: Bitmap?,
            onShare: (Int) -> Unit = {},
            onShareResult: (Boolean) -> Unit = {   },
            onDismiss: () -> Unit = {   }
        ): StorylineShareCodeFragment {
            val fragment = StorylineShareCodeFragment()
            fragment.setStyle(
                STYLE_NORMAL,
                cn.lorvidex.confirmed.services.resource.R.style.FullScreenDialogTheme
            )
            // imageData is set to null, so the screen is fed only through image.
            fragment.imageData = null
            fragment.image = image
            fragment.onShare = onShare
            fragment.onShareResult = onShareResult
            fragment.onDismiss = onDismiss
            return fragment
        }
    }

    private lateinit var mBinding: FragmentStorylineShareImageScreenBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Called before the layout is inflated, ahead of any content being attached.
        enableFullScreenBeforeContent(dialog)
        mBinding = FragmentStorylineShareImageScreenBinding.inflateView(inflater, container, false)
        return mBinding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.apply {
            lifecycleOwner = this@StorylineShareCodeFragment
            // A null image leaves the share view without a bitmap.
            image?.let {
                shareImage.setBitmap(it)
            }
            // Each share target's icon and text call the same handler, so tapping either gives the
            // same result.
            shareFriendIcon.onClick {
                shareToFriend()
            }
            shareFriendText.onClick {
                shareToFriend()
            }
            shareMomentsIcon.onClick {
                shareToMoments()
            }
            shareMomentsText.onClick {
                shareToMoments()
            }
            shareOtherIcon.onClick {
                shareToOthers()
            }
            shareOtherText.onClick {
                shareToOthers()
            }
            backBtn.onClick {
                back()
            }
            // Close pops the whole current nav graph, while the back button goes through back().
            closeBtn.onClick {
                navDelegate.popupCurrentNavGraph()
            }
        }
    }
    /**
     * This reads mBinding, so it only works after onCreateView has run.
     */
    override val snackBar: AdiSnackBar
        get() = mBinding.snackBar

    override fun onDestroy() {
        super.onDestroy()

        //must hide system status bar
        ScreenUtils.hideStatusBar(mainActivity.window)
    }
}
