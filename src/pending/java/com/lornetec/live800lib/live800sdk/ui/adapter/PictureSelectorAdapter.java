/*
 * Adapts a list of album entities (pictures and videos) into a four-column selection grid whose
 * item views are recycled per type through holders stored as view tags. getView inflates or reuses
 * a view, then bindPictureView or bindVideoView sets the thumbnail, selection number and overlay.
 * Two click listeners shared by every cell change the selection. The mark area toggles selection
 * in selectedPictures or selectedVideos, keeps numbers contiguous from 1 and reports results
 * through SelectedListener. The image opens AlbumPreviewActivity. Pictures and videos are mutually
 * exclusive in click-driven selection, and each kind has its own count limit.
 */
package com.lornetec.live800lib.live800sdk.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lornetec.live800lib.util.DensityUtils;
import com.lornetec.live800lib.live800sdk.ui.activity.AlbumPreviewActivity;
import com.lornetec.live800lib.live800sdk.ui.entity.BaseAlbumEntity;
import com.lornetec.live800lib.live800sdk.ui.entity.PictureEntity;
import com.lornetec.live800lib.live800sdk.ui.entity.VideoEntity;
import com.lornetec.live800lib.live800sdk.ui.view.PictureMarkView;
import com.lornetec.live800lib.sdk.manager.LiveSdkManager;
import com.lornetec.live800sdk.AppResources;
import com.lornetec.third.glide.Glide;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.Locale;

/**
 * 图片选择界面的grid adapter
 */
public class PictureSelectorAdapter extends BaseAdapter {
    /**
     * View type codes returned by getItemViewType; they must stay in 0 to getViewTypeCount() - 1
     * for list recycling to work.
     */
    private static final int ITEM_TYPE_PICTURE = 0;
    private static final int ITEM_TYPE_VIDEO = 1;

    /**
     * Tag keys: the position tag lets the shared click listeners find the bound entity, and the
     * holder tag lets the mark click update its own cell without a full rebind.
     */
    private static final int VIEW_TAG_POSITION = AppResources.Id.tag_position;
    private static final int VIEW_TAG_VIEW_HOLDER = AppResources.Id.tag_view_holder;

    //grid每行的图片数量
    private final float GRID_NUM_COLUMNS = 4.0f;

    //grid item之间的水平间隙
    private final int GRID_HORIZONTAL_SPACING = DensityUtils.dp2px(1.0f);

    /**
     * Selection limits: up to 9 pictures or 1 video. The duration limit is in milliseconds, the
     * same unit getDuration uses in bindVideoView, where it is divided by 1000.
     */
    private final int MAX_SELECTED_PICTURE_COUNT = 9;
    private final int MAX_SELECTED_VIDEO_COUNT = 1;
    private final int MAX_720P_VIDEO_DURATION = 30 * 1000;

    /**
     * The context is used for inflation, for starting the preview and, cast to Activity, for
     * Glide, so it must be an Activity.
     */
    private Context context;
    /**
     * selectedPictures and selectedVideos hold the same entity objects as data, in selection
     * order; each entity's selected number equals its index in its list plus one, or 0 when
     * unselected.
     */
    private ArrayList<BaseAlbumEntity> data = new ArrayList<>();
    private ArrayList<BaseAlbumEntity> selectedPictures = new ArrayList<>(0);
    private ArrayList<BaseAlbumEntity> selectedVideos = new ArrayList<>(0);

    /**
     * Starts as the no-op EMPTY listener so the click handlers can call it without null checks.
     */
    private SelectedListener selectedListener = SelectedListener.EMPTY;
    /**
     * The overlays are set as the item layout's foreground: Default for a selectable item,
     * Selected for a selected one and UnSelected for an item that can't be selected now.
     */
    private ColorDrawable foregroundDrawableDefault = new ColorDrawable(Color.parseColor("#00000000"));
    private ColorDrawable foregroundDrawableSelected = new ColorDrawable(Color.parseColor("#66000000"));
    private ColorDrawable foregroundDrawableUnSelected = new ColorDrawable(Color.parseColor("#99E0E0E0"));

