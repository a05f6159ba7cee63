/*
 * Ends a SmartRefreshLayout refresh (page 0) or load-more (later pages), and flags no more data on
 * the last page.
 */
package cn.lorvidex.confirmed.services.ui.ktx

import com.scwang.smart.refresh.layout.SmartRefreshLayout
import kotlin.math.ceil

/**
 * 根据当前索引，总size 和 pageSize 结束刷新和加载更多
 */
fun SmartRefreshLayout.finishRefreshOrLoadMore(currentPage: Int, totalSize: Int, pageSize: Int) {
    // The page count rounds up. With totalSize 45 and pageSize 20 the count is 3, so zero-based
    // page 2 ends with no more data. With totalSize 0 the count is 0, so even page 0 reports no
    // more data.
    val count = ceil(totalSize * 1.0 / pageSize).toInt()
    if (currentPage == 0) {
        if (currentPage + 1 >= count) {
            finishRefreshWithNoMoreData()
        } else {
            finishRefresh()
        }
    } else {
        if (currentPage + 1 >= count) {
            finishLoadMoreWithNoMoreData()
        } else {
            finishLoadMore()
        }
    }
}
