/*
 * Shows a single timestamp line whose background is chosen from the global chat config once, when
 * the view is built.
 */
package com.lornetec.live800lib.live800sdk.lib.imessage.view;

import annotation.ExposedApi;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lornetec.live800lib.config.ChatConfig;
import com.lornetec.live800sdk.AppResources;

public class MessageTimeView extends LinearLayout {

    private TextView timeTv;

    public MessageTimeView(Context context) {
        super(context);
        initView(context);
    }

    public MessageTimeView(Context context, @ExposedApi AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MessageTimeView(Context context, @ExposedApi AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(AppResources.Layout.message_time_view, this);
        ViewGroup rl = view.findViewById(AppResources.Id.time_layout);
        // Read only at construction, so a later change to the setting leaves existing views
        // unchanged; the null branch also removes any background the layout gave.
        if(ChatConfig.getInstance().showTimeBackground){
            rl.setBackgroundResource(AppResources.DrawableIds.time_background);
        }else {
            rl.setBackground(null);
        }
        timeTv = view.findViewById(AppResources.Id.time_tv);
    }

    /**
     * Shows the text exactly as given; no formatting happens here.
     */
    public void setTime(String time) {
        timeTv.setText(time);
    }
}
