/*
 * Shows an optional title above a list of related questions and passes the tapped question text to
 * a listener. initRelatedIssuesAdapter lays out the title, sizes the list to the widest question
 * within the given bounds, and installs a new adapter and click handler. The background comes from
 * the received-bubble colour in the SDK's UI config, read at construction.
 */
package com.lornetec.live800lib.live800sdk.lib.imessage.view;

import annotation.ExposedApi;

import android.content.Context;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lornetec.live800lib.live800sdk.lib.imessage.listener.RelatedIssuesListener;
import com.lornetec.live800lib.sdk.manager.LiveSdkManager;
import com.lornetec.live800sdk.AppResources;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

public class RelatedIssuesView extends LinearLayout {
    private View rootLayout;
    private ListViewForScrollView listView;
    private TextView tv;

    public RelatedIssuesView(Context context) {
        super(context);
        initView(context);
    }

    public RelatedIssuesView(Context context, @ExposedApi AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public RelatedIssuesView(Context context, @ExposedApi AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Converts dp to pixels, rounding to nearest by adding 0.5 before truncating: at density 1.5,
     * 15dp gives 22.5 + 0.5 = 23.
     */
    private int dp2px(Context context, float i) {
        return (int) ((context.getResources().getDisplayMetrics().density * i) + 0.5f);
    }

    private void initView(Context context) {
        rootLayout = LayoutInflater.from(context).inflate(AppResources.Layout.related_issues_view, this);
        rootLayout.setBackgroundColor(LiveSdkManager.getInstance().getUiConfig().getLIVReceivedBubbleBackgroundColor());
        listView = rootLayout.findViewById(AppResources.Id.related_list_view);
        tv = rootLayout.findViewById(AppResources.Id.content_tv);
    }


    /**
     * Measures with the view's own paint, so the result follows its current text size and
     * typeface, then rounds up: 120.2 px becomes 121.
     */
    public int getFontWidth(TextView textView, String text) {

        TextPaint paint = textView.getPaint();

        float width = paint.measureText(text);

        return (int) Math.ceil(width);
    }


    public void initRelatedIssuesAdapter(final ArrayList<String> arrayList, final RelatedIssuesListener relatedIssuesListener, String title, int maxWidth, int minWidth) {
        // With no title the margins are zeroed as well as the view hidden, so no gap is left where
        // the title was.
        if (TextUtils.isEmpty(title)) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tv.getLayoutParams();
            layoutParams.topMargin = 0;
            layoutParams.bottomMargin = 0;
            tv.setLayoutParams(layoutParams);
            tv.setVisibility(View.GONE);
        } else {
            tv.setText(title);
            // A zero or negative maxWidth leaves the title width unbounded.
            if (maxWidth > 0) {
                tv.setMaxWidth(maxWidth);
            }
            tv.setVisibility(VISIBLE);
        }

        final RelatedIssuesAdapter relatedIssuesAdapter = new RelatedIssuesAdapter(getContext(), arrayList, maxWidth, minWidth);

        String longestText = "";
        int lengest = 0;

        // Picks the longest string by character count, not by drawn width. On a tie the earlier
        // one wins, and an empty list leaves an empty string that measures 0.
        for (int j = 0; j < arrayList.size(); j++) {
            if (arrayList.get(j).length() > lengest) {
                lengest = arrayList.get(j).length();
                longestText = arrayList.get(j);
            }
        }

        // Measured with the title's paint, so the list width uses the title's text size and
        // typeface.
        int textLength = getFontWidth(tv, longestText);

        ViewGroup.LayoutParams layoutParams = this.listView.getLayoutParams();
        // The width is clamped into [minWidth, maxWidth] only when both are positive; otherwise
        // the list keeps its layout width. Example: with min 100 and max 300, text 250 gives 250,
        // text 40 gives 100 and text 400 gives 300.
        if (minWidth > 0 && maxWidth > 0) {
            layoutParams.width = Math.min(maxWidth, Math.max(minWidth, textLength));
        }
        this.listView.setLayoutParams(layoutParams);
        this.listView.setAdapter(relatedIssuesAdapter);
        this.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                NBSActionInstrumentation.onItemClickEnter(view, position, this);
                if (relatedIssuesListener != null) {
                    // The adapter's item at the clicked position is cast to String and passed on.
                    relatedIssuesListener.onClickItem((String) relatedIssuesAdapter.getItem(position));
                }
                SensorsDataAutoTrackHelper.trackListView(adapterView, view, position);
                NBSActionInstrumentation.onItemClickExit();
            }
        });
    }
}
