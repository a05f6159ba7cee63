/*
 * Sizes and fills emoticon cells for a GridView. A cell's width is the layout width divided by the
 * column count, and its height is capped at 60dp. The image is 0.7 of the cell width, capped at
 * 252dp divided by the columns. getView reuses row views through a holder stored under a tag key,
 * resizes both views on every bind and lets the config load the image for that position.
 */
package com.lornetec.live800lib.live800sdk.lib.emoticon;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lornetec.live800lib.util.DensityUtils;
import com.lornetec.live800sdk.AppResources;

public class GridViewAdapter extends BaseAdapter {

    private Context context;
    private EmojiConfig config;
    private float emoticonParentWidth = 0;
    private float emoticonIvSize;

    /**
     * 表情parent的最大高度，默认60dp
     */
    private float emoticonParentMaxHeight = DensityUtils.dp2px(60);

    /**
     * 表情图片的最大尺寸
     */
    private float emoticonIvMaxSize;

    public GridViewAdapter(Context context, int emotionLayoutWidth, EmojiConfig config){
        this.context=context;
        this.config =config;

        //每个表情格子的宽度
        this.emoticonParentWidth = 1f * emotionLayoutWidth / config.getColumns();

        //表情图片尺寸为格子宽度的0.7倍
        this.emoticonIvSize = emoticonParentWidth * 0.7f;

        //表情图片的最大尺寸
        this.emoticonIvMaxSize = DensityUtils.dp2px(252f / config.getColumns());
    }

    @Override
    public int getCount() {
        // The count is the full emoticon count from the config, not a per-page count.
        return config.getEmojiCount();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if(convertView==null){
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(AppResources.Layout2.emoticon_item,null);
            holder.emoticonParent = (RelativeLayout) convertView.findViewById(AppResources.Id.emoticon_parent);
            holder.emoticonIv = (ImageView) convertView.findViewById(AppResources.Id.emoticon_iv);
            // The holder is stored under a keyed tag, using the layout resource id as the key, so
            // other tags on the same view are left as they are.
            convertView.setTag(AppResources.Layout2.emoticon_item,holder);
        }else {
            holder = (ViewHolder) convertView.getTag(AppResources.Layout2.emoticon_item);
        }

        ViewGroup.LayoutParams layoutParams = holder.emoticonParent.getLayoutParams();
        // A view inflated with a null root can have no layout params yet, so square params of the
        // cell width are made here.
        if(layoutParams==null){
            layoutParams = new AbsListView.LayoutParams((int)emoticonParentWidth,(int)emoticonParentWidth);
        }
        // The height is the smaller of the cell width and 60dp, so wide cells are not made taller
        // than 60dp.
        layoutParams.height = (int) Math.min(emoticonParentWidth, emoticonParentMaxHeight);
        layoutParams.width = (int) emoticonParentWidth;
        holder.emoticonParent.setLayoutParams(layoutParams);

        ViewGroup.LayoutParams layoutParams2 = holder.emoticonIv.getLayoutParams();
        if (layoutParams2 == null) {
            layoutParams2 = new AbsListView.LayoutParams((int) emoticonIvSize, (int) emoticonIvSize);
        }
        // The image is square, using the smaller of 0.7 of the cell width and the per-column cap.
        layoutParams2.width = layoutParams2.height = (int) Math.min(emoticonIvSize, emoticonIvMaxSize);
        holder.emoticonIv.setLayoutParams(layoutParams2);


        // The alpha is reset to fully opaque on every bind, so a reused image view starts opaque
        // before the config loads the image.
        holder.emoticonIv.setImageAlpha(0xFF);
        config.LoadDisplayFile(context, holder.emoticonIv,position);

        return convertView;
    }

    /**
     * This only updates the stored sizes and does not refresh the grid, so the new sizes apply
     * when rows are next bound.
     */
    public void setMeasureWidth(int emotionLayoutWidth) {
        //每个表情格子的宽度
        this.emoticonParentWidth = 1f * emotionLayoutWidth / config.getColumns();
        //表情图片尺寸为格子宽度的0.7倍
        this.emoticonIvSize = emoticonParentWidth * 0.7f;
    }

    public static class ViewHolder{
        private RelativeLayout emoticonParent;
        private ImageView emoticonIv;

        private ViewHolder() {}
    }
}
