/*
 * Shows a full-screen dialog with a preview card of the shared item, and on request renders a
 * larger card to send to WeChat or to save and pass to the system share sheet. onViewCreated loads
 * the arguments into the view model, and the view model's button actions come back through the
 * navigator interface into this fragment. Each share runs the onShare callback, reloads the image,
 * inflates a fresh detached layout, fills it from the view model and captures it to a bitmap. The
 * bitmap then goes to WeChat or is saved, depending on the share type.
 */
package cn.lorvidex.confirmed.app.core.widget.share

import android.app.Dialog
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import cn.lorvidex.confirmed.app.core.R
import cn.lorvidex.confirmed.app.core.databinding.FragmentShareImageScreenBinding
import cn.lorvidex.confirmed.app.core.databinding.ViewShareImageBinding
import cn.lorvidex.confirmed.app.core.databinding.ViewShareImageScreenContentBinding
import cn.lorvidex.confirmed.app.core.utils.common.DensityUtil
import cn.lorvidex.confirmed.app.core.utils.share.ShareFileUtils
import cn.lorvidex.confirmed.app.core.utils.share.ShareUtils
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Req.WXSceneSession
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Req.WXSceneTimeline
import dagger.hilt.android.AndroidEntryPoint

/**
 * Implements the navigator so that the view model's forwarded session, timeline, system-share and
 * close actions land here.
 */
@AndroidEntryPoint
class ShareImageScreenFragment : Hilt_ShareImageScreenFragment(), ShareImageScreenViewModel.ShareImageScreenNavigator {

    private val viewModel: ShareImageScreenViewModel by viewModels()

    /**
     * Assigned in onCreateView and read by the bitmap callbacks, which only run after the view
     * exists.
     */
    private lateinit var mBinding: FragmentShareImageScreenBinding
    /**
     * Assigned only by newInstance and never stored in the arguments, so it is unset on an instance
     * recreated by the system and share then skips it.
     */
    private lateinit var onShare: (shareType: Int) -> Unit

    override fun shareToSession() {
        share(WXSceneSession)
    }

    override fun shareToTimeline() {
        share(WXSceneTimeline)
    }

    override fun shareBySystem() {
        // System sharing uses the SHARE_SAVE type, which saves the bitmap to a file before opening
        // a share intent for it.
        share(SHARE_SAVE)
    }

    override fun closeScreen() {
        dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.applyFullScreen()
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = FragmentShareImageScreenBinding.inflate(inflater, container, false)

        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The navigator is set and the arguments are loaded before the binding gets the view
        // model, so bound views and clicks see loaded values and a registered navigator.
        viewModel.setNavigator(this)
        viewModel.loadArguments(arguments)

        mBinding.lifecycleOwner = this
        mBinding.viewModel = viewModel

        // The preview is captured from its own layout at the shorter 325dp width, not from the
        // layout used for sharing.
        ShareUtils.loadBitmap(mainActivity(), viewModel.image.value, R.drawable.ic_vec_placeholder) { bitmap, isVector ->
            mBinding.previewImage.setImageBitmap(captureShortImage(bitmap, isVector))
        }
    }

    /**
     * Inflates a detached layout, fills it from the current view model values and captures it at
     * IMAGE_WIDTH_SHORT_DP converted to pixels. The title is limited to two lines and the subtitle
     * to one.
     */
    private fun captureShortImage(bitmap: Bitmap, isVector: Boolean): Bitmap? {
        val captureBinding = ViewShareImageBinding.inflate(LayoutInflater.from(requireContext()))
        captureBinding.image.run {
            // Vector images are centered unscaled; raster images are cropped to fill the image
            // view.
            scaleType = if (isVector) ImageView.ScaleType.CENTER else ImageView.ScaleType.CENTER_CROP
            setImageBitmap(bitmap)
        }
        viewModel.label.value.let {
            when {
                // A null or empty label is hidden with GONE, so it leaves no gap in the captured
                // card.
                it != null && it.isNotEmpty() -> {
                    captureBinding.label.visibility = View.VISIBLE
                    captureBinding.label.text = viewModel.label.value
                }
                else -> captureBinding.label.visibility = View.GONE
            }
        }
        captureBinding.title.text = viewModel.title.value
        captureBinding.title.maxLines = 2
        captureBinding.subtitle.text = viewModel.subtitle.value
        captureBinding.subtitle.maxLines = 1
        val bmp = ShareUtils.captureView(
            captureBinding.root,
            DensityUtil.dp2px(requireContext(), IMAGE_WIDTH_SHORT_DP).toInt(),
            null
        )
        return bmp
    }

