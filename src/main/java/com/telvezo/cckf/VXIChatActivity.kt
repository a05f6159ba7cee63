/*
 * Hosts a web chat page in a WebView and bridges the page's file, picture, camera and
 * audio-permission requests to native pickers. onCreate reads the chatUrl extra, configures the
 * WebView, wires a VXIWebChromeClient to a launcher object and loads the url with the status-bar
 * height appended. A media request first stores its VXIFileChooseDto in currentFileChoose.
 * requiresPermission then either goes straight to handleMediaSuccess or prompts the user. Picker
 * results, cancels and denials are reported back through the chrome client's uploadFilesCallback.
 * loadUrl also schedules a timeout check that depends on webViewVisible being called.
 */
package com.telvezo.cckf

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSWebLoadInstrument
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop
import com.telvezo.cckf.databinding.ActivityVxiChatBinding
import com.telvezo.cckf.net.CCKFApi
import com.telvezo.cckf.util.DeviceUtil
import com.telvezo.cckf.util.PermissionUtils
import com.telvezo.cckf.util.PictureSelectorUtils
import com.telvezo.cckf.util.WebViewKeyboardUtils
import com.telvezo.cckf.webView.VXIAndroidJSBridge
import com.telvezo.cckf.webView.VXIFileChooseDto
import com.telvezo.cckf.webView.VXIFileChooseLauncher
import com.telvezo.cckf.webView.VXIWebChromeClient
import com.telvezo.cckf.webView.VXIWebViewClient
import java.util.Locale
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions

@NBSInstrumented
class VXIChatActivity : AppCompatActivity() {
    private var chatBinding: ActivityVxiChatBinding? = null

    /**
     * This is the same view as chatBinding.vxiWebview. loadUrl dereferences it with !!, so it must
     * be set in onCreate before the first load.
     */
    private var mWebView: WebView? = null
    private var mWebChromeClient: VXIWebChromeClient? = null
    private val TAG = VXIChatActivity::class.java.simpleName
    /**
     * Set from the chatUrl extra. It stays null when the extra is missing, and onCreate then
     * finishes the activity instead of loading.
     */
    private var url:String? = null

