/*
 * Sizes a progress indicator, with a default width of 0 dp and a maximum of 100.
 */
package cn.lorvidex.confirmed.app.shop.ui.lookbook

import cn.lorvidex.confirmed.services.entity.page.PageModule

interface ProgressStyle {

    val widthDp: Int
        get() = 0

    val maxProgress: Int
        get() = 100

    companion object {

        /**
         * Gives one default-valued style per asset, in list order; an empty list gives an empty
         * result.
         */
        fun create(list: List<PageModule.LookbookAsset>): List<ProgressStyle> {
            return list.map {
                object : ProgressStyle {

                }
            }
        }
    }
}
