/*
 * Visitor-collection item for a declaration that the visitor accepts by selecting it. Its
 * description is parsed as HTML, and each link span is replaced with ALabelSpan, underlined and
 * tinted with the link color. A tap on an http or https link then opens it in WebActivity. The
 * item counts as valid only while it is selected.
 */
package com.lornetec.live800lib.live800sdk.message.visitorcollection.item;

import a.e0_2;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;
import android.view.View;

import com.lornetec.live800lib.live800sdk.ui.activity.WebActivity;
import com.lornetec.live800lib.sdk.core.SdkManager;
import com.lornetec.live800sdk.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class CollectionDeclareItem extends BaseCollectionItem {
    private boolean isSelected;

    public CollectionDeclareItem() {
    }

    @Override
    public int getItemType() {
        // Type code 4 marks this item kind among the collection items; the edit-text item returns
        // 2 and the gender item 3.
        return 4;
    }

    @Override
    public boolean isRight() {
        // Valid only when selected, whether or not the item is required.
        return isSelected;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    private void setLinkClickable(SpannableStringBuilder clickableHtmlBuilder, URLSpan urlSpan) {
        // The range and flags are read before removeSpan, because a removed span no longer reports
        // a position. The new spans then cover exactly the old link text.
        int start = clickableHtmlBuilder.getSpanStart(urlSpan);
        int end = clickableHtmlBuilder.getSpanEnd(urlSpan);
        int flags = clickableHtmlBuilder.getSpanFlags(urlSpan);
        ALabelSpan clickableSpan = new ALabelSpan(urlSpan.getURL());
        clickableHtmlBuilder.removeSpan(urlSpan);
        clickableHtmlBuilder.setSpan(clickableSpan, start, end, flags);
        clickableHtmlBuilder.setSpan(new UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The color comes from the SDK context's resources, so SdkManager must hold a context
        // before this runs.
        int color = SdkManager.getInstance().getContext().getResources().getColor(R.color.link_text);
        clickableHtmlBuilder.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public CharSequence getDeclare() {
        // A missing description gives null rather than an empty text.
        if (super.getDesc() == null) {
            return null;
        }
        CharSequence sequence;
        // From API 24 the overload that takes a mode is used; legacy mode keeps the same parsing
        // as the older one-argument call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            sequence = Html.fromHtml(super.getDesc(), Html.FROM_HTML_MODE_LEGACY);
        } else {
            sequence = Html.fromHtml(super.getDesc());
        }
        SpannableStringBuilder ssb = new SpannableStringBuilder(sequence);
        // The spans are collected into an array before the loop, so replacing them inside
        // setLinkClickable does not disturb the iteration.
        URLSpan[] urls = ssb.getSpans(0, sequence.length(), URLSpan.class);
        for (URLSpan span : urls) {
            setLinkClickable(ssb, span);
        }
        return ssb;
    }


    @NBSInstrumented
    public class ALabelSpan extends ClickableSpan {
        private static final String HTTP = "http://";
        private static final String HTTPS = "https://";
        private static final String EMAIL = "mailto:";
        private String mHref;

        private ALabelSpan(String href) {
            this.mHref = href;
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(@e0_2 View view) {
            // The instrumentation enter and exit calls bracket the whole handler, including taps
            // that open no page.
            NBSActionInstrumentation.onClickEventEnter(view, this);
            // Only web links are opened, in the built-in web page
            if (mHref.startsWith(HTTP) || mHref.startsWith(HTTPS)) {
                Context mContext = view.getContext();
                Intent intent = new Intent(mContext, WebActivity.class);
                intent.putExtra("path", mHref);
                mContext.startActivity(intent);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            NBSActionInstrumentation.onClickEventExit();
        }
    }

}