    /**
     * Registered in onCreate because activity result launchers must be registered before the
     * activity reaches STARTED. showFileChooser later launches it with the accept types as MIME
     * filters.
     */
    private var uploadFileLauncher: ActivityResultLauncher<Array<String>>? = null
    /**
     * Holds the latest web request between the permission check and the opening of the picker.
     * Each new request overwrites it, and handleMediaSuccess does nothing while it is null.
     */
    private var currentFileChoose: VXIFileChooseDto? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this)
        super.onCreate(savedInstanceState)
        chatBinding = ActivityVxiChatBinding.inflate(layoutInflater)
        setContentView(chatBinding?.root)
        getIntentData()
        // 注册选择多文件的Launcher
        uploadFileLauncher = registerForActivityResult(ActivityResultContracts.OpenMultipleDocuments()) {
                uri -> onUploadMultipleFile(uri)
        }
        WebViewKeyboardUtils.assistActivity(this)
        // Shows the animated loading GIF in vxiIconLoading; the !! requires the layout to contain
        // that view.
        Glide.with(this).asGif().load(R.drawable.vxi_ic_loading).into(chatBinding?.vxiIconLoading!!)
        mWebView = chatBinding?.vxiWebview
        // Settings are applied before loadUrl runs below, so JavaScript, DOM storage and the
        // custom user agent are already in effect for the first page load.
        handleSetting(mWebView!!)

        // The chrome client calls these when the page asks for media. Each show method records the
        // request and goes through requiresPermission. The type string passed there selects both
        // the permission set and the picker branch in handleMediaSuccess.
        val fileChooseLauncher = object : VXIFileChooseLauncher {
            override fun showPictureChooser(fileChoose: VXIFileChooseDto?) {
                currentFileChoose = fileChoose
                requiresPermission("image")
            }

            override fun showFileChooser(fileChoose: VXIFileChooseDto?) {
                currentFileChoose = fileChoose
                requiresPermission("file")
            }

            override fun showCameraView(fileChoose: VXIFileChooseDto?) {
                currentFileChoose = fileChoose
                requiresPermission("camera")
            }

            // Only reports whether the audio permissions are already granted; it never prompts the
            // user.
            override fun hasAudioPermission(): Boolean {
                val permissions = PermissionUtils.getPermissions("audio")
                return XXPermissions.isGranted(this@VXIChatActivity, permissions)
            }

        }
        mWebChromeClient = VXIWebChromeClient(this, fileChooseLauncher)
        mWebView?.setWebChromeClient(mWebChromeClient)
        val webViewClient = VXIWebViewClient(this)
        val temWebView = mWebView!!
        if (temWebView !is WebView) {
            temWebView.setWebViewClient(webViewClient)
        } else {
            NBSWebLoadInstrument.setWebViewClient(temWebView,webViewClient)
        }
        // 移除系统WebView暴露的js接口
        mWebView?.removeJavascriptInterface("searchBoxJavaBridge_")
        mWebView?.removeJavascriptInterface("accessibility")
        mWebView?.removeJavascriptInterface("accessibilityTraversal")
        // Without a chat url the screen has nothing to show: it closes after the toast.
        url?.let { loadUrl(concatenateUrl(it)) } ?: finish()
        // Layout runs under the status bar with dark status-bar icons, and concatenateUrl passes
        // the status-bar height to the page as hh.
        val decorView: View? = window?.decorView
        var option = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
        decorView?.systemUiVisibility = option
        mWebView?.systemUiVisibility = option
        actionBar?.hide()
        // Exposes VXIAndroidJSBridge to page script under the name AndroidJSBridge.
        mWebView?.addJavascriptInterface(VXIAndroidJSBridge(this), "AndroidJSBridge")

        NBSAppInstrumentation.activityCreateEndIns()
    }
    /**
     * Receives the documents picked through uploadFileLauncher. OpenMultipleDocuments yields an
     * empty list when the pick is cancelled, so the page then receives an empty array; only a null
     * list is passed on as null.
     */
    private fun onUploadMultipleFile(selectFiles: List<Uri>?) {
        Log.i(TAG, "onUploadFile select file result uri:$selectFiles")
        if (selectFiles == null) {
            mWebChromeClient?.uploadFilesCallback(null)
            return
        }
        mWebChromeClient?.uploadFilesCallback(selectFiles.toTypedArray())
    }

    /**
     * Appends app_name, hh (status-bar height) and bh (always 0), using & when the url already has
     * a query and ? otherwise. Example: "/chat?x=1" with CCKFApi.AppName A and height 72 gives
     * "/chat?x=1&app_name=A&hh=72&bh=0". Locale.US keeps %d output in ASCII digits.
     */
    private fun concatenateUrl(url:String): String {
        val topHeight = DeviceUtil.CalculateStatusBarHeight(this)
        val bottomHeight = 0
        val result = String.format(Locale.US, "%s%sapp_name=%s&hh=%d&bh=%d", url, if(url.contains("?")) "&" else "?", CCKFApi.AppName, topHeight, bottomHeight)
        Log.i(this::class.java.simpleName,
            "concatenateUrl built",
        )
        return result
    }




    /**
     * When the chatUrl extra is absent, this only shows a toast through baseContext and does not
     * stop. url is then null, which makes onCreate finish.
     */
    private fun getIntentData() {
        if (!intent.hasExtra("chatUrl")) {
            Toast.makeText(baseContext, "chatUrl is null", Toast.LENGTH_SHORT).show()
        }
        url = this.intent.getStringExtra("chatUrl")
    }
    /**
     * PermissionUtils maps the type string to a permission array. If all of them are already
     * granted, handleMediaSuccess runs at once; otherwise XXPermissions prompts the user and the
     * callbacks below decide.
     */
    fun requiresPermission(permissionType: String) {
        Log.i(TAG, "requiresPermission")
        val permissions = PermissionUtils.getPermissions(permissionType)
        if (XXPermissions.isGranted(this, permissions)) {
            handleMediaSuccess(permissionType)
        } else {
            XXPermissions.with(this).permission(*permissions)
                .request(object : OnPermissionCallback {
                    override fun onGranted(
                        permissions: MutableList<String>?,
                        allGranted: Boolean
                    ) {
                        // A partial grant only shows a toast; neither a picker nor
                        // uploadFilesCallback is called.
                        if (allGranted) {
                            handleMediaSuccess(permissionType)
                        } else {
                            Toast.makeText(
                                this@VXIChatActivity,
                                this@VXIChatActivity.getString(R.string.vxi_chat_permission_notAllGranted),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }

                    override fun onDenied(
                        deniedPermissions: MutableList<String>?,
                        doNotAskAgain: Boolean
                    ) {
                        // A denial first reports failure to the chrome client. When the user chose
                        // not to be asked again, the denied permissions are then handed to
                        // XXPermissions.startPermissionActivity.
                        handleMediaFail(permissionType)
                        if (doNotAskAgain) {
                            Toast.makeText(
                                this@VXIChatActivity,
                                this@VXIChatActivity.getString(R.string.vxi_chat_permission_doNotAskAgain),
                                Toast.LENGTH_SHORT
                            ).show()
                            XXPermissions.startPermissionActivity(
                                this@VXIChatActivity,
                                deniedPermissions
                            )
                        } else {
                            Toast.makeText(
                                this@VXIChatActivity,
                                this@VXIChatActivity.getString(R.string.vxi_chat_permission_denied),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                })
        }
    }

    /**
     * A failed audio request is reported through audioPermissionResult(false). Any other type
     * cancels the pending upload with a null file array.
     */
    private fun handleMediaFail(permissionType: String) {
        if (permissionType == "audio") {
            mWebChromeClient?.audioPermissionResult(false)
        } else {
            mWebChromeClient?.uploadFilesCallback(null)
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun handleSetting(wb: WebView) {
        val settings: WebSettings = wb.settings
        settings.setSupportZoom(true) //是否可以缩放
        settings.setBuiltInZoomControls(true) //显示缩放按钮
        settings.setDisplayZoomControls(false) //隐藏原生的缩放按钮
        settings.setCacheMode(WebSettings.LOAD_DEFAULT) //缓存模式
        settings.setLoadWithOverviewMode(true) //充满全屏
        settings.setUseWideViewPort(true) //缩放至屏幕的大小

        settings.setJavaScriptEnabled(true) //支持js
        settings.setBlockNetworkImage(false) //解决图片不显示

        settings.setDomStorageEnabled(true)
        settings.setAllowFileAccess(true)

        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS)
        // 设置http和https混合模式
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        settings.setMediaPlaybackRequiresUserGesture(false)

        setCustomUserAgent(settings)

    }
    /**
     * The new user agent is built from the WebView's default one, which DeviceUtil.getUserAgent
     * receives as its input.
     */
    private fun setCustomUserAgent(webSettings:WebSettings) {
        val userAgentStr = webSettings.userAgentString
        val newUserAgent = DeviceUtil.getUserAgent(userAgentStr)
        webSettings.userAgentString = newUserAgent
    }

    /**
     * Opens the picker that matches the type, using the request saved in currentFileChoose. Any
     * other type string, audio included, does nothing here.
     */
    private fun handleMediaSuccess(permissionType: String) {
        if (permissionType == "camera") {
            currentFileChoose?.let {
                showCameraView(it.acceptTypes);
            }
        } else if (permissionType == "image") {
            currentFileChoose?.let {
                showPictureChooser(it.isMultiple, it.acceptTypes);
            }
        } else if (permissionType == "file") {
            currentFileChoose?.let {
                showFileChooser(it.acceptTypes);
            }
        }
    }
    /**
     * The capture result goes straight to the chrome client; a null result list and onCancel both
     * send null.
     */
    private fun showCameraView(acceptTypes: Array<String>) {
        PictureSelectorUtils.openCamera(this, acceptTypes, object : OnResultCallbackListener<Uri> {
            override fun onResult(result: ArrayList<Uri>?) {
                mWebChromeClient?.uploadFilesCallback(result?.toTypedArray())
            }
            override fun onCancel() {
                mWebChromeClient?.uploadFilesCallback(null)
            }
        })

    }
    /**
     * Passes 9 to openPhotoAlbum when the request's isMultiple is set and 1 otherwise; a cancel
     * sends null.
     */
    private fun showPictureChooser(multiple:Boolean, acceptTypes: Array<String>) {
        PictureSelectorUtils.openPhotoAlbum(this, if (multiple)  9 else 1, acceptTypes, object : OnResultCallbackListener<Uri> {
            override fun onCancel() {
                mWebChromeClient?.uploadFilesCallback(null)
            }
            override fun onResult(result: java.util.ArrayList<Uri>?) {
                mWebChromeClient?.uploadFilesCallback(result?.toTypedArray())
            }
        })
    }
    /**
     * Uses the system document picker. Its result arrives later, asynchronously, in
     * onUploadMultipleFile rather than here.
     */
    private fun showFileChooser(acceptTypes: Array<String>) {
        uploadFileLauncher?.launch(acceptTypes)
    }


    /**
     * Hands each touch to the instrumentation hook before normal dispatch; the return value is the
     * superclass's.
     */
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(event)
        return super.dispatchTouchEvent(event)
    }



    /**
     * Loads through the instrumentation wrapper and then notifies the page-hook helper. It then
     * schedules a check after vxi_webview_load_timeout_seconds seconds: if the WebView is still
     * not VISIBLE by then, VXIWebViewClient.backAndAlert is called with a timeout message. Each
     * call creates a new single-thread executor, so every load gets its own timer.
     */
    fun loadUrl(url: String) {
        val temWebView = mWebView!!
        if (temWebView !is View) {
            temWebView.loadUrl(url)
        } else {
            NBSWebLoadInstrument.loadUrl(temWebView,url)
        }
        JSHookAop.loadUrl(temWebView, url)

        val executor = Executors.newSingleThreadScheduledExecutor()
        // 如果超时后页面还是不可见，则返回上一页
        val timeout = resources.getInteger(R.integer.vxi_webview_load_timeout_seconds).toLong()
        executor.schedule({
            if (mWebView?.visibility !== View.VISIBLE) {
                VXIWebViewClient.backAndAlert(
                    this,
                    "请求超时：网络请求超时"
                )
            }
        }, timeout, TimeUnit.SECONDS)
    }

    /**
     * Once the view is VISIBLE, the timeout check scheduled by loadUrl takes no action.
     */
    fun webViewVisible() {
        mWebView?.setVisibility(View.VISIBLE);
    }


    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode)
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Each lifecycle override brackets the superclass call with begin and end instrumentation
     * hooks. onStop is the exception and only notifies before calling super.
     */
    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        NBSAppInstrumentation.activityStop(this)
        super.onStop()
    }

}