    /**
     * Opens the preview for the tapped image. An unselected item opens only if it could be
     * selected right now, so a video is blocked while any picture is selected or the video limit
     * is reached, and the same holds for pictures. Every exit path, including the throw, calls the
     * tracking exit methods to pair with the enter call.
     */
    private View.OnClickListener pictureImageViewClickListener = new View.OnClickListener() {
        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            NBSActionInstrumentation.onClickEventEnter(v, this);
            if (v instanceof ImageView) {
                ImageView iv = (ImageView) v;
                int position = (int) iv.getTag(VIEW_TAG_POSITION);
                BaseAlbumEntity entity = data.get(position);
                if (entity.getSelectedNumber() <= 0) {
                    if (entity instanceof VideoEntity) {
                        if (selectedPictures.size() > 0 || selectedVideos.size() >= MAX_SELECTED_VIDEO_COUNT) {
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            NBSActionInstrumentation.onClickEventExit();
                            return;
                        }
                    } else if (entity instanceof PictureEntity) {
                        if (selectedVideos.size() > 0 || selectedPictures.size() >= MAX_SELECTED_PICTURE_COUNT) {
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            NBSActionInstrumentation.onClickEventExit();
                            return;
                        }
                    } else {
                        RuntimeException exception = new RuntimeException("unknown entity, class="
                                + entity.getClass().getName());
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        NBSActionInstrumentation.onClickEventExit();
                        throw exception;
                    }
                }
                Intent intent = new Intent(context, AlbumPreviewActivity.class);
                intent.putExtra("albumEntity", entity);
                context.startActivity(intent);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            NBSActionInstrumentation.onClickEventExit();
        }
    };

    /**
     * Toggles selection when the mark area is tapped. The listener is attached to markViewLayout,
     * so it finds the mark_view child and reads the position tag that bindPictureView or
     * bindVideoView placed on it.
     */
    private View.OnClickListener markViewClickListener = new View.OnClickListener() {
        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            NBSActionInstrumentation.onClickEventEnter(v, this);
            if (v instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) v;
                PictureMarkView markView = viewGroup.findViewById(AppResources.Id.mark_view);
                int position = (int) markView.getTag(VIEW_TAG_POSITION);
                BaseAlbumEntity entity = data.get(position);
                int itemType = getItemViewType(position);
                switch (itemType) {
                    case ITEM_TYPE_PICTURE:
                        // While any video is selected, picture taps are ignored, and the reverse
                        // holds for videos.
                        if (selectedVideos.size() > 0) {
                            break;
                        }
                        // On deselect, the remaining pictures are renumbered, so removing the
                        // second of [A,B,C] leaves A=1, C=2. A full redraw refreshes every visible
                        // number.
                        if (selectedPictures.remove(entity)) {
                            entity.setSelectedNumber(0);
                            for (int i = 0; i < selectedPictures.size(); i++) {
                                selectedPictures.get(i).setSelectedNumber(i + 1);
                            }
                            notifyDataSetChanged();
                            selectedListener.onSelected(selectedPictures.size());
                        } else if (selectedPictures.size() < MAX_SELECTED_PICTURE_COUNT) {
                            // On select, only the tapped cell is updated in place with its new
                            // number and animation, through the holder from the tag.
                            selectedPictures.add(entity);
                            entity.setSelectedNumber(selectedPictures.size());
                            PictureViewHolder holder = (PictureViewHolder) markView.getTag(VIEW_TAG_VIEW_HOLDER);
                            holder.layout.setForeground(foregroundDrawableSelected);
                            //执行局部动画
                            holder.markView.setNumber(entity.getSelectedNumber());
                            holder.markView.playAnimation();
                            // Other cells change appearance only when the first item is picked
                            // (videos become unselectable) or the limit is reached (remaining
                            // pictures become unselectable), so only those two counts trigger a
                            // full redraw.
                            if (selectedPictures.size() == MAX_SELECTED_PICTURE_COUNT || selectedPictures.size() == 1) {
                                //仅在改变"可选择"状态的时候才执行重绘，以优化效率
                                notifyDataSetChanged();
                            }
                            selectedListener.onSelected(selectedPictures.size());
                        } else {
                            selectedListener.onSelectedPicturesTooMuch(MAX_SELECTED_PICTURE_COUNT);
                        }
                        break;
                    case ITEM_TYPE_VIDEO:
                        if (selectedPictures.size() > 0) {
                            break;
                        }
                        // For videos the checks run in this order: file size against the SDK's
                        // maximum, then deselection, then duration, then the count limit.
                        if (entity.getSize() > LiveSdkManager.getInstance().getMaxFileSize()) {
                            selectedListener.onSelectedTooLarge(LiveSdkManager.getInstance().getMaxFileSize());
                        } else if (selectedVideos.remove(entity)) {
                            entity.setSelectedNumber(0);
                            for (int i = 0; i < selectedVideos.size(); i++) {
                                selectedVideos.get(i).setSelectedNumber(i + 1);
                            }
                            notifyDataSetChanged();
                            selectedListener.onSelected(selectedVideos.size());
                        } else if (!isVideoDurationAllow((VideoEntity) entity)) {
                            selectedListener.onSelectedVideoDurationTooLong(MAX_720P_VIDEO_DURATION);
                        } else if (selectedVideos.size() < MAX_SELECTED_VIDEO_COUNT) {
                            selectedVideos.add(entity);
                            entity.setSelectedNumber(selectedVideos.size());
                            VideoViewHolder holder = (VideoViewHolder) markView.getTag(VIEW_TAG_VIEW_HOLDER);
                            holder.layout.setForeground(foregroundDrawableSelected);
                            //执行局部动画
                            holder.markView.setNumber(entity.getSelectedNumber());
                            holder.markView.playAnimation();
                            if (selectedVideos.size() == MAX_SELECTED_VIDEO_COUNT || selectedVideos.size() == 1) {
                                //仅在改变"可选择"状态的时候才执行重绘，以优化效率
                                notifyDataSetChanged();
                            }
                            selectedListener.onSelected(selectedVideos.size());
                        } else {
                            selectedListener.onSelectedVideosTooMuch(MAX_SELECTED_VIDEO_COUNT);
                        }
                        break;
                    default:
                        // Any type other than the two known codes throws after pairing the
                        // tracking exit calls.
                        RuntimeException exception = new RuntimeException("itemType=" + itemType);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        NBSActionInstrumentation.onClickEventExit();
                        throw exception;
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            NBSActionInstrumentation.onClickEventExit();
        }
    };

