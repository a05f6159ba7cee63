/*
 * A custom button that pairs a text label with a hidden progress icon, all inflated into a single
 * container. The enabled state, clickability and click listener are all handed to that container
 * rather than to the outer layout. setEnabled swaps the container background between a tinted
 * drawable and a disabled drawable. setLoading shows the icon and starts the cached animation, or
 * hides it and stops it.
 */
package com.lornetec.live800lib.sdk.visitorcollection.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lornetec.live800lib.live800sdk.lib.imessage.util.DrawableCompatUtil;
import com.lornetec.live800lib.sdk.core.LiveSdkManager;
import com.lornetec.live800sdk.R;

public class LoadingButton extends RelativeLayout {

    private Context context;
    private Animation loadingAnimation;

    public LinearLayout container;
    public ImageView loadingIcon;
    public TextView label;

    public LoadingButton(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public LoadingButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public LoadingButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    private void initViews() {
        // Passing this as the root attaches the inflated layout to this view, and inflate then
        // returns this view. The findViewById calls below therefore search the newly added
        // children.
        View view = LayoutInflater.from(context).inflate(R.layout.lib_ui_live_view_loading_button, this);
        container = view.findViewById(R.id.lib_ui_label_container);
        loadingIcon = view.findViewById(R.id.lib_ui_loading_icon);
        label = view.findViewById(R.id.lib_ui_label);
        // The animation is loaded once here and reused each time setLoading(true) runs.
        loadingAnimation = AnimationUtils.loadAnimation(context, R.anim.lib_ui_rotate_360);
    }

    @Override
    public boolean isEnabled() {
        // The state comes only from the container, so it matches whatever setEnabled last applied
        // to the container.
        return container.isEnabled();
    }

    @Override
    public void setClickable(boolean clickable) {
        // Only the container's clickability changes; this outer layout is not affected.
        container.setClickable(clickable);
    }

    @Override
    public void setEnabled(boolean enabled) {
        Resources res = getResources();
        // When enabled, the regular button drawable is tinted with the info-collection button
        // color from the SDK UI config. When disabled, a separate disabled drawable is used
        // untinted.
        Drawable containerBg = enabled ? DrawableCompatUtil.tintColor(res.getDrawable(R.drawable.lib_ui_button_btn_bg), LiveSdkManager.getInstance().getUiConfig().getLIVInfoCollectionButtonColor()) : res.getDrawable(R.drawable.lib_ui_button_btn_bg_disabled);
        container.setBackground(containerBg);
        container.setEnabled(enabled);
    }

    public void setLoading(boolean isLoading) {
        if (isLoading) {
            loadingIcon.setVisibility(VISIBLE);
            // Making the icon VISIBLE comes first so the animation has something to show. The else
            // branch hides the icon and clears the animation so it stops running.
            loadingIcon.startAnimation(loadingAnimation);
        } else {
            loadingIcon.setVisibility(GONE);
            loadingIcon.clearAnimation();
        }
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        // Clicks are delivered from the container, so the listener fires for taps on the
        // container's area.
        container.setOnClickListener(l);
    }

    public void setText(String text) {
        label.setText(text);
    }

    public void setTextColor(int color) {
        label.setTextColor(color);
    }

}
