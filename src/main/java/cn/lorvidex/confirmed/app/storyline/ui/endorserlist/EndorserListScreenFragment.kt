/*
 * Shows one event's endorsers as a horizontally paged carousel, with a charge experience bar that
 * follows the selected page. The view model loads the list, and each successful result is passed
 * to the adapter. On the first result the pager slides in with a spring, and every result or page
 * change refreshes the bar. Tapping an item opens chat, and its "more" action opens a detail
 * dialog. If an endorserId argument is present, the fragment opens that chat immediately instead
 * of building the list.
 */
package cn.lorvidex.confirmed.app.storyline.ui.endorserlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import cn.lorvidex.comfirmed.services.analytics.SensorTag
import cn.lorvidex.comfirmed.services.analytics.getSensorScreen
import cn.lorvidex.confirmed.app.storyline.databinding.FragmentEndorserListScreenBinding
import cn.lorvidex.confirmed.app.storyline.ui.StorylineBaseScreenFragment
import cn.lorvidex.confirmed.app.storyline.widget.EndorserIntroduceDetailDialog
import cn.lorvidex.confirmed.services.ui.utils.Success
import com.taltarex.lib.utils.ktx.dp2px

@SensorTag(category = "storyline", page = "endorser_list")
class EndorserListScreenFragment : StorylineBaseScreenFragment() {

    /**
     * Read lazily from the arguments and passed to getEndorserList unchanged, even when absent.
     */
    private val eventId by lazy {
        requireArguments().getString("eventId")
    }

    private var mBinding: FragmentEndorserListScreenBinding? = null

    private val mVm: EndorserListScreenViewModel by viewModels()

    /**
     * One-shot flag, so only the first successful result plays the slide-in.
     */
    private var viewPageShowAnimator = true

    private val mAdapter by lazy {
        EndorserContentAdapter().apply {
            setOnItemMoreClick {
                EndorserIntroduceDetailDialog.Builder(requireContext())
                    .build(mainActivity.mDialogManager, it)
                    .show()
            }

            setOnItemClick {
                mTracker.trackStorylineEndorserListClick(
                    sensorScreen = this@EndorserListScreenFragment.getSensorScreen(), endorserName = it.name
                )
                navDelegate.toStorylineChat(endorserId = it.id, endorserName = it.name)
            }
        }
    }

    private val mOnBackPressedCallback by lazy {
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                goBack()
            }
        }
    }


    /**
     * Does nothing when the current result yields no item at this index. The bar update is posted,
     * so it runs after the view's pending layout.
     */
    private fun changeExp(position: Int) {
        mVm.endorserListLiveData.value?.invoke()?.getOrNull(position)?.let {
            mBinding?.experienceLayout?.expView?.apply {
                post { setExp(it.maxExp, it.currentExp) }
            }
        }
    }

    internal fun goBack() {
        navDelegate.popupCurrentNavGraph()
    }

    private fun initObserver() {
        mVm.endorserListLiveData.observe(viewLifecycleOwner) {
            if (it is Success) {
                // The bar is refreshed here as well as on page change, because the first page is
                // selected before any data exists.
                mAdapter.submitList(it())

                // 显示蓄力经验
                changeExp(mBinding!!.viewPager.currentItem)

                if (viewPageShowAnimator) {
                    // Starts 1000 px to the right and springs back to 0. Damping 0.7 allows a
                    // slight overshoot, and stiffness 50 keeps the motion slow.
                    mBinding?.viewPager?.translationX = 1000f
                    viewPageShowAnimator = false

                    SpringAnimation(mBinding!!.viewPager, DynamicAnimation.TRANSLATION_X, 0f).apply {
                        minimumVisibleChange = DynamicAnimation.MIN_VISIBLE_CHANGE_PIXELS
                        spring.dampingRatio = 0.7f
                        spring.stiffness = 50f
                    }.start()
                }
            }
        }

        mVm.isLoading.observe(viewLifecycleOwner) {
            toggleLoading(it)
        }
    }

    private fun initView() {
        mBinding?.toolbarLayout?.backButton?.setOnClickListener { goBack() }

        // 显示下一页、上一页内容
        mBinding!!.viewPager.apply {
            // ViewPager2's first child is its internal RecyclerView. 36dp side padding with
            // clipToPadding off lets neighbouring pages peek in.
            val recyclerView = getChildAt(0)
            if (recyclerView is RecyclerView) {
                val padding = requireContext().dp2px(36f).toInt()
                recyclerView.setPadding(padding, 0, padding, 0)
                recyclerView.clipToPadding = false
                recyclerView.overScrollMode = RecyclerView.OVER_SCROLL_NEVER
            }

            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    changeExp(position)
                }
            })

            // Keeps two pages on each side laid out, so the peeking neighbours are already bound.
            offscreenPageLimit = 2
            adapter = mAdapter
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mainActivity.toggleLightStatusBar(false)
        // Registered with this fragment as owner, so it is removed with the fragment. While
        // active, system back pops the whole nav graph.
        requireActivity().onBackPressedDispatcher.addCallback(this, mOnBackPressedCallback)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentEndorserListScreenBinding.inflate(inflater, container, false)
        return mBinding!!.root
    }

    override fun onDestroy() {
        super.onDestroy()
        mainActivity.toggleLightStatusBar(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mVm.setContextNavigator(this)
        // Lets the binding's LiveData expressions follow the view lifecycle.
        mBinding!!.lifecycleOwner = viewLifecycleOwner

        mVm.getEndorserList(eventId)

        // Clearing the argument stops the jump from repeating when this view is recreated on
        // return. The early return skips observer and view setup for this pass, although the list
        // load above has already started.
        requireArguments().getString("endorserId")?.takeUnless { it.isEmpty() }?.let {
            navDelegate.toStorylineChat(endorserId = it, endorserName = "")
            requireArguments().putString("endorserId", null)
            return
        }

        initObserver()
        initView()
    }
}
