/*
 * Shows a bottom sheet that lets the user add a photo to a return or exchange request, either by
 * taking one with the camera or by picking one from the album. Each button first asks for its
 * runtime permission through PermissionX. Once the permission is granted, an activity is started
 * for a result, and onActivityResult checks the file extension before passing the file to
 * setAlbumFile or setCameraFile. Those methods write into the itemList of the activity-scoped view
 * model that type selects, so the photo reaches the screen that opened the sheet. photoFile is the
 * state shared between openCamera and onActivityResult, and it is carried across recreation in the
 * saved instance state.
 */
package cn.lorvidex.confirmed.app.shop.ui.order.dialog

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import cn.lorvidex.confirmed.app.shop.R
import cn.lorvidex.confirmed.app.shop.databinding.FragmentChoosePhotoDialogBinding
import cn.lorvidex.confirmed.app.shop.ui.order.ExchangeApplyScreenViewModel
import cn.lorvidex.confirmed.app.shop.ui.order.ReturnApplyScreenViewModel
import cn.lorvidex.confirmed.services.resource.base.BaseBottomSheetDialogFragment
import cn.lorvidex.confirmed.services.resource.base.FragmentTagUtil
import cn.lorvidex.confirmed.services.resource.utils.shouldForwardToSettings
import cn.lorvidex.confirmed.services.resource.utils.showExplainReason
import cn.lorvidex.confirmed.services.skin.SkinManager
import cn.lorvidex.confirmed.services.ui.utils.toast
import cn.lorvidex.confirmed.services.ui.widget.AdiSnackBar

import com.taltarex.lib.logger.LoggingPlugin
import com.blankj.utilcode.util.FileUtils
import com.taltarex.lib.utils.IntentUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.UriUtils
import com.taltarex.lib.utils.WclUtils
import com.taltarex.lib.utils.ktx.add
import com.taltarex.lib.utils.ktx.onClick
import com.taltarex.lib.utils.ktx.removeAt

import java.io.File

import com.permissionx.guolindev.PermissionX

class ChoosePhotoDialogFragment : BaseBottomSheetDialogFragment(), LoggingPlugin {

    /**
     * Assigned in onCreateView and not cleared here; the !! uses in onViewCreated and
     * showPermissionRationale rely on it having been set.
     */
    private var mBinding: FragmentChoosePhotoDialogBinding? = null
    /**
     * Request codes that onActivityResult uses to tell an album pick from a camera capture; they
     * only need to differ from each other.
     */
    private val ALBUM_REQUEST = 1001
    private val CAMERA_REQUEST = 1002
    /**
     * Target file handed to the camera app. openCamera writes it, and onActivityResult and
     * setCameraFile read it, so it must survive the round trip to the camera.
     */
    private var photoFile: File? = null
    /**
     * The content URI that FileProvider builds for photoFile, carried by the capture intent.
     */
    private var photoUri: Uri? = null
    /**
     * Selects which view model receives the photo, "return" or "exchange"; any other value, or
     * null, makes setAlbumFile and setCameraFile add nothing.
     */
    private var type: String? = null
    /**
     * Scoped to the activity, so it is the same instance the hosting screen holds; lazy, so
     * requireActivity runs at first use rather than at construction.
     */
    private val mReturnApplyVm: ReturnApplyScreenViewModel by lazy {
        ViewModelProvider(requireActivity()).get(ReturnApplyScreenViewModel::class.java)
    }
    /**
     * Same scoping and lazy creation as mReturnApplyVm, for the exchange screen.
     */
    private val mExchangeApplyVm: ExchangeApplyScreenViewModel by lazy {
        ViewModelProvider(requireActivity()).get(
            ExchangeApplyScreenViewModel::class.java
        )
    }

