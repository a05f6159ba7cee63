/* Stand-in for XRefreshView (pull to refresh / load more), which no registry serves: a vertical
 * container for one content view with the members the app calls. It has no pull gesture; it
 * passes its content RecyclerView's scroll events to the app's listener and keeps the refresh and
 * load states the app sets. */
package com.andview.refreshview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public class XRefreshView extends LinearLayout {
    private XRefreshViewListener listener;
    private RecyclerView.OnScrollListener scrollListener;
    private RecyclerView attachedTo;
    private boolean pullLoadEnable = true;
    private boolean loadComplete;
    private boolean refreshing;
    private boolean loadingMore;
    private int pinnedTime;

    public XRefreshView(Context context) {
        this(context, null);
    }

    public XRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setXRefreshViewListener(XRefreshViewListener listener) {
        this.listener = listener;
    }

    /** How long (ms) the header stays after a refresh ends. */
    public void setPinnedTime(int pinnedTime) {
        this.pinnedTime = pinnedTime;
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoadEnable = enable;
    }

    public void setMoveFootWhenDisablePullLoadMore(boolean move) {
    }

    /** The listener follows the scrolling of the RecyclerView inside this view. */
    public void setOnRecyclerViewScrollListener(RecyclerView.OnScrollListener listener) {
        if (attachedTo != null && scrollListener != null) {
            attachedTo.removeOnScrollListener(scrollListener);
        }
        scrollListener = listener;
        attachedTo = null;
        attachScrollListener();
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        attachScrollListener();
    }

    private void attachScrollListener() {
        if (scrollListener == null || attachedTo != null) return;
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof RecyclerView) {
                attachedTo = (RecyclerView) getChildAt(i);
                attachedTo.addOnScrollListener(scrollListener);
                return;
            }
        }
    }

    /** true: everything is loaded, so no more loading is asked for. */
    public void setLoadComplete(boolean complete) {
        loadComplete = complete;
        loadingMore = false;
    }

    public void stopRefresh() {
        refreshing = false;
    }

    public void stopLoadMore() {
        loadingMore = false;
    }

    public interface XRefreshViewListener {
        void onRefresh(boolean isPullDown);

        void onLoadMore(boolean isSilence);
    }

    /** A listener that ignores both events unless overridden. */
    public static class SimpleXRefreshListener implements XRefreshViewListener {
        @Override
        public void onRefresh(boolean isPullDown) {
        }

        @Override
        public void onLoadMore(boolean isSilence) {
        }
    }
}
