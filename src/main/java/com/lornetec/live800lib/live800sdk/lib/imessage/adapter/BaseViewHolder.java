/*
 * Wraps one inflated row view and caches its child lookups by id, so repeated binds do not call
 * findViewById again. Each setter fetches a child through that cache, sets one property and
 * returns the holder so calls can be chained. The adapter stores the list index of the latest bind
 * in position before it binds the row.
 */
package com.lornetec.live800lib.live800sdk.lib.imessage.adapter;

import androidx.annotation.DrawableRes;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

public class BaseViewHolder {
    public View convertView;
    /**
     * Maps a view id to a child view and is filled lazily by getView. An id that is not found is
     * stored as null, so it is searched for again on the next call.
     */
    private final SparseArray<View> views;
    private int position;

    public BaseViewHolder(View view) {
        views = new SparseArray<>();
        convertView = view;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * The cast is unchecked: the caller's target type decides T, and a wrong type fails with
     * ClassCastException at the caller's assignment, not here.
     */
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public BaseViewHolder setVisible(int viewId, boolean visible) {
        View view = getView(viewId);
        // GONE is used rather than INVISIBLE, so a hidden child gives up its space in the layout.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public BaseViewHolder setProgress(int viewId, int progress) {
        ProgressBar progressBar = getView(viewId);
        progressBar.setProgress(progress);
        return this;
    }

    public BaseViewHolder setText(int viewId, CharSequence text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    public BaseViewHolder setImageResource(int viewId, @DrawableRes int resId) {
        ImageView view = getView(viewId);
        view.setImageResource(resId);
        return this;
    }

    public BaseViewHolder setBackgroundRes(int viewId, @DrawableRes int resId) {
        View view = getView(viewId);
        view.setBackgroundResource(resId);
        return this;
    }

    @Deprecated
    public BaseViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        View view = getView(viewId);
        view.setOnClickListener(listener);
        return this;
    }
}
