/*
 * Shows a full-screen dialog that fills its title, subtitle and body text from
 * StorylineGainInviteCodeViewModel and overlays a loading animation while the view model reports
 * loading. Observers are registered only after the fragment resumes and are bound to the view
 * lifecycle. The back button dismisses only this dialog, while the close button pops the whole
 * current navigation graph.
 */
package cn.lorvidex.confirmed.app.storyline.ui.invitecode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import cn.lorvidex.confirmed.app.storyline.databinding.FragmentStorylineGainInviteCodeBinding
import cn.lorvidex.confirmed.services.resource.R
import cn.lorvidex.confirmed.services.resource.base.BaseDialogFragment
import com.taltarex.lib.utils.ktx.gone
import com.taltarex.lib.utils.ktx.show
import com.taltarex.lib.utils.screenshot.ScreenUtils

class StorylineGainInviteCodeFragment : BaseDialogFragment() {
    lateinit var mBinding: FragmentStorylineGainInviteCodeBinding
    private val mVm: StorylineGainInviteCodeViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        // The style is set before super.onCreate so that it is already in place when the dialog is
        // built later.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogTheme)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        enableFullScreenBeforeContent(dialog)
        mBinding = FragmentStorylineGainInviteCodeBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Hides the status bar on the host activity's window once this dialog is destroyed.
        ScreenUtils.hideStatusBar(mainActivity.window)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(mBinding) {
            backButton.setOnClickListener {
                dismiss()
            }
            closeButton.setOnClickListener {
                // Unlike dismiss(), this leaves the entire current nav graph rather than just this
                // dialog.
                navDelegate.popupCurrentNavGraph()
            }
        }
    }


    override fun setVmObserversOnCreate() {
        // Observation starts only once the fragment is resumed, so the view and its lifecycle
        // owner already exist.
        lifecycleScope.launchWhenResumed {
            with(mVm) {
                // 初始化页面数据
                gainUnlockCodeData.observe(viewLifecycleOwner) {
                    // Data that arrives after dismissal is ignored so a closing dialog is not
                    // rewritten.
                    if (isDismissed) return@observe
                    mBinding.title.text = it.title
                    mBinding.subTitle.text = it.subTitle
                    mBinding.contentText.text = it.content
                }

                mIsLoading.observe(viewLifecycleOwner) { isLoading ->
                    if (isDismissed) return@observe
                    if (isLoading) {
                        mBinding.loadingAnimationLayout.show()
                        mBinding.loadingAnimation.playAnimation()
                    } else if (mBinding.loadingAnimationLayout.visibility != View.GONE) {
                        mBinding.loadingAnimationLayout.gone()
                        mBinding.loadingAnimation.cancelAnimation()
                    }
                }
            }

        }
    }

    companion object {
        fun newInstance() = StorylineGainInviteCodeFragment()
    }
}
