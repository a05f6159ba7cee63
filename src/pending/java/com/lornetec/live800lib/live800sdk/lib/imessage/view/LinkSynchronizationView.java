/*
 * Displays a list of product entries and reports which one was tapped. A caller builds
 * LinkSynchronizationBean items and passes them to one of the two init methods. Each method wraps
 * the items in a LinkSynchronizationAdapter, installs it and registers an item click handler that
 * hands the tapped bean's picUrl to the listener. Each row's picture comes from pic; picUrl is
 * only what a click passes on. The layout is inflated in the constructors, so the list and its
 * container exist before any other call.
 */
package com.lornetec.live800lib.live800sdk.lib.imessage.view;

import annotation.ExposedApi;
import annotation.DrawableRes;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.lornetec.live800lib.live800sdk.lib.imessage.config.IConfig;
import com.lornetec.live800lib.live800sdk.lib.imessage.listener.LinkSynchronizationListener;
import com.lornetec.live800sdk.AppResources;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

public class LinkSynchronizationView extends LinearLayout {
    private ListView listView;

    private LinearLayout ll;
    /**
     * Plain holder for one row. Any field may be null, and the adapter loads a picture only when
     * pic is non-empty.
     */
    public static class LinkSynchronizationBean {
        private String name;
        private String price;
        private String picUrl;
        private String material;

        private String pic;

        public LinkSynchronizationBean(String name, String price, String picUrl, String material, String pic) {
            this.name = name;
            this.price = price;
            this.picUrl = picUrl;
            this.material = material;
            this.pic = pic;
        }

        public String getMaterial() {
            return material;
        }

        public String getName() {
            return name;
        }

        public String getPic() {
            return pic;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public String getPrice() {
            return price;
        }

        public void setMaterial(String material) {
            this.material = material;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }

    public LinkSynchronizationView(Context context) {
        super(context);
        initView(context);
    }

    public LinkSynchronizationView(Context context, @ExposedApi AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LinkSynchronizationView(Context context, @ExposedApi AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Does the same as initLinkSynchronizationAdapter2, but first forces the list view's width to
     * the given pixel value. Each call replaces the adapter and click handler, so clicks always
     * refer to the latest list.
     */
    @Deprecated
    public void initLinkSynchronizationAdapter(final ArrayList<LinkSynchronizationBean> arrayList, final LinkSynchronizationListener synchronizationListener, int width, IConfig iConfig) {
        final LinkSynchronizationAdapter linkSynchronizationAdapter = new LinkSynchronizationAdapter(getContext(), arrayList, iConfig);
        // Reads the layout params the list already has from the inflated layout and sets them
        // back, so the new width takes effect.
        ViewGroup.LayoutParams layoutParams = this.listView.getLayoutParams();
        layoutParams.width = width;
        this.listView.setLayoutParams(layoutParams);
        this.listView.setAdapter(linkSynchronizationAdapter);
        this.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                NBSActionInstrumentation.onItemClickEnter(view, position, this);
                if (synchronizationListener != null) {
                    // The bean is fetched from the adapter by the clicked position, so the
                    // listener gets that entry's picUrl, not its pic.
                    synchronizationListener.onClickItem(((LinkSynchronizationBean) linkSynchronizationAdapter.getItem(position)).getPicUrl());
                }
                SensorsDataAutoTrackHelper.trackListView(adapterView, view, position);
                NBSActionInstrumentation.onItemClickExit();
            }
        });
    }

    /**
     * Keeps the list view's width from the layout; otherwise it works the same as the older
     * method.
     */
    public void initLinkSynchronizationAdapter2(final ArrayList<LinkSynchronizationBean> arrayList, final LinkSynchronizationListener synchronizationListener, IConfig iConfig) {
        final LinkSynchronizationAdapter linkSynchronizationAdapter = new LinkSynchronizationAdapter(getContext(), arrayList, iConfig);
        this.listView.setAdapter(linkSynchronizationAdapter);
        this.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                NBSActionInstrumentation.onItemClickEnter(view, position, this);
                if (synchronizationListener != null) {
                    synchronizationListener.onClickItem(((LinkSynchronizationBean) linkSynchronizationAdapter.getItem(position)).getPicUrl());
                }
                SensorsDataAutoTrackHelper.trackListView(adapterView, view, position);
                NBSActionInstrumentation.onItemClickExit();
            }
        });
    }

    private void initView(Context context) {
        // Attaches to this view; listView and ll are set here and the public methods rely on them.
        View inflate = LayoutInflater.from(context).inflate(AppResources.Layout.link_synchronization_view, this);
        listView = inflate.findViewById(AppResources.Id.link_list_view);

        ll = inflate.findViewById(AppResources.Id.link_layout);

    }

    /**
     * Sets the background of the inner container, not of this view itself.
     */
    public void setBackgroundRes(@DrawableRes int res){
        ll.setBackgroundResource(res);
    }
}
