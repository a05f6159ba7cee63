/*
 * Pages a set of emoticons, one GridView per page, each filled by an EmojiAdapter that starts at
 * page times perPage. One shared click listener turns a tapped cell back into a global emoticon
 * index or into the delete action. The page number goes from instantiateItem to the listener
 * through the grid's tag. Each page holds columns times rows minus one emoticons, because the last
 * cell of every page is kept for the delete key.
 */
package com.lornetec.live800lib.live800sdk.lib.emoticon;

import androidx.annotation.NonNull;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.lornetec.live800lib.util.DensityUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class EmotionViewPagerAdapter extends PagerAdapter {
    private final int perPage;
    private int pageCount;

    private int mEmotionLayoutWidth;
    private int mEmotionLayoutHeight;

    public EmojiConfig config;

    public EmotionViewPagerAdapter(int mEmotionLayoutWidth, int mEmotionLayoutHeight,EmojiConfig config){
        this.mEmotionLayoutWidth= mEmotionLayoutWidth;
        // Every page's adapter receives a height that is 12dp less than the height passed in.
        this.mEmotionLayoutHeight=mEmotionLayoutHeight- DensityUtils.dp2px(12);
        this.config=config;

        //-1是因为要补偿删除键位置。
        this.perPage=config.getColumns()*config.getRows()-1;
        // For example, 4 rows of 7 columns give 27 emoticons per page, so 60 emoticons give
        // ceil(60/27) = 3 pages, and 0 emoticons give 0 pages.
        this.pageCount= (int)Math.ceil(1f*config.getEmojiCount()/(this.config.getColumns()*this.config.getRows()-1));




    }


    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View)object);

    }

    @Override
    public int getCount() {
        // At least one page is reported, so an empty emoticon set still shows one page.
        return pageCount==0? 1: pageCount;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Context context = container.getContext();
        RelativeLayout layout =new RelativeLayout(context);
        layout.setGravity(Gravity.CENTER);

        GridView view =new GridView(context);

        //防止点击事件的背景灰色
        view.setSelector(new ColorDrawable(Color.TRANSPARENT));

        RelativeLayout.LayoutParams lp =new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        lp.addRule(RelativeLayout.ALIGN_TOP);
        view.setLayoutParams(lp);

        view.setGravity(Gravity.CENTER);
        // The listener reads this tag back as an Integer page number, so it must stay the page
        // position.
        view.setTag(position);
        view.setOnItemClickListener(emojiListener);

        view.setAdapter(
                new EmojiAdapter(context, mEmotionLayoutWidth,mEmotionLayoutHeight,position *perPage, config));

        view.setNumColumns(config.getColumns());

        layout.addView(view);

        container.addView(layout);


        // The wrapper layout is both the view added to the container and the key object;
        // isViewFromObject compares them by identity, and destroyItem removes this same view.
        return layout;
    }


    public AdapterView.OnItemClickListener emojiListener =new AdapterView.OnItemClickListener(){

        @Override
        @SensorsDataInstrumented
        public void onItemClick(AdapterView<?> parent, View view, int position, long id){
                NBSActionInstrumentation.onItemClickEnter(view, position, this);

                if(config !=null){
                    int pageNumber=(Integer)parent.getTag();
                    // For example, on page 1 with perPage 27, cell 5 maps to emoticon 32.
                    int index = pageNumber *perPage + position;
                    int count = config.getEmojiCount();
                    // The cell whose index equals perPage is the delete key on every page, for
                    // example cell 27 in a 28-cell page, whatever the page number.
                    if(position==perPage){
                        config.onEmotionDelete(config.getEditText());
                    }else{
                        Log.d("OnItemClickListener", "index:" + index + "count:" + count);
                        // On the last page, cells past the emoticon count are blank, so taps on
                        // them are ignored. With 60 emoticons, page 2 cell 10 gives index 64,
                        // which is at least 60 and does nothing.
                        if (index < count) {

                            config.onEmotionSelected(config.getEditText(), index);
                        }
                    }
                }

            // The tracking calls run after the handling, and the exit call closes the enter call
            // made at the top of the method.
            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            NBSActionInstrumentation.onItemClickExit();

        }
    };




    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view==object;
    }
}
