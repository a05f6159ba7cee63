/*
 * Custom title bar that inflates its layout into itself, colors the background, title, user
 * button, back arrow and a right-side service icon or text from the SDK style settings, and sizes
 * a top spacer to the status bar height. Construction runs initView, which looks up every child
 * view, wires the back and info click handlers, then calls initActionBarColor and
 * initStatusBarSize; both depend on the fields initView has just filled. A back click goes to a
 * BackListener if one is set, otherwise it finishes the hosting Activity. The info area starts
 * hidden, and setLivInfoVisible and setLivInfoEnable show it, enable it and keep the service
 * icon's tint in step with its enabled state.
 */
package com.lornetec.live800lib.live800sdk.ui.view.actionbar;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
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

public class ActionbarView extends RelativeLayout {
    /**
     * Spacer at the top of the bar; initStatusBarSize sets its height to the status bar height.
     */
    private View statusBarTopView;
    /**
     * The service icon and the service text share the info area, and only one of them is visible,
     * chosen by ActionbarConfig.showServiceIcon in initActionBarColor.
     */
    private ImageView serviceIv;
    private TextView serviceTextTv;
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
     * Receives back clicks; while it is null, a back click finishes the Activity instead.
     */
    private BackListener listener = null;
    
    /**
     * 返回按钮的父控件
     */
    private RelativeLayout liv_back_rl = null;

    /**
     * 信息按钮的父控件
     */
    private RelativeLayout liv_info_rl = null;


    /**
     * liv_info_rl按钮点击事件
     */
    public interface SwitchListener {
    	void onSwitch();
	}

    /**
     * Called on info-area clicks; while it is null, the click is only tracked.
     */
    private SwitchListener switchListener = null;
    
    /**
     * liv_info_rl点击listener
     * @param switchListener
     */
    public void setSwitchListener(SwitchListener switchListener) {
		this.switchListener = switchListener;
	}


	public ActionbarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public ActionbarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Only this constructor rejects a null or non-Activity context; the other two pass any context
     * straight to initView.
     */
    public ActionbarView(Context context) {
        super(context);
        if( context == null ) {
            throw new java.lang.IllegalArgumentException("context is null.");
        }
        
        if( !(context instanceof Activity)) {
            throw new java.lang.IllegalArgumentException("Please use Activity Context.");
        }

        initView(context);
    }

    /**
     * Must run after initView has assigned root, titleTv, userBtn and backBtn, since it writes to
     * each of them. The tinted back drawable is mutated so its tint belongs to this instance
     * rather than to state shared with other drawables from the same resource.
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
        // 根据配置显示客服图标或客服文字
        serviceIv = (ImageView) findViewById(AppResources.Id.liv_service_iv);
        serviceTextTv = (TextView) findViewById(AppResources.Id.liv_service_text_tv);
        // With showServiceIcon, the icon is tinted to the title color and the text is hidden;
        // otherwise the text is shown in serviceTextColor, which Color.parseColor must accept (for
        // example "#333333"), or it throws IllegalArgumentException.
        if (ActionbarConfig.getInstance().showServiceIcon) {
            serviceIv.setVisibility(VISIBLE);
            serviceTextTv.setVisibility(GONE);
            Drawable serviceIvDrawable = DrawableCompatUtil.tintColor(AppResources.DrawableIds.liv_service_icon, navigationBarTitleColor).mutate();
            serviceIv.setImageDrawable(serviceIvDrawable);
        } else {
            serviceIv.setVisibility(GONE);
            serviceTextTv.setVisibility(VISIBLE);
            serviceTextTv.setTextColor(Color.parseColor(ActionbarConfig.getInstance().serviceTextColor));
        }
    }

    /**
     * 初始化statusbar高度
     * @param context
     */
    private void initStatusBarSize(Context context){
        // Non-Activity contexts skip status bar handling, so the spacer keeps its layout height.
        if(!(context instanceof Activity))return;
        Activity activity = (Activity) context;
        StatusBarUtil.setTranslucentForImageView(activity, 0, null);
        ViewGroup.LayoutParams layoutParams = statusBarTopView.getLayoutParams();
        layoutParams.height = StatusBarUtil.getStatusBarHeight(activity);
        // Setting the LayoutParams again makes the new height take effect on the next layout pass.
        statusBarTopView.setLayoutParams(layoutParams);
    }