    /**
     * The constructor delegates to setData, so null lists are accepted and the selection is
     * rebuilt from ids.
     */
    public PictureSelectorAdapter(Context context, ArrayList<BaseAlbumEntity> data,
                                  ArrayList<BaseAlbumEntity> selectedEntity) {
        this.context = context;
        setData(data, selectedEntity);
    }

    //非常有必要了解此方法
    @Override
    public int getViewTypeCount() {
        return 2;
    }

    //非常有必要了解此方法
    @Override
    public int getItemViewType(int position) {
        BaseAlbumEntity entity = data.get(position);
        if (entity instanceof PictureEntity) {
            return ITEM_TYPE_PICTURE;
        }
        if (entity instanceof VideoEntity) {
            return ITEM_TYPE_VIDEO;
        }
        throw new RuntimeException();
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
        // The position serves as the id, so ids are not stable across setData calls.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Holders are stored as tags keyed by the layout resource id. A recycled view that lacks
        // the tag for the needed type is re-inflated instead of reused.
        int itemType = getItemViewType(position);
        PictureViewHolder pictureViewHolder = null;
        VideoViewHolder videoPictureViewHolder = null;
        boolean needInflateLayout = needInflateLayout(convertView, itemType);
        if (needInflateLayout) {
            switch (itemType) {
                case ITEM_TYPE_PICTURE: {
                    // The view is inflated without a parent. Its size is set later by
                    // setImageViewLayoutParams during binding.
                    convertView = LayoutInflater.from(context).inflate(AppResources.Layout2.item_picture, null);
                    pictureViewHolder = new PictureViewHolder();
                    pictureViewHolder.root = convertView.findViewById(AppResources.Id.picture_root);
                    pictureViewHolder.layout = convertView.findViewById(AppResources.Id.picture_layout);
                    pictureViewHolder.imageView = convertView.findViewById(AppResources.Id.picture_image);
                    pictureViewHolder.markView = convertView.findViewById(AppResources.Id.mark_view);
                    pictureViewHolder.markViewLayout = convertView.findViewById(AppResources.Id.picture_mark_layout);
                    convertView.setTag(AppResources.Layout2.item_picture, pictureViewHolder);
                    break;
                }
                case ITEM_TYPE_VIDEO: {
                    convertView = LayoutInflater.from(context).inflate(AppResources.Layout2.item_video, null);
                    videoPictureViewHolder = new VideoViewHolder();
                    videoPictureViewHolder.root = convertView.findViewById(AppResources.Id.video_root);
                    videoPictureViewHolder.layout = convertView.findViewById(AppResources.Id.video_layout);
                    videoPictureViewHolder.imageView = convertView.findViewById(AppResources.Id.video_image);
                    videoPictureViewHolder.markView = convertView.findViewById(AppResources.Id.mark_view);
                    videoPictureViewHolder.markViewLayout = convertView.findViewById(AppResources.Id.video_mark_layout);
                    videoPictureViewHolder.durationTv = convertView.findViewById(AppResources.Id.video_duration);
                    convertView.setTag(AppResources.Layout2.item_video, videoPictureViewHolder);
                    break;
                }
                default: {
                    throw new RuntimeException("itemType=" + itemType);
                }
            }
        } else {
            switch (itemType) {
                case ITEM_TYPE_PICTURE: {
                    pictureViewHolder = (PictureViewHolder) convertView.getTag(AppResources.Layout2.item_picture);
                    break;
                }
                case ITEM_TYPE_VIDEO: {
                    videoPictureViewHolder = (VideoViewHolder) convertView.getTag(AppResources.Layout2.item_video);
                    break;
                }
                default: {
                    throw new RuntimeException("itemType=" + itemType);
                }
            }
        }
        // Binding always runs, on both fresh and recycled views, so every cell shows the current
        // position's data and selection state.
        switch (itemType) {
            case ITEM_TYPE_PICTURE: {
                bindPictureView(position, pictureViewHolder);
                break;
            }
            case ITEM_TYPE_VIDEO: {
                bindVideoView(position, videoPictureViewHolder);
                break;
            }
            default: {
                throw new RuntimeException("itemType=" + itemType);
            }
        }
        return convertView;
    }

