/*
 * Groups server error codes for reward redemption as compile-time Int constants, read through the
 * companion without an instance.
 */
package cn.lorvidex.confirmed.services.entity

class StorylineErrorCode {
    companion object {
        /**
         * 该商品已兑换过(服务端错误码)
         */
        const val REWARD_ALREADY_REDEEMED: Int = 7003
        /**
         * Out of stock 商品已兑完
         */
        const val REWARD_OUT_OF_STOCK: Int = 7002
        /**
         * Hype次数不够
         */
        const val REWARD_HYPE_INVALID: Int = 4010
    }
}
