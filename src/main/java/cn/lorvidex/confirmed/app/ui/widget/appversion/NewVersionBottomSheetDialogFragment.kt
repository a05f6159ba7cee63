package cn.lorvidex.confirmed.app.ui.widget.appversion

import android.app.DownloadManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import cn.lorvidex.confirmed.app.R
import cn.lorvidex.confirmed.app.databinding.DialogNewVersionBottomSheetBinding
import cn.lorvidex.confirmed.services.resource.base.BaseBottomSheetDialogFragment
import cn.lorvidex.confirmed.services.ui.utils.toast
import com.taltarex.lib.utils.ktx.invisible
import com.taltarex.lib.utils.ktx.onClick

class NewVersionBottomSheetDialogFragment : BaseBottomSheetDialogFragment() {

    /**
     * The arguments must be set, as newInstance does, because the cast throws if they are null.
     */
    private val mArgs by lazy { arguments as Bundle }
    private val mVersion by lazy { mArgs.getString("version") }
    /**
     * This key must match the "isForceUpgrade" key written in newInstance, or the flag silently
     * reads false.
     */
    private val mIsForceUpdate by lazy { mArgs.getBoolean("isForceUpgrade") }
    private val mWhatsNewList by lazy { mArgs.getStringArrayList("whatsNew") }
    private lateinit var mBinding: DialogNewVersionBottomSheetBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = DialogNewVersionBottomSheetBinding.inflate(inflater)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.lifecycleOwner = viewLifecycleOwner
        initForceUpdate()
        initViews()
        initBinding()
    }

    private fun initForceUpdate() {
        if (mIsForceUpdate) {
            mBinding.let {
                it.buttonNotNow.isEnabled = false
                it.buttonNotNow.invisible()
            }
            // When the update is forced, the back button and outside taps can no longer dismiss
            // the sheet, and the hidden, disabled not-now button removes the last way out.
            isCancelable = false
        }
    }

    private fun initViews() {
        mBinding.let {
            it.textTitle.text = mVersion
            it.textSubtitle.text = getVersion()
            // Clearing first keeps the rows from piling up if the view is created again for the
            // same fragment.
            it.linearWhatsnew.removeAllViews()
            // A missing list adds no rows rather than failing.
            mWhatsNewList?.iterator()?.forEach { string ->
                val view = mainActivity.layoutInflater.inflate(
                    R.layout.item_new_version_new,
                    null,
                    false
                )
                view.findViewById<TextView>(R.id.text).text = string
                it.linearWhatsnew.addView(view)
            }
        }
    }

    private fun initBinding() {
        mBinding.let {
            it.buttonUpgrade.onClick {
                toUpdate(mainActivity)
            }
            it.buttonNotNow.onClick {
                // This dismiss variant does not throw if the host state has already been saved.
                dismissAllowingStateLoss()
            }
        }
    }

    companion object {
        const val PACKAGE_NAME = "cn.lorvidex.confirmed.app"
        const val TAG = "NEW_VERSION_BOTTOM_SHEET"

        fun newInstance(version: String, isForceUpgrade: Boolean, whatsNew: List<String>): NewVersionBottomSheetDialogFragment {
            return NewVersionBottomSheetDialogFragment().also {
                it.arguments = Bundle().apply {
                    putString("version", version)
                    putBoolean("isForceUpgrade", isForceUpgrade)
                    // The list is copied into an ArrayList because Bundle stores only that type
                    // for string lists.
                    putStringArrayList("whatsNew", ArrayList(whatsNew))
                }
            }
        }

        private fun download(context: Context, request: DownloadManager.Request) {
            // If no DownloadManager is available, nothing is queued, but the caller still shows
            // its hint and finishes.
            val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager?
            manager?.enqueue(request)
        }

        fun toDownload(url: String, context: FragmentActivity) {
            try {
                val downloadRequest =
                    DownloadManager.Request(Uri.parse(url))
                downloadRequest.setTitle(context.getString(R.string.force_upgrade_download_title))
                downloadRequest.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                downloadRequest.setAllowedOverMetered(true)
                downloadRequest.setAllowedOverRoaming(true)
                downloadRequest.setMimeType("application/vnd.android.package-archive")
                downloadRequest.setVisibleInDownloadsUi(true)
                // The APK goes under the app's own external Downloads directory with a fixed name.
                downloadRequest.setDestinationInExternalFilesDir(
                    context, Environment.DIRECTORY_DOWNLOADS,
                    "CONFIRMED_new.apk"
                )
                download(context, downloadRequest)
                context.toast(R.string.force_upgrade_download_hint)
                // The activity is finished whether or not the download is queued, and the catch
                // below finishes it too.
                context.finish()
            } catch (ignored: Exception) {
                context.finish()
            }
        }

        /**
         * This first tries the market scheme. If no app handles it, it falls back to the web store
         * page, whose own launch failure is not caught.
         */
        fun toUpdate(context: Context) {
            try {
                context.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=$PACKAGE_NAME")
                    )
                )
            } catch (ignored: ActivityNotFoundException) {
                context.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=$PACKAGE_NAME")
                    )
                )
            }
        }
    }

    // App version name without an upper-case suffix such as "-BETA"
    private fun getVersion(): String {
        // The regex removes a hyphen followed by upper-case letters, so "3.8.0-BETA" becomes
        // "3.8.0"; the current literal has no suffix and comes back unchanged.
        return "3.8.0".replace("-[A-Z]+".toRegex(), "")
    }
}