    public ArrayList<BaseAlbumEntity> getData() {
        return data;
    }

    /**
     * Returns a new list with pictures first, then videos. The click handlers never let both lists
     * grow together, but setData fills both lists from whatever ids match.
     */
    public ArrayList<BaseAlbumEntity> getSelectedEntities() {
        ArrayList<BaseAlbumEntity> result = new ArrayList<>(selectedPictures.size() + selectedVideos.size());
        result.addAll(selectedPictures);
        result.addAll(selectedVideos);
        return result;
    }

    /**
     * Replaces the contents and rebuilds the selection. Null arguments are treated as empty, every
     * entity's number is reset to 0, and each requested selection is matched by getId to the first
     * data entity with that id. That adapter-owned object is then added, and ids with no match are
     * dropped. The method does not notify the view itself.
     */
    public void setData(ArrayList<BaseAlbumEntity> data, ArrayList<BaseAlbumEntity> selectedEntity) {
        if (data == null) {
            data = new ArrayList<>();
        }
        if (selectedEntity == null) {
            selectedEntity = new ArrayList<>();
        }
        this.data.clear();
        // addAll copies references, so selecting an entity from the passed list also marks the
        // same object in this.data.
        this.data.addAll(data);
        for (int i = 0; i < this.data.size(); i++) {
            this.data.get(i).setSelectedNumber(0);
        }
        selectedPictures.clear();
        selectedVideos.clear();
        for (int i = 0; i < selectedEntity.size(); i++) {
            for (int j = 0; j < data.size(); j++) {
                if (selectedEntity.get(i).getId() == data.get(j).getId()) {
                    BaseAlbumEntity entity = data.get(j);
                    if (entity instanceof PictureEntity) {
                        selectedPictures.add(data.get(j));
                    } else if (entity instanceof VideoEntity) {
                        selectedVideos.add(entity);
                    } else {
                        throw new RuntimeException("unknown entity, class=" + entity.getClass().getName());
                    }
                    break;
                }
            }
        }
        // Numbers follow the order of selectedEntity, so a list of [X,Y] makes X=1 and Y=2.
        for (int i = 0; i < selectedPictures.size(); i++) {
            selectedPictures.get(i).setSelectedNumber(i + 1);
        }
        for (int i = 0; i < selectedVideos.size(); i++) {
            selectedVideos.get(i).setSelectedNumber(i + 1);
        }
    }

    /**
     * A null listener is ignored, and the previous listener stays in place.
     */
    public void setSelectedListener(SelectedListener selectedListener) {
        if (selectedListener == null) {
            return;
        }
        this.selectedListener = selectedListener;
    }