    /**
     * Create through newInstance so type is set; type is kept in this field and the saved state,
     * not in the fragment arguments.
     */
    companion object {

        const val TAG = "ChoosePhoto"
        fun newInstance(type: String): ChoosePhotoDialogFragment {
            val fragment = ChoosePhotoDialogFragment()
            fragment.type = type

            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A dialog recreated while the camera app is up gets back the file the camera writes to.
        savedInstanceState?.let {
            // A missing key gives null and leaves photoFile null.
            photoFile = it.getString("photoFile")?.let(::File)
            type = it.getString("type")
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only the path string is stored in the bundle; onCreate rebuilds the File from it.
        outState.putString("photoFile", photoFile?.path)
        outState.putString("type", type)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentChoosePhotoDialogBinding.inflate(inflater)
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Lets data-bound expressions in the layout observe LiveData only while this view is
        // alive.
        mBinding?.lifecycleOwner = viewLifecycleOwner
        mBinding!!.headBar.setOnCloseClick {
            dismiss()
        }

        // getDrawable may return null, in which case the button keeps whatever drawable the layout
        // gives it.
        val cameraIcon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_vec_camera)
        if (cameraIcon != null) {
            // SRC_IN keeps the icon's shape from its alpha and paints it in the skin colour.
            cameraIcon.colorFilter = PorterDuffColorFilter(
                SkinManager.getColor("color/icon/fill/withoutProtection"),
                PorterDuff.Mode.SRC_IN
            )

            // Puts the tinted icon at the start of the button text at its own intrinsic size.
            mBinding!!.cameraButton.setCompoundDrawablesWithIntrinsicBounds(
                cameraIcon, null, null, null
            )
        }
        mBinding!!.cameraButton.onClick {
            openCamera()
        }

        val albumIcon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_vec_album)
        if (albumIcon != null) {
            // A single-colour tint list gives the same solid fill as the camera icon's SRC_IN
            // filter, since SRC_IN is the default tint mode.
            albumIcon.setTintList(
                ColorStateList.valueOf(
                    SkinManager.getColor("color/icon/fill/withoutProtection")
                )
            )

            mBinding!!.albumButton.setCompoundDrawablesWithIntrinsicBounds(
                albumIcon, null, null, null
            )
        }
        mBinding!!.albumButton.onClick {
            openAlbum()
        }
    }

    private fun openAlbum() {
        // Captured before the request runs, so the check reflects the state at the moment of the
        // tap; the settings snackbar below is shown only when it is true.
        val showRationale = shouldForwardToSettings(Manifest.permission.READ_EXTERNAL_STORAGE)
        PermissionX.init(this)
            .permissions(Manifest.permission.READ_EXTERNAL_STORAGE)
            .showExplainReason(
                R.string.permission_album_popup_title,
                R.string.permission_album_popup_msg
            )
            .onForwardToSettings { _, _ ->
                if (showRationale) {
                    showPermissionRationale(getString(R.string.error_snackbar_no_album))
                }
            }
            .request { allGranted, _, _ ->
                if (allGranted) {
                    // Runs only when every requested permission is granted; otherwise the sheet
                    // stays open and nothing is started.
                    startActivityForResult(IntentUtils.getAlbumIntent(), ALBUM_REQUEST)
                }
            }
    }

    private fun openCamera() {
        val showRationale = shouldForwardToSettings(Manifest.permission.CAMERA)
        PermissionX.init(this)
            .permissions(Manifest.permission.CAMERA)
            .showExplainReason(
                R.string.permission_camera_popup_title,
                R.string.permission_camera_popup_msg
            )
            .onForwardToSettings { _, _ ->
                if (showRationale) {
                    showPermissionRationale(getString(R.string.error_snackbar_no_camera))
                }
            }
            .request { allGranted, _, _ ->
                if (allGranted) {

                    // Photos go into an upload_img folder under the app's files directory; mkdirs
                    // does nothing if the folder already exists.
                    val imgPath = "${WclUtils.getApp().filesDir?.absolutePath}/upload_img"
                    File(imgPath).mkdirs()
                    // Named by the current millisecond time, for example 123456789.jpg, so
                    // successive captures get separate files.
                    photoFile = File("$imgPath/${System.currentTimeMillis()}.jpg")

                    // The camera app writes through a content URI rather than this private path;
                    // the authority has to match a FileProvider registered for the app.
                    photoUri = FileProvider.getUriForFile(
                        requireActivity(),
                        "${requireContext().applicationContext.packageName}.android.fileprovider",
                        photoFile!!
                    )

                    // The capture app writes the image to photoUri. The returned intent is not
                    // read, since photoFile already names the file.
                    startActivityForResult(com.blankj.utilcode.util.IntentUtils.getCaptureIntent(photoUri), CAMERA_REQUEST)
                }
            }
    }

