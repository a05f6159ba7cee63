/*
 * A generic multi-layout ListView adapter. Subclasses call addItemType for each item type before
 * the list is shown. getView then inflates or reuses a row for that type's layout, wraps it in a
 * BaseViewHolder and passes it to convert. The scroll listener follows the first and last visible
 * rows during a drag or fling and reports each row that leaves the screen to onItemOutScreen. It
 * also tells an IChattingView context when the last row is in view.
 */
package com.lornetec.live800lib.live800sdk.lib.imessage.adapter;

import androidx.annotation.LayoutRes;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.lornetec.live800lib.live800sdk.ui.activity.IChattingView;

import java.util.List;

public abstract class Live800BaseAdapter<T extends MultiItemEntity> extends BaseAdapter {
    private Context context;
    private List<T> list;
    /**
     * This stays null until the first addItemType call, so getItemViewType, getViewTypeCount and
     * getView throw NullPointerException before any type is registered.
     */
    private SparseIntArray layouts;

    public Live800BaseAdapter(Context context, List<T> list) {

        this.context = context;
        this.list = list;
    }

    private int getLayoutId(int viewType) {
        // SparseIntArray returns 0 for a type that was never registered.
        return layouts.get(viewType);
    }

    public void addItemType(int type, @LayoutRes int layoutResId) {
        if (layouts == null) {
            layouts = new SparseIntArray();
        }
        layouts.put(type, layoutResId);
    }

    public abstract void convert(BaseViewHolder helper, T item);

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        int type = list.get(position).getItemType();
        // The index of the type among the sorted keys is returned, not the type itself, so values
        // fall in 0 to getViewTypeCount()-1 as ListView requires. For example, types 3 and 10 map
        // to 0 and 1.
        int layoutPosition = layouts.indexOfKey(type);
        if (layoutPosition < 0) {
            throw new RuntimeException("unknown item type =" + type);
        }
        return layoutPosition;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BaseViewHolder vichar;
        int layoutId = getLayoutId(list.get(position).getItemType());
        // The holder is tagged under its layout id, so a recycled view built from another layout
        // has no tag under this key and a new view is inflated.
        if (convertView == null || convertView.getTag(layoutId) == null) {
            convertView = View.inflate(context, layoutId, null);
            vichar = new BaseViewHolder(convertView);
            convertView.setTag(layoutId, vichar);
        } else {
            vichar = (BaseViewHolder) convertView.getTag(layoutId);
        }
        // The position is set before convert, so convert can read it from the holder.
        vichar.setPosition(position);
        convert(vichar, list.get(position));

        return convertView;
    }

    @Override
    public int getViewTypeCount() {
        // ListView reads this once when the adapter is set, so all types must be registered by
        // then.
        return layouts.size();
    }


    public AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {
        private int lastFirstVisibleItem;
        private int lastVisibleItem;
        private boolean scrollFlag;
        private View firstView;
        private View lastView;


        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            switch (scrollState) {
                case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                    // scrollFlag is true only during a touch scroll or a fling, and out-of-screen
                    // tracking in onScroll runs only then.
                    scrollFlag = false;
                    break;

                case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                    scrollFlag = true;
                    break;

                case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                    scrollFlag = true;
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            final int finalVisibleItem = firstVisibleItem + visibleItemCount;
            // For example, if the first visible row is 20, 5 rows are visible and the count is 25,
            // then 25 >= 25 and the bottom is in view. This fires on every scroll callback while
            // the last row shows.
            if (finalVisibleItem >= getCount()) {
                if (context instanceof IChattingView) {
                    IChattingView chattingView = (IChattingView) context;
                    chattingView.scrollToBottomByFinger();
                }
            }
            if (scrollFlag) {
                // A larger first index means the previous top row has left; a smaller last index
                // means the previous bottom row has left. Only one of the two is reported per
                // callback.
                if (lastFirstVisibleItem < firstVisibleItem) {//向下
                    viewOutScreen(firstView, lastFirstVisibleItem);
                } else if (lastVisibleItem > finalVisibleItem - 1) {//向上
                    viewOutScreen(lastView, lastVisibleItem);
                }
                lastFirstVisibleItem = firstVisibleItem;
                lastVisibleItem = finalVisibleItem - 1;
                // The edge child views are kept for the next callback. getChildAt returns null for
                // an out-of-range index, such as -1 when no rows are visible, and viewOutScreen
                // ignores a null view.
                firstView = view.getChildAt(0);
                lastView = view.getChildAt(visibleItemCount - 1);
            }

        }

        private void viewOutScreen(View view, int position) {
            if (view != null) {
                if (view.hasFocus()) {
                    view.clearFocus();
                }
                // The stored position can be stale if the list has shrunk since the last callback,
                // so it is checked against the current size.
                if (position < 0 || position >= list.size()) {
                    return;
                }
                T item = list.get(position);
                // The view may have been recycled into another layout since it was stored; in that
                // case no holder is tagged under this item's layout id and nothing is reported.
                BaseViewHolder holder = (BaseViewHolder) view.getTag(getLayoutId(item.getItemType()));
                if (holder == null) {
                    return;
                }
                onItemOutScreen(holder, (T) item);
            }
        }
    };

    /**
     * This hook does nothing by default; subclasses override it to react when a row leaves the
     * screen.
     */
    public void onItemOutScreen(BaseViewHolder helper, T item) {
    }
}
