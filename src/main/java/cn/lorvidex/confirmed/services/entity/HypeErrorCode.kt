/*
 * Integer error codes from the Hype service, grouped loosely by range: 2xxx for preorder and
 * captcha, 3xxx for event state, stock and purchase limits, and 7xxx for golden tickets.
 */
package cn.lorvidex.confirmed.services.entity

class HypeErrorCode {
    companion object {
        /**
         * Same value as GeneralErrorCode.DEFAULT_ERROR.
         */
        const val DEFAULT_ERROR: Int = -1

        const val HYPE_NOT_FOUND: Int = 3001
        const val HYPE_NOT_START: Int = 3002
        const val HYPE_HAS_ENDED: Int = 3003
        const val HYPE_ACTIVITY_NOT_START: Int = 3004
        const val HYPE_ACTIVITY_HAS_ENDED: Int = 3005

        /**
         * Captcha failures during preorder creation occupy 2001 to 2003.
         */
        const val PREORDER_CREATE_CAPTCHA_FAILED : Int = 2001
        const val PREORDER_CREATE_CAPTCHA_TOKEN_INVALID : Int= 2002
        const val PREORDER_CREATE_CAPTCHA_TOKEN_EXPIRED : Int= 2003

        const val PRODUCT_SOLD_OUT : Int= 3302

        /**
         * 2101 sits apart from the 2010 to 2012 submit codes declared next to it.
         */
        const val PREORDER_NOT_FOUND : Int= 2101
        const val PREORDER_SUBMIT_ALREADY_SUBMITTED: Int = 2010
        const val PREORDER_SUBMIT_INVALID_PARAMS: Int = 2011
        const val PREORDER_SUBMIT_QUEUE_FULL: Int = 2012

        const val PURCHASE_LIMIT_PRODUCT: Int = 3501
        /**
         * The event-wide limit 3500 is one below the per-product limit 3501.
         */
        const val PURCHASE_LIMIT_EVENT: Int = 3500

        const val PREORDER_UPDATE_LIMIT_REACHED: Int = 2020
        const val PREORDER_UPDATE_REQUIRE_PENDING: Int = 2021

        /**
         * 黄金票申请错误，没有可参与活动
         */
        const val GOLDEN_TICKET_NOT_AVAILABLE: Int = 7003

        /**
         * 黄金票申请错误，找不到黄金票
         */
        const val GOLDEN_TICKET_NOT_FOUND: Int = 7002

        /**
         * 黄金票申请错误，超过购买限制
         */
        const val GOLDEN_TICKET_QUOTA_EXCEEDED: Int = 7004

    }
}