    // At most five photos are kept: when full, the last one is dropped before inserting at the front.
    private fun setAlbumFile(image: File?) {
        // Example: with five items [a,b,c,d,e], adding f gives [f,a,b,c,d]; with [a,b] it gives
        // [f,a,b]. A null list counts as not full, so the item is still added.
        when (type) {

            "return" -> {
                val list = mReturnApplyVm.itemList.value
                if (list != null && list.size == 5) {
                    mReturnApplyVm.itemList.removeAt(4)
                    mReturnApplyVm.itemList.add(0, image)
                } else {
                    mReturnApplyVm.itemList.add(0, image)
                }
            }

            "exchange" -> {
                val list = mExchangeApplyVm.itemList.value
                if (list != null && list.size == 5) {
                    mExchangeApplyVm.itemList.removeAt(4)
                    mExchangeApplyVm.itemList.add(0, image)
                } else {
                    mExchangeApplyVm.itemList.add(0, image)
                }
            }
        }
    }

    /**
     * Uses the same cap and order as setAlbumFile, but adds photoFile, which openCamera sets or
     * onCreate restores, so it must run only after the camera returns OK.
     */
    private fun setCameraFile() {
        when (type) {

            "return" -> {
                val list = mReturnApplyVm.itemList.value
                if (list != null && list.size == 5) {
                    mReturnApplyVm.itemList.removeAt(4)
                    mReturnApplyVm.itemList.add(0, photoFile ?: null)
                } else {
                    mReturnApplyVm.itemList.add(0, photoFile ?: null)
                }
            }

            "exchange" -> {
                val list = mExchangeApplyVm.itemList.value
                if (list != null && list.size == 5) {
                    mExchangeApplyVm.itemList.removeAt(4)
                    mExchangeApplyVm.itemList.add(0, photoFile ?: null)
                } else {
                    mExchangeApplyVm.itemList.add(0, photoFile ?: null)
                }
            }
        }
    }

    private fun showPermissionRationale(message: String) {
        mBinding!!.snackBar.appendShow(
            FragmentTagUtil.getFragmentName(ChoosePhotoDialogFragment::class.java),
            message,
            action = getString(R.string.error_snackbar_cta_settings),
            singletonId = "ChoosePhotoDialogFragment",
            onClickListener = object : AdiSnackBar.OnClickListener {
                override fun onActionClick(fragment: Fragment?) {
                    // Opens the app's system settings page, where the user can grant a permission
                    // that the in-app prompt no longer offers.
                    PermissionUtils.launchAppDetailsSettings()
                }
            },
            fragment = this,
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed result skips straight to dismiss, so the sheet closes without
        // adding a photo.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == ALBUM_REQUEST) {
                val imageUri: Uri? = data?.data
                val file = imageUri?.let { UriUtils.uri2File(imageUri) }
                val format = FileUtils.getFileExtension(file)
                // Only jpg, png and jpeg are accepted, in any letter case; for example, photo.PNG
                // is accepted, while photo.heic shows the format toast.
                if (format.equals("jpg", true) || format.equals("png", true) || format.equals(
                        "jpeg",
                        true
                    )
                ) {
                    setAlbumFile(file)
                } else {
                    requireContext().toast(R.string.error_invaild_foramt)
                    // Returning here skips dismiss, so the sheet stays open for another try.
                    return
                }


            } else if (requestCode == CAMERA_REQUEST) {
                // openCamera always names the file with .jpg, so this check passes whenever
                // photoFile is set.
                val cameraPhoto = FileUtils.getFileExtension(photoFile)
                if (cameraPhoto.equals("jpg", true) || cameraPhoto.equals(
                        "png",
                        true
                    ) || cameraPhoto.equals("jpeg", true)
                ) {
                    setCameraFile()
                } else {
                    requireContext().toast(R.string.error_invaild_foramt)
                    return
                }

            }
        }
        // Reached after a photo is added or after a non-OK result; both close the sheet.
        dismiss()
    }
}
