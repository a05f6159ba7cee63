/*
 * Shows a screen that lists collections under sticky group headers, reports views and taps to
 * analytics, and opens a product list for a tapped collection. onViewCreated binds the view model,
 * registers this fragment as its item listener, attaches a header decoration that reads
 * mVm.collectionGroup by position, and only then calls getSeries to start loading.
 * setVmObserversOnViewCreated turns the loading flag into the activity's loading overlay and sends
 * one view event for each emitted collection list. The binding is created in onCreateView, so each
 * later mBinding!! relies on the view already existing.
 */
package cn.lorvidex.confirmed.app.shop.ui.plp.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.viewModels

import cn.lorvidex.comfirmed.services.analytics.SensorTag
import cn.lorvidex.comfirmed.services.analytics.getSensorScreen
import cn.lorvidex.confirmed.app.shop.R
import cn.lorvidex.confirmed.app.shop.databinding.FragmentPlpFilterScreenBinding
import cn.lorvidex.confirmed.services.entity.plp.Collection
import cn.lorvidex.confirmed.services.resource.base.BaseScreenFragment
import cn.lorvidex.confirmed.services.resource.base.FragmentTag
import cn.lorvidex.confirmed.services.ui.widget.GroupInfo
import cn.lorvidex.confirmed.services.ui.widget.GroupInfoCallback
import cn.lorvidex.confirmed.services.ui.widget.StickyHeaderDecoration

import com.networkbench.agent.impl.instrumentation.NBSFragmentSession
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

import org.json.JSONObject

@SensorTag(category = "catalog", page = "catalog - collection")
@FragmentTag(
    name = "PlpFilterScreenFragment",
    screenViewName = "PLP - collection"
)
@NBSInstrumented
class PlpFilterScreenFragment : BaseScreenFragment(), PlpFilterScreenViewModel.OnItemListener {
    private var mBinding: FragmentPlpFilterScreenBinding? = null

    private val mVm: PlpFilterScreenViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The begin and end calls bracket inflation and page-view tracking, so the measured span
        // covers both.
        NBSFragmentSession.fragmentOnCreateViewBegin(this, container)
        mBinding = FragmentPlpFilterScreenBinding.inflateFrom(inflater, container, false)

        // Because onCreateView runs again when the fragment comes back from the back stack, the
        // page view is tracked on each return as well as on first display.
        mTracker.trackCollectionPageView(this@PlpFilterScreenFragment.getSensorScreen())

        val root = mBinding!!.root
        NBSFragmentSession.fragmentOnCreateViewEnd(this)
        return root
    }

    override fun onResume() {
        NBSFragmentSession.fragmentResumeBegin(this)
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

        mBinding!!.viewModel = mVm
        // The listener is set before getSeries runs, so taps on loaded rows reach
        // onCollectionClick.
        mVm.onItemListener = this

        mBinding!!.headBar.setOnCloseClick {
            navDelegate.popBackStack()
        }

        mBinding!!.recyclerView.addItemDecoration(
            StickyHeaderDecoration(
                mainActivity,
                R.layout.item_plp_filter_sticky_header,
                object : GroupInfoCallback {
                    override fun getGroupInfo(position: Int): GroupInfo? {
                        // getOrNull returns null instead of throwing for positions beyond the
                        // group list; with 3 groups, position 5 yields null.
                        return mVm.collectionGroup.getOrNull(position)
                    }

                    override fun getGroupSize(): Int {
                        return mVm.collectionGroup.size
                    }

                    override fun setHeader(viewRoot: View, groupInfo: GroupInfo) {
                        viewRoot.findViewById<TextView>(R.id.letter_text).setText(groupInfo.title)
                    }
                })
        )

        // Loading starts last, after the decoration and listener are in place.
        mVm.getSeries()
    }

    override fun setVmObserversOnViewCreated() {

        mVm.isLoading.observe(viewLifecycleOwner) {
            if (it) {
                mainActivity.showLoading(false)
            } else {
                mainActivity.dismissLoading()
            }
        }

        mVm.collectionListLiveData.observe(viewLifecycleOwner) {
            // Collection names are joined with a pipe, so names "Spring" and "Summer" become
            // "Spring|Summer".
            val seriesNameList = it.joinToString("|") { collection -> collection.name }

            mTracker.trackEvent(
                VIEW_EVENT,
                getSensorScreen(),
                JSONObject().apply {
                    put(EVENT_KEY_NAME_LIST, seriesNameList)
                })

        }
    }

    override fun onCollectionClick(item: Collection, position: Int) {
        // One tap sends two analytics records: an interaction with name and position, then a
        // custom click event.
        mTracker.trackCollectionPageInteraction(getSensorScreen(), item.name, position, false)

        mTracker.trackEvent(
            CLICK_EVENT,
            getSensorScreen(),
            JSONObject().apply {
                put(EVENT_KEY_NAME, item.name)
            }
        )

        // The collection id, the fixed type "Collection" and the name go to the product list, with
        // the page name or an empty string as referrer when no sensor screen is found.
        navDelegate.toGeneralPlp(item.id, "Collection", item.name, getSensorScreen()?.page ?: "")
    }

    /**
     * Event names and JSON keys are shared by the view observer and the click handler.
     */
    companion object {
        private const val VIEW_EVENT = "More_Series_View"

        private const val CLICK_EVENT = "More_Series_Click"

        private const val EVENT_KEY_NAME = "SeriesName"

        private const val EVENT_KEY_NAME_LIST = "Series_Name_List"
    }
}
