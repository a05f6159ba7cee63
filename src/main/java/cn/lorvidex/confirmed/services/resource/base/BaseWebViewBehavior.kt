/*
 * Drives a web page on behalf of a host fragment. inflate binds the toolbar, main WebView and
 * container; initAppbar and initWebView then read the fragment's arguments to set the title and
 * exit type and to choose what to load: a "urls" array, else one "url", else an "html" string.
 * Every WebView loaded from a URL shares one client, which hides the activity's loading indicator
 * when a page finishes or fails and passes mailto: links to the host through Behavior. Back steps
 * through the main WebView's history and closes the host once that history is empty.
 */
package cn.lorvidex.confirmed.services.resource.base

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.LinearLayout
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import cn.lorvidex.confirmed.services.resource.R
import cn.lorvidex.confirmed.services.resource.widget.AdiHeadBar
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSWebLoadInstrument
import com.networkbench.agent.impl.instrumentation.NBSWebViewClient
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop

@NBSInstrumented
class BaseWebViewBehavior(
    val fragment: Fragment,
    val mainActivity: CoreMainActivity,
    val behavior: Behavior
) {

    /**
     * Implemented by the host: onClose runs for the toolbar close button or for Back with no
     * history, and onMailTo runs for each intercepted mailto: link.
     */
    interface Behavior {

        fun onClose()

        fun onMailTo(url: String)
    }

    companion object {
        const val ARG_KEY_POPUP_FROM_BOTTOM = "popup_from_bottom"
    }

    private val mOnBackPressedCallback by lazy {
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                goBack()
            }
        }
    }

    /**
     * Assigned only in inflate, so initAppbar, initWebView, goBack and the lifecycle forwards
     * throw UninitializedPropertyAccessException if called before it.
     */
    lateinit var toolbar: AdiHeadBar
    lateinit var webviewContainer: LinearLayout
    lateinit var webView: WebView

    /**
     * The main WebView and every extra one from initWebView use this same client, so the first
     * page on any of them to finish or fail dismisses the loading indicator.
     */
    private var mWebViewClient: NBSWebViewClient = object : NBSWebViewClient() {

        override fun onPageFinished(view: WebView?, url: String?) {
            mainActivity.dismissLoading()
            super.onPageFinished(view, url)
            // Asks the WebView to measure itself again, with no size limits, once the page has
            // loaded.
            val widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            val heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            view?.measure(widthMeasureSpec, heightMeasureSpec)
        }


        override fun onReceivedError(
            view: WebView,
            request: WebResourceRequest,
            error: WebResourceError
        ) {
            mainActivity.dismissLoading()
            super.onReceivedError(view, request, error)
        }

        override fun shouldOverrideUrlLoading(
            view: WebView,
            request: WebResourceRequest
        ): Boolean {
            val url = request.url.toString()
            if (url.startsWith("mailto:")) {
                behavior.onMailTo(url)
            } else {
                NBSWebLoadInstrument.loadUrl(view, url)
                JSHookAop.loadUrl(view, url)
            }
            // Returns true when the "shouldOverrideUrlLoading" argument is true. A missing key
            // reads as false, and the result then comes from the superclass.
            return fragment.requireArguments().getBoolean("shouldOverrideUrlLoading") || super.shouldOverrideUrlLoading(view, request)
        }
    }

    fun addBackPressedDispatcher() {
        mainActivity.onBackPressedDispatcher.addCallback(fragment, mOnBackPressedCallback)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebViewSingle(view: WebView, url: String) {
        val settings = view.settings
        // JavaScript stays off unless the "javaScriptEnabled" argument is true, while DOM storage
        // and compatibility-mode mixed content are set on for every WebView.
        settings.javaScriptEnabled = fragment.requireArguments().getBoolean("javaScriptEnabled")
        settings.domStorageEnabled = true
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        NBSWebLoadInstrument.setWebViewClient(view, mWebViewClient)
        NBSWebLoadInstrument.loadUrl(view, url)
        JSHookAop.loadUrl(view, url)
    }

    fun goBack() {
        // Only the main WebView's history counts here; extra WebViews from a multi-URL list are
        // never stepped back.
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            behavior.onClose()
        }
    }

    fun inflate(inflater: LayoutInflater, container: ViewGroup?): View {
        val rootView = inflater.inflate(R.layout.fragment_web_view, container, false)

        toolbar = rootView.findViewById(R.id.toolbar)
        webView = rootView.findViewById(R.id.webView)
        webviewContainer = rootView.findViewById(R.id.webviewContainer)
        return rootView
    }

    fun initAppbar() {
        toolbar.setTitleColor(fragment.requireContext().getColor(R.color.other_black))
        toolbar.setTitle(fragment.requireArguments().getString("title") ?: "")
        toolbar.setOnCloseClick {
            behavior.onClose()
        }
        if (fragment.requireArguments().getBoolean(ARG_KEY_POPUP_FROM_BOTTOM, false)) {
            toolbar.setExitType(0)  //向下
        } else {
            toolbar.setExitType(1)  //向右
        }
    }

    fun initWebView() {
        // On the URL paths, the shared client dismisses this indicator when a page finishes or
        // fails.
        mainActivity.showLoading()
        val urls = fragment.requireArguments().getStringArray("urls")
        if (urls != null) {
            // Example: with three URLs, urls[0] loads in the main WebView, and urls[1] and urls[2]
            // each get a new WebView appended to webviewContainer. An empty array loads nothing.
            if (urls.size >= 1) {
                initWebViewSingle(webView, urls[0])
            }
            if (urls.size > 1) {
                urls.forEachIndexed { index, url ->
                    if (index > 0) {
                        val newWebView = WebView(webviewContainer.context)
                        webviewContainer.addView(newWebView)
                        initWebViewSingle(newWebView, url)
                    }
                }
            }
        } else {
            val url = fragment.requireArguments().getString("url")
            if (url != null) {
                initWebViewSingle(webView, url)
            } else {
                val html = fragment.requireArguments().getString("html")
                if (html != null) {
                    // The html path never installs the client, so onPageFinished cannot dismiss
                    // the indicator here and it is hidden directly.
                    mainActivity.dismissLoading()
                    webView.loadData(html, "text/html", "UTF-8")
                    JSHookAop.loadData(webView, html, "text/html", "UTF-8");
                }
            }
        }
    }

    fun onDestroy() {
        // The identity check skips the main WebView if it sits in the container, so that view is
        // destroyed exactly once, below.
        for (i in 0 until webviewContainer.childCount) {
            val child = webviewContainer.getChildAt(i)
            if (child is WebView && child !== webView) {
                child.destroy()
            }
        }
        webView.destroy()
    }

    fun onPause() {
        webView.onPause()
    }

    fun onResume() {
        webView.onResume()
    }
}
