/*
 * Binds a list of product beans to rows showing name, material, price, a picture and a divider,
 * for the list in LinkSynchronizationView. Rows are recycled through a holder kept in each row's
 * tag, and the picture is loaded through the optional IConfig with a placeholder.
 */
package com.lornetec.live800lib.live800sdk.lib.imessage.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lornetec.live800lib.live800sdk.lib.imessage.config.IConfig;
import com.lornetec.live800sdk.AppResources;

import java.util.List;

public class LinkSynchronizationAdapter extends BaseAdapter {
    /**
     * Read directly by the count, item lookup and last-row checks, so it must not be null.
     */
    public List<LinkSynchronizationView.LinkSynchronizationBean> data;
    private IConfig iConfig;
    private Context mContext;

    public LinkSynchronizationAdapter(Context context, List<LinkSynchronizationView.LinkSynchronizationBean> list, IConfig iConfig) {
        this.mContext = context;
        this.data = list;
        this.iConfig = iConfig;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the ID, so an entry's ID changes if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LinkSynchronizationView.LinkSynchronizationBean linkSynchronizationBean = data.get(position);
        ViewHolder viewHolder;
        // A new row is built only when no recycled view is offered; its child views are cached in
        // a holder in the tag so reuse skips the lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(AppResources.Layout.link_synchronization_item, null);
            viewHolder = new ViewHolder();
            viewHolder.tv1 = convertView.findViewById(AppResources.Id.name_tv);
            viewHolder.tv2 = convertView.findViewById(AppResources.Id.extra_tv);
            viewHolder.tv3 = convertView.findViewById(AppResources.Id.material_tv);
            viewHolder.tv4 = convertView.findViewById(AppResources.Id.price_tv);
            viewHolder.view = convertView.findViewById(AppResources.Id.divider);
            viewHolder.iv = convertView.findViewById(AppResources.Id.pic_iv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.tv1.setText(linkSynchronizationBean.getName());
        // The extra text is hidden on every bind, keeping its space, and is never filled in.
        viewHolder.tv2.setVisibility(View.INVISIBLE);
        viewHolder.tv3.setText(linkSynchronizationBean.getMaterial());
        viewHolder.tv4.setText(linkSynchronizationBean.getPrice());
        // Hides the divider under the last row only; the else branch is needed because a recycled
        // view may come from a former last row. With 3 items only position 2 hides it.
        if (position == data.size() - 1) {
            viewHolder.view.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.view.setVisibility(View.VISIBLE);
        }

        // With no config or no picture the image is cleared, so a recycled row never shows the
        // previous row's picture.
        if(iConfig != null && !TextUtils.isEmpty(linkSynchronizationBean.getPic())){
            iConfig.loadDisplayFile(viewHolder.iv, linkSynchronizationBean.getPic(), AppResources.DrawableIds.pic_placeholder);
        } else {
            viewHolder.iv.setImageDrawable(null);
        }

        return convertView;
    }

    public class ViewHolder {
        public ImageView iv;
        public TextView tv1;
        public TextView tv2;
        public TextView tv3;
        public TextView tv4;
        public View view;

        /**
         * The private constructor leaves the adapter as the only place that creates holders.
         */
        private ViewHolder() {
        }
    }
}
