/*
 * Shows one image full screen on a black background, with a 500 ms fade in and out. The URL comes
 * from the "image" argument; Glide decodes it to a bitmap and gives it to the large image view.
 * Both the back button and a tap on the image pop this fragment off the navigation stack. The
 * binding is only set in onCreateView, so it can be used from onViewCreated onward.
 */
package cn.lorvidex.confirmed.services.resource.fullimage

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.transition.Fade
import cn.lorvidex.confirmed.services.resource.R
import cn.lorvidex.confirmed.services.resource.base.BaseScreenFragment
import cn.lorvidex.confirmed.services.resource.databinding.FragmentStorylineChatFullImageBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.taltarex.lib.utils.ktx.onClick

/**
 * 查看聊天中大图
 */
class FullImageScreenFragment : BaseScreenFragment() {
    private lateinit var mBinding: FragmentStorylineChatFullImageBinding
    /**
     * Lazy, so the single callback instance is created on first use when onCreate registers it. It
     * is enabled from the start, so it takes the back press while this fragment is active.
     */
    private val mOnBackPressedCallback by lazy {
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                navDelegate.popBackStack()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With this fragment as lifecycle owner, the dispatcher only uses the callback while the
        // fragment is started and removes it when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, mOnBackPressedCallback)
        // One Fade instance serves as both the enter and the exit transition.
        val fade = Fade().apply {
            duration = 500
        }
        exitTransition = fade
        enterTransition = fade
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentStorylineChatFullImageBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.root.setBackgroundColor(resources.getColor(R.color.main_black))
        val url = arguments?.getString("image")
        // asBitmap makes onResourceReady receive a decoded Bitmap, which is passed straight to the
        // view.
        Glide.with(requireContext()).asBitmap()
            .load(url)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    mBinding.largeImage.setImage(resource)
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }

            })
        // 监听点击事件退出
        mBinding.largeImage.onClick {
            // Same exit path as the back callback.
            navDelegate.popBackStack()
        }
        // 禁止手势进行缩放
        mBinding.largeImage.setScaleable(false)
    }

}