    private void initView(final Context context) {
        // With attachToRoot true, the layout's children are added to this view and this view is
        // returned, so view.findViewById and findViewById reach the same children.
        View view = LayoutInflater.from(context).inflate(AppResources.Layout2.liv_actionbar_view, this, true);

        statusBarTopView = (View) findViewById(AppResources.Id.status_bar_top_view);

        // 返回按钮的父容器
        liv_back_rl = (RelativeLayout) findViewById(AppResources.Id.liv_back_rl);
        
        // liv_info_rl按钮父容器
        liv_info_rl = (RelativeLayout) findViewById(AppResources.Id.liv_info_rl);

        // Info clicks go to switchListener when one is set; the NBS enter and exit calls bracket
        // the handler, and Sensors records the click in every case.
        liv_info_rl.setOnClickListener(new OnClickListener() {
			
			@Override
			@SensorsDataInstrumented
			public void onClick(View v) {
				NBSActionInstrumentation.onClickEventEnter(v, this);
				if (switchListener != null) {
					switchListener.onSwitch();
				}
				SensorsDataAutoTrackHelper.trackViewOnClick(v);
				NBSActionInstrumentation.onClickEventExit();
			}
		});
        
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
                // A set BackListener takes precedence over finishing; with neither a listener nor
                // an Activity context, the click is only tracked.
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

        // Runs after all the lookups above, because it writes to the found views and also looks up
        // the service views itself.
        initActionBarColor();

        // The info area starts hidden; setLivInfoVisible(VISIBLE) shows it and enables it again.
        liv_info_rl.setVisibility(GONE);

        initStatusBarSize(context);
    }
    
    /**
     * 获取标题栏文本
     * @return
     */
    public String getTile() {
    	// Reads the title back from titleTv, the same view that setTitle writes to.
    	return titleTv.getText().toString();
    }
    
    public void setListener(BackListener listener) {
        // Replaces any previous listener; passing null restores finishing the Activity on back
        // clicks.
        this.listener = listener;
    }
    
    /**
     * 改变右边按钮是否可用
     */
    public void setLivInfoEnable(boolean enabled) {
    	liv_info_rl.setEnabled(enabled);
        // The icon tint changes only when showServiceIcon is set, because only then was the icon
        // made visible and tinted; the text variant keeps its color.
        if (ActionbarConfig.getInstance().showServiceIcon) {
            setServiceImageViewEnable(enabled);
        }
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

    /**
     * 设置右边按钮是否可见
     * @param visible
     */
    public void setLivInfoVisible(int visible) {
    	// Showing the area also enables it, which undoes an earlier setLivInfoEnable(false);
    	// hiding it leaves the enabled state as it was.
    	if(visible == VISIBLE) {
    		liv_info_rl.setEnabled(true);
            if (ActionbarConfig.getInstance().showServiceIcon) {
                setServiceImageViewEnable(true);
            }
    	}
		liv_info_rl.setVisibility(visible);
	}


    /**
     * Re-tints the drawable already on serviceIv, which initActionBarColor set: the title color
     * when enabled and liv_disabled_color when disabled. Each call passes the full target color,
     * so toggling enabled and disabled repeatedly ends on the color of the last call.
     */
    private void setServiceImageViewEnable(boolean enable) {
        serviceIv.setEnabled(enable);
        int color;
        if (enable) {
            color = LiveSdkManager.getInstance().getStyleConfig().getLIVNavigationTitleColor();
        } else {
            color = getContext().getResources().getColor(AppResources.ColorResources.liv_disabled_color);
        }
        Drawable drawable = serviceIv.getDrawable();
        drawable = DrawableCompatUtil.tintColor(drawable, color);
        serviceIv.setImageDrawable(drawable);
    }
}
