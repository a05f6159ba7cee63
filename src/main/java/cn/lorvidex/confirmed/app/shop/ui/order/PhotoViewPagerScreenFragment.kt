/*
 * Shows a return's photos in a pager screen. The view is inflated through data binding and then
 * bound to a fragment-scoped ViewModel and the view lifecycle, and the fragment registers itself
 * as that ViewModel's navigator. The photo item comes serialized under the "photos" argument, and
 * its images are copied into the ViewModel's list.
 */
package cn.lorvidex.confirmed.app.shop.ui.order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import cn.lorvidex.confirmed.app.shop.databinding.FragmentPhotoViewPagerBinding
import cn.lorvidex.confirmed.services.entity.orderreturn.PhotoItem
import cn.lorvidex.confirmed.services.resource.base.BaseScreenFragment
import cn.lorvidex.confirmed.services.resource.base.FragmentTag

@FragmentTag(name = "PhotoViewPagerScreenFragment", screenViewName = "Return - view photo")
class PhotoViewPagerScreenFragment : BaseScreenFragment(), PhotoViewPagerScreenViewModel.Navigator {

    private lateinit var mBinding: FragmentPhotoViewPagerBinding
    private val mVm: PhotoViewPagerScreenViewModel by viewModels()
    /**
     * This is read lazily on first access, and requireArguments throws if the fragment has no
     * arguments bundle.
     */
    private val mArgs: Bundle by lazy {
        requireArguments()
    }
    /**
     * The cast is nullable, so a missing key yields null here rather than a cast failure.
     */
    private val photoItem: PhotoItem? by lazy {
        mArgs.getSerializable("photos") as PhotoItem?
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentPhotoViewPagerBinding.inflate(inflater, container, false)
        return mBinding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.viewModel = mVm
        // This lets LiveData bound in the layout follow the view's lifecycle rather than the
        // fragment's.
        mBinding.lifecycleOwner = viewLifecycleOwner
        mVm.setNavigator(this)
        // A missing "photos" argument throws here. Images are added only while the ViewModel
        // holds none.
        if (mVm.photoItems.isEmpty()) mVm.photoItems.addAll(photoItem!!.images)
    }

}
