/*
 * Feeds a list of image-and-text entries to a list. Each row shows the content text, an image
 * loaded through a caller-supplied loader, and a divider. Tapping a row reports that entry's URL
 * and content to the click listener. Rows are recycled through a holder kept in the view's tag.
 */
package com.lornetec.live800lib.live800sdk.lib.imessage.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lornetec.live800lib.live800sdk.lib.imessage.data.ImageAndTextBean;
import com.lornetec.live800lib.live800sdk.lib.imessage.listener.LoadDisplayListener;
import com.lornetec.live800sdk.AppResources;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class MoreRelatedIssuesAdapter extends BaseAdapter {

    public List<ImageAndTextBean> data;
    public Context context;

    /**
     * Optional: with no listener a click only reaches the tracking calls.
     */
    private ClickUrlListener clickUrlListener;

    /**
     * Required: getView calls it on every bind without a null check.
     */
    private LoadDisplayListener loadDisplayListener;

    /**
     * Receives the tapped entry's URL and its display text.
     */
    public interface ClickUrlListener {
        void onClickUrlListener(String url, String text);
    }

    public MoreRelatedIssuesAdapter(Context context, List<ImageAndTextBean> list, LoadDisplayListener loadDisplayListener, ClickUrlListener clickUrlListener) {
        this.context = context;
        this.data = list;
        this.loadDisplayListener = loadDisplayListener;
        this.clickUrlListener = clickUrlListener;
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ImageAndTextBean imageAndTextBean = data.get(position);
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = View.inflate(context, AppResources.Layout.more_related_issues_item, null);
            viewHolder = new ViewHolder();
            viewHolder.textView = convertView.findViewById(AppResources.Id.content_tv);
            viewHolder.imageView = convertView.findViewById(AppResources.Id.image_iv);
            viewHolder.view = convertView.findViewById(AppResources.Id.divider);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        TextView textView = viewHolder.textView;
        textView.setText(imageAndTextBean.getContent());

        // Called on every bind, including for recycled rows, so the loader has to replace whatever
        // image the reused view held.
        loadDisplayListener.LoadDisplayFile(viewHolder.imageView, imageAndTextBean.getPath());

        // The divider is hidden only under the last row and shown otherwise, since a reused row
        // may once have been last.
        if(position == data.size() - 1){
            viewHolder.view.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.view.setVisibility(View.VISIBLE);
        }

        // A new listener is set on each bind and captures this position's bean, so a recycled row
        // reports the entry it now shows, not the one it was built for.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                if (clickUrlListener != null) {
                    clickUrlListener.onClickUrlListener(imageAndTextBean.getUrl(), imageAndTextBean.getContent());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        return convertView;
    }

    /**
     * Its private fields stay reachable from the adapter because the adapter is the enclosing
     * class.
     */
    public class ViewHolder {
        private ImageView imageView;
        private TextView textView;
        private View view;

        private ViewHolder() {
        }
    }
}
