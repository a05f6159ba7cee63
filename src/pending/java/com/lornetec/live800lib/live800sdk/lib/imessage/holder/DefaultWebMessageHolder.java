/*
 * Shows a chat message that carries a web page inside a WebView row. bind sizes the WebView from
 * the screen width. It loads the message URL only when the view has no history or is tagged with a
 * different URL, then installs a client and a touch listener and applies the WebView settings. The
 * view's tag stores the last URL loaded, and that tag is the only state carried between binds of a
 * reused row. While the view's history is empty, the client takes over each navigation and loads
 * it through loadUrl plus the analytics hook; otherwise it lets the WebView navigate by itself.
 */
package com.lornetec.live800lib.live800sdk.lib.imessage.holder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebBackForwardList;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.lornetec.live800lib.util.DensityUtils;
import com.lornetec.live800lib.live800sdk.lib.imessage.adapter.BaseViewHolder;
import com.lornetec.live800lib.live800sdk.lib.imessage.config.IConfig;
import com.lornetec.live800lib.live800sdk.lib.imessage.message.DefaultWebMessage;
import com.lornetec.live800lib.live800sdk.lib.imessage.message.IMessage;
import com.lornetec.live800lib.live800sdk.lib.imessage.util.SizeUtils;
import com.lornetec.live800sdk.AppResources;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSWebLoadInstrument;
import com.networkbench.agent.impl.instrumentation.NBSWebViewClient;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

/**
 ** 消息界面网页部分的viewholder
 */
@NBSInstrumented
public class DefaultWebMessageHolder extends IHolder<DefaultWebMessage>{

    /**
     * Binds a web-page message: sizes the WebView, loads the page once per message shown, and
     * routes every tap-up to the product-link callback.
     */
    @SuppressLint({"SetJavaScriptEnabled", "ClickableViewAccessibility"})
    @Override
    public void bind(BaseViewHolder holder, DefaultWebMessage message,
                     final IConfig iConfig, List<IMessage> messagesList) {
        Context context = holder.convertView.getContext();
        RelativeLayout bodyLayout = (RelativeLayout) holder.getView(AppResources.Id.messageLayout);
        final WebView webView= (WebView) holder.getView(AppResources.Id.webView);

        //设置webview的高度为屏幕宽度的一半,最小为150dp
        int screenWidth=DensityUtils.getScreenWidth();
        // Height starts as half the screen width. For example, a 720 px screen gives 360 px, and
        // at density 3 (150 dp = 450 px) that is raised to 450 px, while a 1080 px screen keeps
        // 540 px.
        int webViewWidth = screenWidth/2;
        int webViewHeight=webViewWidth;
        if(webViewWidth < SizeUtils.dp2px(context, 150)){
            webViewHeight = SizeUtils.dp2px(context, 150);
        }
        ViewGroup.LayoutParams lp = webView.getLayoutParams();
        //宽度为屏幕宽度减去80dp
        lp.width = screenWidth- SizeUtils.dp2px(context, 80);
        lp.height = webViewHeight;
        webView.setLayoutParams(lp);


        //如果尚未加载过页面
        WebBackForwardList webBackForwardList = webView.copyBackForwardList();
        // The URL is loaded while the view has no history or shows another message's URL, so
        // binding the same view to the same message again does not reload the page.
        String url=message.getUrl();
        // The tag holds the URL this view last loaded, and it stays on the view when the row is
        // bound to another message.
        Object loadedUrl = webView.getTag();
        if (webBackForwardList == null || webBackForwardList.getSize() == 0
                || (url == null ? loadedUrl != null : !url.equals(loadedUrl))) {
            // The tag is set before loading so that the next bind sees this URL even while the
            // page is still loading.
            webView.setTag(url);
            webView.loadUrl(url);
            // Every loadUrl call in this file is followed by this hook, given the same view and
            // URL.
            SensorsDataAutoTrackHelper.loadUrl2(webView,url);
        }


        //可调试版本允许连接到调试面板
        WebView.setWebContentsDebuggingEnabled(
                (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);

        //没有历史记录时由当前webView自行加载链接
        NBSWebLoadInstrument.setWebViewClient(webView,new NBSWebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Reads the history of the outer webView, which is the view this client is
                // attached to.
                WebBackForwardList webBackForwardList = webView.copyBackForwardList();
                if(webBackForwardList == null || webBackForwardList.getSize() == 0){
                    // Below API 21 this returns false, so the WebView handles the navigation
                    // itself.
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                        String url=request.getUrl().toString();
                        view.loadUrl(url);
                        SensorsDataAutoTrackHelper.loadUrl2(view,url);
                        return true;
                    }
                }
                return false;
            }


            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Older-platform overload with the same rule, minus the API check: with any
                // history, the WebView navigates by itself.
                WebBackForwardList webBackForwardList = webView.copyBackForwardList();
                if(webBackForwardList != null && webBackForwardList.getSize() != 0){
                    return false;
                }

                view.loadUrl(url);
                SensorsDataAutoTrackHelper.loadUrl2(view,url);
                return true;
            }
        });

        webView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only the release of a touch triggers the callback, so one tap reports one
                // product-link click.
                if(event.getAction()==MotionEvent.ACTION_UP){
                    iConfig.onClickProductLink();
                }
                // Returning true consumes every touch event, so the page itself gets no scrolls or
                // link taps from the user.
                return true;
            }
        });


        /**
         **下面为webview的基础设置
         */
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView. getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setUseWideViewPort(false);
        webView.getSettings().setLoadWithOverviewMode(true);
        //开启 Application Caches 功能
        webView.getSettings().setAppCacheEnabled(true);
        // 开启 DOM storage API 功能
        webView.getSettings().setDomStorageEnabled(true);

    }
}
