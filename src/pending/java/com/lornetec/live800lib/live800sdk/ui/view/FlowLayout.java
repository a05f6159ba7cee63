/*
 * Inflates a container layout into this RelativeLayout and adds tappable text labels to its inner
 * LinearLayout, one label per FlowLayoutBean. Each constructor runs initView, which keeps the
 * context, finds the container and applies the SDK configuration's background colour.
 * addView(FlowLayoutBean) builds each label with fixed margins, padding, text size and colour. A
 * label's tap hands its bean to whichever click listener is set at the time of the tap.
 * removeAllViews clears only the labels in the container.
 */
package com.lornetec.live800lib.live800sdk.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lornetec.live800lib.util.DensityUtils;
import com.lornetec.live800lib.sdk.manager.LiveSdkManager;
import com.lornetec.live800sdk.AppResources;

/**
 * FlowLayout:自定义标签组layout
 *
 */

public class FlowLayout extends RelativeLayout {
    /**
     * 点击标签后，发送消息。
     */
    public static int LABELTYPE_SEND_MESSAGE = 0;

    /**
     * 点击标签后，进行跳转
     */
    public static int LABELTYPE_JUMP_LINK = 1;


    private LinearLayout linearLayout;
    private Context context;


    private FlowLayoutClickListener clickListener;



    public FlowLayout(Context context) {
        super(context);
        initView(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    /**
     * inflate with a root attaches the layout to this and returns this, so view is the FlowLayout
     * itself. The colour is therefore set on the whole widget.
     */
    private void initView(Context context) {
        this.context = context;
        this.setBackground(null);
        View view = LayoutInflater.from(context).inflate(AppResources.Layout2.FLOW_LAYOUT, this);
        linearLayout = (LinearLayout) view.findViewById(AppResources.Id.CONTAINER);
        view.setBackgroundColor(LiveSdkManager.getInstance().getConfig().getLIVBackgroundColor());
    }

    /**
     * This overloads the framework's addView methods and does not override them. Labels are
     * appended in call order, and the margins give an 8dp left gap and 7dp above and below.
     */
    public void addView(final FlowLayoutBean flowLayoutBean) {
        TextView flowInfotextview = new TextView(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(DensityUtils.dp2px(8), DensityUtils.dp2px(7f), DensityUtils.dp2px(0), DensityUtils.dp2px(7f));
        flowInfotextview.setLayoutParams(params);
        flowInfotextview.setText(flowLayoutBean.getContent());
        flowInfotextview.setLayoutParams(params);
        flowInfotextview.setBackgroundResource(AppResources.DrawableIds.LABEL_BACKGROUND);
        flowInfotextview.setTextColor(Color.parseColor("#333333"));
        flowInfotextview.setTextSize(12);
        flowInfotextview.setPadding(DensityUtils.dp2px(12f), DensityUtils.dp2px(7f), DensityUtils.dp2px(12f), DensityUtils.dp2px(7f));
        linearLayout.addView(flowInfotextview);
        // The listener field is read when the tap happens. A listener set after labels are added
        // therefore still receives their clicks.
        flowInfotextview.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener != null) {
                    clickListener.onClick(flowLayoutBean);
                }
            }
        });
    }

    @Override
    public void removeAllViews() {
        // This guards against a call before initView has assigned the container. The inflated
        // layout stays attached, and only its labels are removed.
        if (linearLayout != null)
            linearLayout.removeAllViews();
    }

    public void setClickListener(FlowLayoutClickListener clickListener) {
        this.clickListener = clickListener;
    }

}
