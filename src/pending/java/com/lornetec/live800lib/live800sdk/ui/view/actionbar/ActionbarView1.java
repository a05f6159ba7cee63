/*
 * Reduced title bar with no info area or service icon: it inflates the liv_actionbar_view1 layout
 * into itself, colors the background, title, user button and back arrow from the SDK style
 * settings, and sizes a top spacer to the status bar height. initView looks up the child views,
 * wires the back click, then calls initActionBarColor and initStatusBarSize, which depend on those
 * lookups. A back click calls the BackListener if one is set, otherwise it finishes the hosting
 * Activity.
 */
package com.lornetec.live800lib.live800sdk.ui.view.actionbar;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lornetec.live800lib.config.ActionbarConfig;
import com.lornetec.live800lib.live800sdk.lib.imessage.util.DrawableCompatUtil;
import com.lornetec.live800lib.sdk.core.LiveSdkManager;
import com.lornetec.live800sdk.AppResources;
import com.lornetec.third.StatusBar.StatusBarUtil;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ActionbarView1 extends RelativeLayout {
    private View statusBarTopView;
    /**
     * 根布局
     */
    private View root = null;


    /**
     * 返回按钮
     */
    public ImageView backBtn = null;
    /**
     * 标题
     */
    public TextView titleTv = null;
    /**
     * 暂存
     */
    public TextView userBtn = null;

    /**
     * Back-click receiver; while it is null, a back click finishes the Activity instead.
     */
    private ActionbarView1.BackListener listener = null;
    
    /**
     * 返回按钮的父控件
     */
    private RelativeLayout liv_back_rl = null;

    /**
     * liv_info_rl按钮点击事件
     */
    public interface SwitchListener {
    	void onSwitch();
	}

    private ActionbarView1.SwitchListener switchListener = null;
    
    /**
     * liv_info_rl点击listener
     * @param switchListener
     */
    public void setSwitchListener(ActionbarView1.SwitchListener switchListener) {
		this.switchListener = switchListener;
	}


    public ActionbarView1(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public ActionbarView1(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Unlike ActionbarView, there is no context check here. With no back listener, the back click
     * finishes the context only when it is an Activity.
     */
    public ActionbarView1(Context context) {
        super(context);
        initView(context);
    }

    /**
     * Writes to root, titleTv, userBtn and backBtn, so it works only after initView has assigned
     * them. The tinted back drawable is mutated so its tint belongs to this instance rather than
     * to state shared with other drawables from the same resource.
     */
    private void initActionBarColor() {
        Drawable navigationBarColorDrawable = LiveSdkManager.getInstance().getStyleConfig().getLIVNavigationBarDrawable();
        int navigationBarTitleColor = LiveSdkManager.getInstance().getStyleConfig().getLIVNavigationTitleColor();
        root.setBackground(navigationBarColorDrawable);
        titleTv.setTextColor(navigationBarTitleColor);
        userBtn.setTextColor(navigationBarTitleColor);
        Drawable drawable = ActionbarConfig.getInstance().backDrawable;
        drawable = DrawableCompatUtil.tintColor(drawable, navigationBarTitleColor).mutate();
        backBtn.setImageDrawable(drawable);
    }

    /**
     * 初始化statusbar高度
     * @param context
     */
    private void initStatusBarSize(Context context){
        // Returns early for non-Activity contexts, so the spacer keeps the height from the layout.
        if(!(context instanceof Activity))return;
        Activity activity = (Activity) context;
        StatusBarUtil.setTranslucentForImageView(activity, 0, null);
        ViewGroup.LayoutParams layoutParams = statusBarTopView.getLayoutParams();
        layoutParams.height = StatusBarUtil.getStatusBarHeight(activity);
        // Setting the LayoutParams again makes the status bar height take effect on the next
        // layout pass.
        statusBarTopView.setLayoutParams(layoutParams);
    }

    private void initView(final Context context) {
        // With attachToRoot true, the layout's children are added to this view and this view is
        // returned, so view.findViewById and findViewById find the same children.
        View view = LayoutInflater.from(context).inflate(AppResources.Layout2.liv_actionbar_view1, this, true);

        //状态栏
        statusBarTopView = (View) findViewById(AppResources.Id.status_bar_top_view);

        // 返回按钮的父容器
        liv_back_rl = (RelativeLayout) findViewById(AppResources.Id.liv_back_rl);


        // 根布局
        root = (View) findViewById(AppResources.Id.liv_actionbar_root);
        
        // 返回按钮
        backBtn = (ImageView) view.findViewById(AppResources.Id.liv_back_btn);
        
        /**
         * 返回按钮点击事件
         */
        liv_back_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // The listener takes precedence; without one, only an Activity context is
                // finished, and otherwise the click is just tracked between the NBS enter and exit
                // calls.
                if (listener != null) {
                    listener.onBack();
                } else if (context instanceof Activity) {
                    ((Activity)context).finish();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // 标题
        titleTv = (TextView) view.findViewById(AppResources.Id.liv_title_tv);
        // 右边的用户按钮
        userBtn = (TextView) view.findViewById(AppResources.Id.liv_user_btn);

        // Must follow every lookup above, because it dereferences the views found there.
        initActionBarColor();

        initStatusBarSize(context);
    }

    public void setListener(ActionbarView1.BackListener listener) {
        // Replaces any previous listener; passing null restores finishing the Activity on back
        // clicks.
        this.listener = listener;
    }
    
    /**
     * 设置回调接口
     */
    public interface BackListener {
        void onBack();
    }

    /**
     * 标题设置
     * @param title
     */
    public void setTitle(String title) {
        titleTv.setText(title);
    }

}
