/*
 * Binds chat messages to rows chosen by each message's item type. The config's createConfig map
 * gives each type a layout, which is registered with the base adapter, and a holder that binds the
 * row. The adapter also finds messages by id and stops voice playback on teardown. The same list
 * is held here and by the base adapter, so changes made through one are seen by the other.
 */
package com.lornetec.live800lib.live800sdk.lib.imessage.adapter;

import androidx.annotation.Nullable;

import android.content.Context;
import android.util.SparseArray;

import com.lornetec.live800lib.live800sdk.lib.imessage.config.IConfig;
import com.lornetec.live800lib.live800sdk.lib.imessage.holder.IHolder;
import com.lornetec.live800lib.live800sdk.lib.imessage.message.DefaultVoiceMessage1;
import com.lornetec.live800lib.live800sdk.lib.imessage.message.IMessage;
import com.lornetec.live800lib.live800sdk.lib.imessage.util.VoicePlayer;

import java.util.List;

public class IMAdapter extends Live800BaseAdapter<IMessage> {

    private final IConfig config;
    private List<IMessage> data;
    private final SparseArray<IConfig.Resources> itemMap;

    public IMAdapter(Context context, List<IMessage> data, IConfig config) {
        super(context, data);
        this.data = data;
        this.config = config;
        itemMap = config.createConfig();
        // An empty map fails at construction, because the base adapter would have no layouts to
        // inflate.
        if (itemMap.size() == 0) {
            throw new RuntimeException("createConfig未正确配置");
        }
        for (int i = 0; i < itemMap.size(); i++) {
            addItemType(itemMap.keyAt(i), itemMap.valueAt(i).getLayoutResId());
        }


    }

    @Override
    public void convert(BaseViewHolder helper, IMessage item) {

        // Types are registered from this same map, so any item type that passes the base adapter's
        // getItemViewType check is found here.
        IHolder iHolder = itemMap.get(item.getItemType()).getIHolder();
        if (iHolder == null) {
            throw new RuntimeException("iHolder配置出错");
        }
        iHolder.bind(helper, item, config, data);

    }




    public List<IMessage> getAllMessages() {
        return data;
    }

    @Nullable
    public IMessage getMessageByMsgId(long msgId) {

        int index = indexOfMessageByMsgId(msgId);
        if (index < 0) {
            return null;
        } else {
            return data.get(index);
        }
    }

    /**
     * The search runs from the end of the list, so with duplicate ids the last match is returned.
     * It returns -1 when there is no match or data is null.
     */
    public int indexOfMessageByMsgId(long msgId) {
        int index = -1;
        if (data == null) {
            index = -1;
        } else {
            for (int i = data.size() - 1; i >= 0; i--) {
                if (msgId == data.get(i).getId()) {
                    index = i;
                    break;
                }
            }
        }
        return index;
    }

    @Override
    public void onItemOutScreen(BaseViewHolder helper, IMessage item) {

    }

    /**
     * Marks every voice message as not playing and stops each player that is still playing. It
     * should be called when the hosting screen is destroyed.
     */
    public void onActivityDestroy() {

        for (IMessage datum : data) {

            if (datum instanceof DefaultVoiceMessage1) {

                DefaultVoiceMessage1 voiceMessage = (DefaultVoiceMessage1) datum;
                voiceMessage.setPlay(false);
                VoicePlayer player = voiceMessage.getVoicePlayer();

                if (player != null && player.isPlaying()) {
                    player.stop();
                }

            }

        }
    }
}