    /**
     * @param view 待检测的convertView
     * @param type 需要的view类型，可以是ITEM_TYPE_PICTURE或ITEM_TYPE_VIDEO
     * @return 是否需要重新inflate此view
     */
    private boolean needInflateLayout(View view, int type) {
        // A null convertView means nothing to recycle. Otherwise the holder tag tells whether the
        // view was built for the requested type.
        if (view == null) {
            return true;
        }
        switch (type) {
            case ITEM_TYPE_PICTURE:
                return view.getTag(AppResources.Layout2.item_picture) == null;
            case ITEM_TYPE_VIDEO:
                return view.getTag(AppResources.Layout2.item_video) == null;
            default:
                throw new RuntimeException("itemType=" + type);
        }
    }

    /**
     * 获取视图内放置imageView的view的尺寸（宽和高是一样的）
     */
    private int getImageViewSize() {
        // The cell side is the screen width minus the spacing on both sides of each of the 4
        // columns (5 gaps), divided by 4 and rounded. With a 1080 px screen and 3 px spacing, 1080
        // - 15 = 1065, and 1065 / 4 + 0.5 = 266.75 gives 266.
        float availableWidth = DensityUtils.getScreenWidth() - GRID_HORIZONTAL_SPACING * (GRID_NUM_COLUMNS + 1);
        return (int) (availableWidth / GRID_NUM_COLUMNS + 0.5);
    }

    /**
     * @return true为合格
     */
    private boolean isVideoDurationAllow(VideoEntity videoEntity) {
        // The allowed length scales inversely with pixel count below 720p. For 640x360 (230400
        // pixels), 921600 * 30000 / 230400 = 120000 ms, so 2 minutes are allowed. At or above
        // 1280x720, the limit is a flat 30 s. Zero or negative dimensions reject the video.
        if (videoEntity.getVideoWidth() * videoEntity.getVideoHeight() >= 1280 * 720) {
            //大于等于720p，则限定30s内
            return videoEntity.getDuration() <= MAX_720P_VIDEO_DURATION;
        } else {
            //720p以下按像素数等比放宽时长上限
            if (videoEntity.getVideoWidth() * videoEntity.getVideoHeight() <= 0) {
                return false;
            }
            float duration = 1280 * 720 * (float) MAX_720P_VIDEO_DURATION / (videoEntity.getVideoWidth()
                    * videoEntity.getVideoHeight());
            return videoEntity.getDuration() <= duration;
        }
    }

    /**
     * 绑定图片视图
     *
     * @param holder 已经被实例化好了的，需要绑定数据的视图holder实例
     */
    private void bindPictureView(int position, PictureViewHolder holder) {
        // A null holder or an entity of the wrong class leaves the cell unbound, with no
        // exception.
        if (holder == null) {
            return;
        }
        BaseAlbumEntity entity = data.get(position);
        if (!(entity instanceof PictureEntity)) {
            return;
        }
        PictureEntity pictureEntity = (PictureEntity) entity;
        // The tags are rewritten on every bind, because a recycled view may have shown a different
        // position before.
        holder.markView.setTag(VIEW_TAG_POSITION, position);
        holder.markView.setTag(VIEW_TAG_VIEW_HOLDER, holder);
        holder.imageView.setTag(VIEW_TAG_POSITION, position);
        setImageViewLayoutParams(holder.imageView);
        // The cast requires an Activity context. On a load failure, Glide shows the picture error
        // drawable.
        Glide.with((Activity) context).load(pictureEntity.getPicturePath()).
                error(AppResources.DrawableIds.picture_error).into(holder.imageView);
        holder.markView.setNumber(entity.getSelectedNumber());
        holder.markViewLayout.setOnClickListener(markViewClickListener);
        holder.imageView.setOnClickListener(pictureImageViewClickListener);
        // The overlay priority is: selected, then selectable (fewer than 9 pictures and no video
        // selected), else unselectable.
        if (entity.getSelectedNumber() > 0) {
            holder.layout.setForeground(foregroundDrawableSelected);
        } else if (!(selectedPictures.size() >= MAX_SELECTED_PICTURE_COUNT || selectedVideos.size() > 0)) {
            holder.layout.setForeground(foregroundDrawableDefault);
        } else {
            holder.layout.setForeground(foregroundDrawableUnSelected);
        }
    }

