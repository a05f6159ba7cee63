/*
 * Shows an editable, checkable list of shoe packages and saves the selection to the user's shoes
 * wall. onCreateView builds the binding and adapter, and onViewCreated then wires the views before
 * loading data. initData takes the list already held by the activity-scoped LandingPageViewModel,
 * hands it to the edit view model and adapter, and pre-checks items from the stored wall. Each
 * check change re-evaluates the toolbar button, and tapping it saves only when the view model
 * reports a change.
 */
package cn.lorvidex.confirmed.app.shop.ui.yar.landingpage

import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels

import cn.lorvidex.comfirmed.services.analytics.getSensorScreen
import cn.lorvidex.confirmed.app.shop.R
import cn.lorvidex.confirmed.app.shop.databinding.FragmentLandingPageEditBinding
import cn.lorvidex.confirmed.services.entity.shoes.Product
import cn.lorvidex.confirmed.services.resource.base.BaseScreenFragment
import cn.lorvidex.confirmed.services.resource.base.FragmentTag
import cn.lorvidex.confirmed.services.ui.utils.AdapterEntity
import cn.lorvidex.confirmed.services.ui.utils.BaseRvAdapter

import com.networkbench.agent.impl.instrumentation.NBSInstrumented

@NBSInstrumented
@FragmentTag(name = "LandingPageEditFragment", screenViewName = "list page edit mode")
class LandingPageEditFragment : BaseScreenFragment() {
    private val mVm: LandingPageEditViewModel by viewModels()
    /**
     * Activity-scoped, so it holds the list and product the landing page screen already loaded
     * rather than fetching again.
     */
    private val mLandingPageVm: LandingPageViewModel by activityViewModels()
    private lateinit var mBinding: FragmentLandingPageEditBinding
    private var mAdapter: LandingPageEditListRvAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentLandingPageEditBinding.inflate(inflater, container, false)
        // The adapter must exist before onViewCreated, because initView attaches it to the
        // RecyclerView and sets its listener through the nullable reference.
        mAdapter = LandingPageEditListRvAdapter(mVm)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
    }

    private fun initData() {
        // If the landing page has no data yet, the list stays empty, but the checked set and
        // button state are still initialised below.
        val data  = mLandingPageVm.landingPageDatas.value
        if (data != null) {
            mVm.handlerData(data)
            val list = data.map { shoesPackage -> AdapterEntity(BaseRvAdapter.BASE_TYPE_DEFAULT, shoesPackage) }
            mAdapter?.setEntityList(list)
        }
        // The checked set comes from the stored wall, and the button state is computed only after
        // it, so it reflects the preselection.
        mAdapter?.checkedShoesPackage = mVm.loadMyShoesWall()
        setButtonEnable()
    }

    private fun initView() {
        mBinding.headBar.setOnCloseClick {
            navDelegate.popBackStack()
        }
        // OR-ing the flag keeps the paint's existing flags and only adds the underline.
        mBinding.cancelText.paint.flags = mBinding.cancelText.paint.flags or Paint.UNDERLINE_TEXT_FLAG
        mBinding.recyclerView.adapter = mAdapter
        mAdapter?.onItemCheckedListener = (object : OnItemCheckedListener() {

            override fun onItemChecked(position: Int, product: Product?) {
                setButtonEnable()
            }

            override fun onUnfold(moduleName:String) {
                mTracker.trackArchiveRoomListingPageInteraction(getSensorScreen(), mLandingPageVm.productResponse?.name?:"","unfold_list",
                    moduleName)
            }

        })
        // The "add" label is the default and is replaced below when the stored wall already has
        // entries.
        context?.resources?.getText(R.string.yzy_add_to_shoes_wall)?.let { mBinding.toolbarTitle.text = it }
        // An existing wall switches the button label to "update"
        if (mVm.loadMyShoesWall().size > 0){
            context?.resources?.getText(R.string.yzy_update_shoes_wall)?.let { mBinding.toolbarTitle.text = it }
        }
        mBinding.toolbarTitle.setOnClickListener {
            addToShoesWall()
        }
        mBinding.cancelText.setOnClickListener {
            navDelegate.popBackStack()
            mTracker.trackArchiveRoomListingPageInteraction(getSensorScreen(), mLandingPageVm.productResponse?.name?:"","edit_mode",
                "listing")
        }
    }

    override fun onResume() {
        super.onResume()
    }

    private fun addToShoesWall(){
        // When nothing changed, nothing is saved and no result is sent, but the screen still
        // closes.
        if (mVm.checkChanged()){
            updateShoesWall()
            // The result is sent under NEED_NOTIFICATION so whoever listens for that key learns
            // the wall was updated.
            navDelegate.sendResult(NEED_NOTIFICATION, true)
        }
        navDelegate.popBackStack()
    }

    private fun updateShoesWall(){
        mVm.updateMyShoesWall()
    }

    private fun setButtonEnable(){
        if (mVm.buttonEnabled()){
            // If the fragment has no context, neither the colour nor the enabled state is changed,
            // so the button keeps its previous state.
            context?.resources?.getColor(R.color.main_confirmed_blue)
                ?.let {
                    mBinding.toolbarTitle.setBackgroundColor(it)
                    mBinding.toolbarTitle.isEnabled = true
                }
        }else{
            context?.resources?.getColor(R.color.adi_disable_solid_btn)
                ?.let {
                    mBinding.toolbarTitle.setBackgroundColor(it)
                    mBinding.toolbarTitle.isEnabled = false
                }
        }
    }

    companion object  {
        const val ARG_KEY_ID = "id"
        const val NEED_NOTIFICATION = "need_notification"
    }
}
