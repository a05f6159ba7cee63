/*
 * Supplies Glide request options: a five-minute load timeout, and the same timeout with an error
 * drawable shown when loading fails.
 */
package com.telvezo.cckf.util;

import com.bumptech.glide.request.RequestOptions;
import com.telvezo.cckf.R;

public class GlideUtils {

    /**
     * 获取glide的超时策略
     * @return RequestOptions
     */
    public static RequestOptions getTimeoutRequestOptions() {
        // 1000 * 60 * 5 is 300000 ms.
        return new RequestOptions().timeout(1000 * 60 * 5);
    }

    /**
     * 获取加载失败的策略
     * @return RequestOptions
     */
    public static RequestOptions getLoadFailedRequestOptions() {
        return getTimeoutRequestOptions().error(R.drawable.vxi_ic_img_failed);
    }
}