    /**
     * 绑定视频视图
     *
     * @param holder 已经被实例化好了的，需要绑定数据的视图holder实例
     */
    private void bindVideoView(int position, VideoViewHolder holder) {
        if (holder == null) {
            return;
        }
        BaseAlbumEntity entity = data.get(position);
        if (!(entity instanceof VideoEntity)) {
            return;
        }
        VideoEntity videoEntity = (VideoEntity) entity;
        holder.markView.setTag(VIEW_TAG_POSITION, position);
        holder.markView.setTag(VIEW_TAG_VIEW_HOLDER, holder);
        holder.imageView.setTag(VIEW_TAG_POSITION, position);
        setImageViewLayoutParams(holder.imageView);
        // Glide loads the thumbnail from the video path, falling back to the video error drawable.
        Glide.with((Activity) context).load(videoEntity.getVideoPath()).
                error(AppResources.DrawableIds.video_error).into(holder.imageView);
        holder.markView.setNumber(videoEntity.getSelectedNumber());
        // The duration is in milliseconds and is split into h:m:s. 3725000 ms becomes 3725 s,
        // which is 1 h, 2 min, 5 s, shown as "01:02:05". 75000 ms has no hour, so it shows as
        // "01:15".
        long secondsTotal = videoEntity.getDuration() / 1000;
        int hour = (int) (secondsTotal / 60 / 60);
        int minute = (int) (secondsTotal / 60) % 60;
        int second = (int) secondsTotal % 60;
        String duration;
        if (hour > 0) {
            duration = String.format(Locale.US, "%02d:%02d:%02d", hour, minute, second);
        } else {
            duration = String.format(Locale.US, "%02d:%02d", minute, second);
        }
        holder.durationTv.setText(duration);
        holder.markViewLayout.setOnClickListener(markViewClickListener);
        holder.imageView.setOnClickListener(pictureImageViewClickListener);
        // A video is selectable only while no pictures are selected and fewer than 1 video is
        // chosen.
        if (entity.getSelectedNumber() > 0) {
            holder.layout.setForeground(foregroundDrawableSelected);
        } else if (!(selectedPictures.size() > 0 || selectedVideos.size() >= MAX_SELECTED_VIDEO_COUNT)) {
            holder.layout.setForeground(foregroundDrawableDefault);
        } else {
            holder.layout.setForeground(foregroundDrawableUnSelected);
        }
    }

    /**
     * Writes the computed square size into the image view's layout params. When the view has no
     * params, new AbsListView params are built with that size.
     */
    private void setImageViewLayoutParams(ImageView imageView) {
        int imageViewSize = getImageViewSize();
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new AbsListView.LayoutParams(imageViewSize, imageViewSize);
        }
        layoutParams.width = imageViewSize;
        layoutParams.height = imageViewSize;
    }

    /**
     * Callbacks for selection results. onSelected receives the new count of whichever kind
     * changed. The other callbacks receive the limit that blocked the tap: size in the SDK's file
     * size unit, counts, or duration in milliseconds.
     */
    public interface SelectedListener {

        /**
         * A no-op implementation used as the default, so the adapter never holds a null listener.
         */
        SelectedListener EMPTY = new SelectedListener() {
            @Override
            public void onSelected(int count) {

            }

            @Override
            public void onSelectedTooLarge(long maxSize) {

            }

            @Override
            public void onSelectedVideosTooMuch(int max) {

            }

            @Override
            public void onSelectedPicturesTooMuch(int max) {

            }

            @Override
            public void onSelectedVideoDurationTooLong(long maxDuration) {

            }
        };

        void onSelected(int count);

        void onSelectedTooLarge(long maxSize);

        void onSelectedVideosTooMuch(int max);

        void onSelectedPicturesTooMuch(int max);

        void onSelectedVideoDurationTooLong(long maxDuration);
    }

    /**
     * Caches the views of one picture cell. Its private constructor means only this adapter
     * creates it, in getView.
     */
    public static class PictureViewHolder {
        public RelativeLayout root;
        public FrameLayout layout;
        public ImageView imageView;
        public PictureMarkView markView;
        public FrameLayout markViewLayout; //魔数layout

        private PictureViewHolder() {

        }
    }

    /**
     * Caches the views of one video cell, as in the picture holder, plus the text view that shows
     * the formatted duration.
     */
    public static class VideoViewHolder {
        public RelativeLayout root;
        public FrameLayout layout;
        public ImageView imageView;
        public PictureMarkView markView;
        public FrameLayout markViewLayout; //魔数layout
        public TextView durationTv;

        private VideoViewHolder() {

        }
    }

}
