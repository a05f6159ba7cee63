/*
 * Lets the user add a photo to the shared return-apply photo list, either from the album or by
 * taking a new one with the camera. The view model triggers openAlbum, openCamera and close
 * through the Navigator interface that is registered in onViewCreated. A missing permission is
 * requested first, and the same open method is called again once it is granted. The result arrives
 * in onActivityResult, where a jpg, jpeg or png file is put at the front of the activity-scoped
 * list. The camera's target file is kept in the saved state so the result can still be matched
 * after the fragment is recreated.
 */
package cn.lorvidex.confirmed.app.shop.ui.order

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.FileProvider
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import cn.lorvidex.confirmed.app.core.ui.BaseBottomSheetDialogFragment
import cn.lorvidex.confirmed.app.shop.R
import com.app.shared.common.core.util.ext.toast
import com.app.shared.common.core.util.log.Logger
import com.app.shared.common.shop.databinding.FragmentChoosePhotoDialogBinding
import dev.toolkit.base.util.AppContextHolder
import dev.toolkit.base.util.FileUtils
import dev.toolkit.base.util.IntentUtils
import dev.toolkit.base.util.PermissionUtils
import dev.toolkit.base.util.UriUtils
import java.io.File

class ChoosePhotoDialogFragment :
    BaseBottomSheetDialogFragment(),
    ChoosePhotoDialogViewModel.Navigator,
    Logger {
    /**
     * Request codes tell apart the two activity results and the two permission results that come
     * back to this fragment.
     */
    private val albumRequestCode = 1001

    private val cameraRequestCode = 1002

    private val cameraPermissionRequestCode = 1003

    private val albumPermissionRequestCode = 1004

    private lateinit var mBinding: FragmentChoosePhotoDialogBinding

    private val chooseViewModel: ChoosePhotoDialogViewModel by viewModels()

    /**
     * Scoped to the activity rather than the fragment, so the photos added here stay in the list
     * after this sheet is dismissed.
     */
    private val returnApplyViewModel by lazy {
        ViewModelProvider(requireActivity()).get(ReturnApplyScreenViewModel::class.java)
    }

    /**
     * Set only in openCamera and never restored, so only photoFile is used when the camera result
     * is handled.
     */
    private lateinit var photoUri: Uri

    private lateinit var photoFile: File

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores the path of the file the camera is writing, so the camera result can be handled
        // even if the fragment was recreated meanwhile.
        savedInstanceState?.getString(KEY_PHOTO_FILE)?.let { photoFile = File(it) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // photoFile is set only after openCamera has run, so reading it before then would throw.
        if (::photoFile.isInitialized) {
            outState.putString(KEY_PHOTO_FILE, photoFile.absolutePath)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentChoosePhotoDialogBinding.inflate(inflater)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.viewModel = chooseViewModel
        mBinding.lifecycleOwner = viewLifecycleOwner
        // Registers this fragment so the view model's actions call openAlbum, openCamera and close
        // here.
        chooseViewModel.setNavigator(this)
    }

    override fun openAlbum() {
        if (PermissionUtils.checkPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            startActivityForResult(IntentUtils.albumIntent(), albumRequestCode)
        } else {
            requestPermissions(
                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                albumPermissionRequestCode
            )
        }
    }

    override fun openCamera() {
        if (PermissionUtils.checkPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            // The file name is the current time in milliseconds, placed in the app's external
            // files directory.
            photoFile = File(AppContextHolder.getContext().getExternalFilesDir(null)?.absolutePath + "/" + System.currentTimeMillis() + ".jpg")
            // From Android N on, the camera app gets a content URI from FileProvider, whose
            // authority must match a provider declared with that same authority. Older versions
            // pass a plain file URI.
            photoUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                FileProvider.getUriForFile(
                    requireActivity(),
                    requireContext().applicationContext.packageName + ".android.fileprovider",
                    photoFile
                )
            } else {
                Uri.fromFile(photoFile)
            }
            startActivityForResult(IntentUtils.cameraIntent(photoUri), cameraRequestCode)
        } else {
            // Only the permissions that are still missing are requested. For example, if camera
            // access is granted but storage is not, only READ_EXTERNAL_STORAGE is asked for.
            val permissions = mutableListOf<String>()
            if (!PermissionUtils.checkPermissions(Manifest.permission.CAMERA)) {
                permissions.add(Manifest.permission.CAMERA)
            }

            if (!PermissionUtils.checkPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
            }

            requestPermissions(permissions.toTypedArray(), cameraPermissionRequestCode)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed result skips all handling and falls through to close.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == albumRequestCode) {
                val localFile = data?.data?.let { UriUtils.getFileFromUri(it) }
                if (FileUtils.getFileExtension(localFile).let {
                        it.equals("jpg", ignoreCase = true) || it.equals(
                            "png",
                            ignoreCase = true
                        ) || it.equals("jpeg", ignoreCase = true)
                    }) {
                    // When the list holds exactly five photos, the last one is dropped before the
                    // new one is put at index 0, so the newest photo always comes first.
                    if (returnApplyViewModel.photoList.size == 5) {
                        returnApplyViewModel.photoList.removeAt(4)
                        returnApplyViewModel.photoList.add(0, localFile)
                    } else {
                        returnApplyViewModel.photoList.add(0, localFile)
                    }
                } else {
                    // Returns before close, so the sheet stays open and the user can pick again
                    // after choosing a file of the wrong format.
                    requireContext().toast(R.string.error_invaild_foramt)
                    return
                }
            } else if (requestCode == cameraRequestCode) {
                if (FileUtils.getFileExtension(photoFile).let {
                        it.equals("jpg", ignoreCase = true) || it.equals(
                            "png",
                            ignoreCase = true
                        ) || it.equals("jpeg", ignoreCase = true)
                    }) {
                    if (returnApplyViewModel.photoList.size == 5) {
                        returnApplyViewModel.photoList.removeAt(4)
                        returnApplyViewModel.photoList.add(0, photoFile)
                    } else {
                        returnApplyViewModel.photoList.add(0, photoFile)
                    }
                } else {
                    requireContext().toast(R.string.error_invaild_foramt)
                    return
                }
            }
        }

        close()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == cameraPermissionRequestCode) {
            // Any denial means the camera is not opened. If every permission was granted,
            // openCamera runs again, and its permission check now passes.
            if (grantResults.any { it != PackageManager.PERMISSION_GRANTED }) {
                // 用户勾选了拒绝并且勾选不再提醒，这时我们应该引导用户去应用的权限设置界面手动打开权限
                if (permissions.indices.any {
                        grantResults[it] != PackageManager.PERMISSION_GRANTED && !shouldShowRequestPermissionRationale(
                            permissions[it]
                        )
                    }) {
                    PermissionUtils.goToSettings()
                }
            } else {
                openCamera()
            }
        } else if (requestCode == albumPermissionRequestCode) {
            // Only the first result is checked, because openAlbum requests a single permission.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openAlbum()
            } else if (permissions.isNotEmpty() && !shouldShowRequestPermissionRationale(permissions[0])) {
                PermissionUtils.goToSettings()
            }
        }
    }

    override fun close() {
        dismiss()
    }

    companion object {
        const val TAG = "ChoosePhoto"

        private const val KEY_PHOTO_FILE = "photo_file"
    }
}
