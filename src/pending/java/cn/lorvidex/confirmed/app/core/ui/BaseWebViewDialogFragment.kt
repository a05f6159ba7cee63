/*
 * Shows a web page inside a dialog fragment, configured entirely from its arguments bundle: title
 * or titleIntRes, url or urlIntRes, and the javaScriptEnabled, domStorageEnabled and
 * shouldOverrideUrlLoading flags. onViewCreated sets up the toolbar and then loads the page. The
 * host's showLoading is called before the load, and its initData once the page finishes, fails or
 * the view is destroyed. Back presses from both the activity dispatcher and the dialog window go
 * through goBackOrDismiss, which walks the WebView history before closing.
 */
package cn.lorvidex.confirmed.app.core.ui

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.activity.OnBackPressedCallback
import androidx.webkit.WebResourceErrorCompat
import androidx.webkit.WebViewClientCompat
import cn.lorvidex.confirmed.app.core.R
import cn.lorvidex.confirmed.app.core.databinding.FragmentWebViewBinding
import cn.lorvidex.confirmed.app.core.widget.AdiToolbar
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class BaseWebViewDialogFragment : BaseDialogFragment(){
    companion object {
        const val TAG = "BaseWebViewDialog"
    }
    lateinit var binding: FragmentWebViewBinding
    /**
     * Registered with this fragment as lifecycle owner, so the dispatcher drops it on its own once
     * the fragment is destroyed.
     */
    private val backPressedCallback by lazy {
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                goBackOrDismiss()
            }
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentWebViewBinding.inflate(inflater, container, false)
        dialog?.window?.setWindowAnimations(R.style.animate_dialog_lr)
        return binding.root
    }
    override fun onDestroyView() {
        getMainActivity().initData()
        super.onDestroyView()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The dialog window receives Back before the activity dispatcher, so route it here too.
        dialog?.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP && !event.isCanceled) goBackOrDismiss()
            // Consumes both the down and up events of Back so the dialog's default cancel never
            // runs. Acting only on a non-canceled up event means one press triggers one step.
            keyCode == KeyEvent.KEYCODE_BACK
        }
        initToolbar()
        loadUrl()

    }
    private fun initToolbar() {
        // Falls back from the string argument to the titleIntRes resource; when neither is set,
        // the toolbar shows a blank title.
        var title = requireArguments().getString("title")
        if (title.isNullOrEmpty()) {
            val titleId = requireArguments().getInt("titleIntRes", 0)
            if (titleId != 0) {
                title = getMainActivity().getString(titleId)
            }
        }
        binding.toolbar.setLeftText(title.orEmpty())
        binding.toolbar.setOnActionListener(object : AdiToolbar.OnActionListener {
            override fun onLeftClick() {
                dismiss()
            }
            override fun onRightClick() = Unit
            override fun onSubRightClick() {}
        })
    }
    private fun loadUrl() {
        val webView = binding.webView
        val settings = webView.settings
        // Missing boolean arguments read as false, so JavaScript and DOM storage stay off unless
        // the caller sets them.
        settings.javaScriptEnabled = requireArguments().getBoolean("javaScriptEnabled")
        settings.domStorageEnabled = requireArguments().getBoolean("domStorageEnabled")
        binding.webView.webViewClient = webViewClient
        getMainActivity().showLoading()
        // Same fallback as the title; if neither url nor a non-zero urlIntRes is supplied, the !!
        // below throws.
        var url = requireArguments().getString("url")
        if (url.isNullOrEmpty()) {
            val urlId = requireArguments().getInt("urlIntRes", 0)
            if (urlId != 0) {
                url = getMainActivity().getString(urlId)
            }
        }
        SensorsDataAutoTrackHelper.loadUrl(binding.webView, url!!)
    }
    /**
     * Both load outcomes call initData on the host, pairing with the showLoading call made in
     * loadUrl. onReceivedError can also fire for subresources, so initData may run more than once
     * per page.
     */
    open var webViewClient: WebViewClientCompat = object : WebViewClientCompat() {
        override fun onPageFinished(view: WebView?, url: String?) {
            getMainActivity().initData()
            super.onPageFinished(view, url)
        }

        override fun onReceivedError(
            view: WebView,
            request: WebResourceRequest,
            error: WebResourceErrorCompat
        ) {
            getMainActivity().initData()
            super.onReceivedError(view, request, error)
        }

        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
             // Returning true stops the WebView from loading the navigation itself, so with the
             // flag set every navigation is swallowed; otherwise the default handling decides.
             return requireArguments().getBoolean("shouldOverrideUrlLoading") || super.shouldOverrideUrlLoading(view, request)
        }

    }
    /**
     * Example: after following two links, Back returns to the second and then the first page, and
     * only the third press dismisses the dialog.
     */
    open fun goBackOrDismiss() {
        if (binding.webView.canGoBack()) binding.webView.goBack() else dismiss()
    }
}