    fun share(shareType: Int) {
        // The callback fires before the image loads, so it runs even if rendering is later skipped
        // or WeChat turns out to be missing.
        if (::onShare.isInitialized) onShare(shareType)

        ShareUtils.loadBitmap(mainActivity(), viewModel.image.value, R.drawable.ic_vec_placeholder) { bitmap, isVector ->
            if (isResumed) {
                renderShareImage(bitmap, isVector, shareType)
            }
        }
    }

    /**
     * Builds the share layout, fills it with the same values as the preview and captures it at the
     * full 375dp width.
     */
    private fun renderShareImage(bitmap: Bitmap, isVector: Boolean, shareType: Int) {
        val captureBinding = ViewShareImageScreenContentBinding.inflate(LayoutInflater.from(requireContext()))
        captureBinding.imageLayout.image.run {
            scaleType = if (isVector) ImageView.ScaleType.CENTER else ImageView.ScaleType.CENTER_CROP
            setImageBitmap(bitmap)
        }
        viewModel.label.value.let {
            when {
                it != null && it.isNotEmpty() -> {
                    captureBinding.imageLayout.label.visibility = View.VISIBLE
                    captureBinding.imageLayout.label.text = viewModel.label.value
                }
                else -> captureBinding.imageLayout.label.visibility = View.GONE
            }
        }

        captureBinding.imageLayout.label.text = viewModel.label.value
        captureBinding.imageLayout.title.text = viewModel.title.value
        captureBinding.imageLayout.subtitle.text = viewModel.subtitle.value

        val sharedBitmap = ShareUtils.captureView(
            captureBinding.run { root },
            DensityUtil.dp2px(requireContext(), IMAGE_WIDTH_DP).toInt(),
            null
        )

        share(sharedBitmap, shareType)
    }

    private fun share(sharedBitmap: Bitmap, shareType: Int) {
        when (shareType) {
            // The WeChat scene constants double as share types and are passed straight to
            // shareImage as the scene. A type matching no branch does nothing.
            WXSceneSession, WXSceneTimeline -> {
                if (!ShareUtils.isWeChatInstalled()) {
                    DensityUtil.toast(requireContext(), R.string.error_install_wechat_share)
                    return
                }
                ShareUtils.wxApi.shareImage(sharedBitmap, shareType)
            }
            SHARE_SAVE -> shareBitmap(sharedBitmap)
        }
    }

    private fun shareBitmap(sharedBitmap: Bitmap) {
        val activity = mainActivity()
        // If saving returns null, no share intent is started.
        ShareFileUtils.saveBitmap(activity, sharedBitmap)?.let {
            activity.startActivity(DensityUtil.shareImageIntent(activity, it))
        }
    }

    companion object {
        const val SCREEN_TAG = "ShareImage"
        const val KEY_TYPE = "type"
        const val TYPE_PRODUCT = "product"
        const val TYPE_ARTICLE = "article"
        /**
         * Shares one Int parameter with the WeChat scene constants, so it has to differ from both
         * for the when branches to stay distinct.
         */
        const val SHARE_SAVE = 11
        const val IMAGE_WIDTH_DP = 375f
        const val IMAGE_WIDTH_SHORT_DP = 325f

        /**
         * The bundle keys must match those read by loadArguments. The label may be null, and
         * onShare defaults to a no-op.
         */
        fun newInstance(
            type: String,
            image: String,
            title: String,
            subtitle: String,
            label: String?,
            onShare: (shareType: Int) -> Unit = {}
        ): ShareImageScreenFragment {
            val fragment = ShareImageScreenFragment()
            fragment.arguments = bundleOf(
                "type" to type,
                "image" to image,
                "title" to title,
                "subtitle" to subtitle,
                "label" to label,
            )
            fragment.onShare = onShare
            return fragment
        }
    }
}
