/*
 * Shows an optional description line and a list of issue strings as clickable, underlined lines in
 * one content text, and reports each tap to a listener with the issue's position and text. Each
 * constructor calls init, which inflates the layout into this view and caches both text views;
 * bindData and setDescText depend on that. bindData joins all entries into a single spannable text
 * with a newline between entries. Each newline carries a LineSpacingExtraSpan, which adds a fixed
 * gap below every entry except the last.
 */
package com.lornetec.live800lib.live800sdk.lib.imessage.view;

import annotation.NonNullParam;
import annotation.ExposedApi;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.LineHeightSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lornetec.live800lib.util.DensityUtils;
import com.lornetec.live800lib.live800sdk.lib.imessage.util.richtext.LinkMovementClickMethod;
import com.lornetec.live800lib.sdk.manager.LiveSdkManager;
import com.lornetec.live800sdk.AppResources;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class RelatedIssuesView2 extends LinearLayout {
    private TextView descTv;
    private TextView contentTv;

    public RelatedIssuesView2(Context context) {
        super(context);
        init();
    }

    public RelatedIssuesView2(Context context, @ExposedApi AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RelatedIssuesView2(Context context, @ExposedApi AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Inflating with this as the parent attaches the layout as children, so the two lookups find
     * views inside this container. The movement method is set once here so the clickable spans
     * that bindData adds later can react to taps.
     */
    private void init() {
        View inflate = LayoutInflater.from(getContext()).inflate(AppResources.Layout2.related_issues_view, this);
        descTv = inflate.findViewById(AppResources.Id.related_issues_desc);
        contentTv = inflate.findViewById(AppResources.Id.related_issues_content);
        contentTv.setMovementMethod(LinkMovementClickMethod.getInstance());
    }

    /**
     * A null or empty list hides the content text and returns early, and the old spans stay in
     * place. A null listener is replaced by EMPTY, so taps do nothing instead of failing. For
     * example, ["A","B","C"] builds "A\nB\nC" with click spans on A, B and C and spacing spans on
     * the two newlines.
     */
    public void bindData(List<String> relatedIssuesList, IssuesClickListener listener){
        if(relatedIssuesList==null || relatedIssuesList.size()<=0){
            contentTv.setVisibility(GONE);
            return;
        }else {
            contentTv.setVisibility(VISIBLE);
        }
        if(listener==null){
            listener = IssuesClickListener.EMPTY;
        }
        SpannableStringBuilder sb = new SpannableStringBuilder();
        for(int i=0;i<relatedIssuesList.size();i++){
            final String issue = relatedIssuesList.get(i);
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(issue);
            // The anonymous span can capture only final locals, so the listener and the loop index
            // are copied here, once per entry.
            final IssuesClickListener tempClickListener = listener;
            final int index = i;
            // The span covers the whole entry. updateDrawState does not call the parent, so the
            // link colour is never applied and the text keeps the colour set below, with only an
            // underline added.
            spannableStringBuilder.setSpan(new ClickableSpan() {
                @Override
                @SensorsDataInstrumented
                public void onClick(@NonNullParam View widget) {
                    // The two instrumentation calls wrap the listener call in enter/exit order,
                    // and the listener receives the index and text captured for this entry.
                    NBSActionInstrumentation.onClickEventEnter(widget, this);
                    tempClickListener.onClick(widget,index,issue);
                    SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                    NBSActionInstrumentation.onClickEventExit();
                }

                @Override
                public void updateDrawState(@NonNullParam TextPaint ds) {
                    ds.setUnderlineText(true);
                }
            },0,issue.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            sb.append(spannableStringBuilder);
            // A separator is added only between entries, never after the last one. Its 10 dp gap
            // is converted to pixels for the current screen density.
            if(i<relatedIssuesList.size()-1){
                SpannableString spannableString = new SpannableString("\n");
                LineSpacingExtraSpan lineSpacingExtraSpan = new LineSpacingExtraSpan(DensityUtils.dpToPx(10.0F));
                spannableString.setSpan(lineSpacingExtraSpan, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                sb.append(spannableString);
            }
        }
        // Link text takes its colour from this call, because the spans leave the paint colour
        // unchanged. The colour comes from the SDK configuration.
        contentTv.setTextColor(LiveSdkManager.getInstance().getConfig().getLIVReceivedTextMsgURLColor());
        // Sets the background drawn behind a span while it is pressed.
        contentTv.setHighlightColor(Color.parseColor("#FFFFFFFF"));
        contentTv.setText(sb);
    }
    /**
     * An empty or null description hides the description view. Any other value shows it with that
     * text.
     */
    public void setDescText(String desc){
        if(TextUtils.isEmpty(desc)){
            descTv.setVisibility(GONE);
        }else{
            descTv.setVisibility(VISIBLE);
            descTv.setText(desc);
        }
    }
    /**
     * Called during layout for each line that the span touches. It copies the line's text into a
     * reused builder and adds heightPixels to the line's descent and bottom only when that copy
     * holds a span of this type. With 10 dp at density 3, a line that ends in a separator newline
     * grows by 30 px below its text.
     */
    public static class LineSpacingExtraSpan implements LineHeightSpan{
        private final int heightPixels;
        private SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        public LineSpacingExtraSpan(int heightPixels) {
            this.heightPixels = heightPixels;
        }

        @Override
        public void chooseHeight(CharSequence text, int start, int end, int spanstartv, int lineHeight, Paint.FontMetricsInt fm) {
            // The builder is a field reused on every call, so it must be cleared before the next
            // line's text is appended.
            spannableStringBuilder.clear();
            spannableStringBuilder.append(text.subSequence(start, end));
            // 仅对包含本span的行增加额外的行间距
            LineSpacingExtraSpan[] spans = spannableStringBuilder.getSpans(0, spannableStringBuilder.length(), LineSpacingExtraSpan.class);
            if(spans!=null && spans.length>0){
                fm.bottom += heightPixels;
                fm.descent += heightPixels;
            }
        }
    }
    /**
     * EMPTY is a no-op implementation, used when bindData receives no listener.
     */
    public interface IssuesClickListener{
        IssuesClickListener EMPTY = new IssuesClickListener() {
            @Override
            public void onClick(@NonNullParam View view, int index, String issue) {

            }
        };
        void onClick(@NonNullParam View view, int index,String issue);
    }
}
