/*
 * Holds the integer error codes that the client compares with codes sent back by the backend,
 * grouped by feature: login and token refresh, SMS sending, unregistering, order cancel and
 * exchange, SF pickup, product and cart checks, and return image upload. Each value is a
 * compile-time constant in the companion object, so it is inlined where it is used and no instance
 * is needed to read it. No two constants share a value, so a code maps back to at most one name.
 */
package cn.lorvidex.confirmed.services.entity

class AnaEcpErrorCode {

    companion object {

        /**
         * Sentinel for an error that has no known code. It is negative, so it can never equal any
         * code below, all of which are positive.
         */
        const val DEFAULT_ERROR = -1

        // regular error

        const val LOGIN_INVALID_WECHAT_CREDENTIALS_ERROR_CODE = 4000065
        /**
         * Login codes use the seven-digit 4000xxx scheme but are not in numeric order. Matching is
         * by exact value, so the order of the declarations has no effect.
         */
        const val LOGIN_PHONE_ALREADY_BOUND_ERROR_CODE = 4000048
        const val LOGIN_USER_NOT_FOUND_ERROR_CODE = 4000062
        const val LOGIN_USERNAME_CREATE_ERROR_CODE = 4000061
        const val LOGIN_SMS_OR_PHONE_EMPTY_ERROR_CODE = 4000043
        const val LOGIN_INVALID_SMS_CODE_ERROR_CODE = 4000063
        const val LOGIN_WECHAT_UNIONID_EMPTY_ERROR_CODE = 4000044
        const val LOGIN_INVALID_PARAMS_ERROR_CODE = 4000068
        const val LOGIN_INVALID_OTP_ERROR_CODE = 4000036
        const val REFRESH_TOKEN_EMPTY_ERROR_CODE = 4000072
        const val REFRESH_TOKEN_INVALID_ERROR_CODE = 4000071
        const val LOGIN_ACCOUNT_DISABLED_ERROR_CODE = 4000066
        const val LOGIN_WECHAT_UNAUTHORIZED_CODE = 4000999
        const val LOGIN_WECHAT_DECODE_ERROR_CODE = 4000041

        // 其他错误

        const val SEND_SMS_PHONE_FORMAT_ERROR_CODE = 4000023
        /**
         * Listed in this group despite its LOGIN prefix. Its value, 4000037, directly follows
         * LOGIN_INVALID_OTP_ERROR_CODE (4000036).
         */
        const val LOGIN_OTP_INCORRECTLY_MANY_TIME_ERROR_CODE = 4000037
        const val SEND_SMS_GENERATE_FAIL_ERROR_CODE = 4000025
        const val SEND_SMS_TOO_FREQUENT_ERROR_CODE = 4000024
        const val SEND_SMS_PHONE_EMPTY_ERROR_CODE = 4000022
        const val SEND_SMS_REACH_TO_MAX_ERROR_CODE = 4000026
        const val LOOK_UP_USER_PHONE_FORMAT_ERROR_CODE = 4000013
        /**
         * Uses the five-digit 40xxx scheme of the order and pickup codes, not the 4000xxx scheme
         * of its neighbours.
         */
        const val PLATFORM_REFUND_CODE_NOT_EXIST_ERROR_CODE = 40164
        const val SEND_SMS_INTERNAL_ERROR_CODE = 4000029

        // unregister code
        const val UNREGISTER_CONDITIONS_NOT_MET_ERROR_CODE = 4000081
        /**
         * The unregister codes run contiguously from 4000081 to 4000084.
         */
        const val UNREGISTER_BEING_CANCELED_ERROR_CODE = 4000082
        const val UNREGISTER_IS_FROZEN_ERROR_CODE = 4000083
        const val UNREGISTER_NEGATIVE_POINTS_LIMIT_ERROR_CODE = 4000084

        // order cancel code
        const val ORDER_CANCEL_NOT_AVAILABLE_ERROR_CODE = 40100
        /**
         * Order cancel codes are 40100, 40102 and 40110, which leaves gaps between them.
         */
        const val ORDER_CANCEL_FAILED_ERROR_CODE = 40102
        const val ORDER_CANCEL_NOT_FOUND_ERROR_CODE = 40110

        // order exchange cancel code
        const val ORDER_EXCHANGE_CANCEL_NOT_FOUND_ERROR_CODE = 40120
        const val ORDER_EXCHANGE_CANCEL_STATUS_ERROR_CODE = 40122

        // order exchange submit code
        const val ORDER_EXCHANGE_SUBMIT_OVER_QUANTITY_ERROR_COODE = 40123
        /**
         * Exchange submit codes step by two: 40123, 40125 and 40127.
         */
        const val ORDER_EXCHANGE_SUBMIT_OUT_OF_STOCK_ERROR_COODE = 40125
        const val ORDER_EXCHANGE_SUBMIT_NOT_EXCHANGEABLE_ERROR_COODE = 40127

        // sf pickup order code
        const val SF_PICKUP_NOT_SUPPORT_ERROR_CODE = 40177
        /**
         * The pickup codes take every value from 40176 to 40185 except 40179, which belongs to
         * SF_PICKUP_COMBINE_PICKUP_NOT_FOUND below.
         */
        const val SF_PICKUP_ALREADY_APPLIED_ERROR_CODE = 40178
        const val SF_PICKUP_TIME_EXCEEDED_ERROR_CODE = 40176
        const val SF_PICKUP_ALREADY_PICKED_ERROR_CODE = 40181
        const val SF_PICKUP_NOT_APPLIED_ERROR_CODE = 40180
        const val SF_PICKUP_ALREADY_CANCELED_ERROR_CODE = 40182
        const val SF_PICKUP_MOBILE_IN_BLACK_LIST_ERROR_CODE = 40185
        const val SF_PICKUP_CANCEL_EXCEPTION_ERROR_CODE = 40183
        const val SF_PICKUP_SYSTEM_ERROR_CODE = 40184

        // combine sf pickup
        const val SF_PICKUP_COMBINE_LOGISTICS_NOT_FOUND = 40174
        const val SF_PICKUP_COMBINE_INVALID_ARGUMENTS = 40023
        const val SF_PICKUP_COMBINE_NO_AVAILABLE = 40022
        /**
         * 9999 lies far outside the 40xxx values of this group. It is also the number that
         * toHypeError passes as the first HypeErrorData argument when a body cannot be parsed.
         */
        const val SF_PICKUP_COMBINE_ERROR = 9999
        const val SF_PICKUP_COMBINE_NOT_OWN_ORDER = 40133
        const val SF_PICKUP_COMBINE_PICKED_UP = 40175
        const val SF_PICKUP_COMBINE_PICKUP_NOT_FOUND = 40179
        const val SF_PICKUP_COMBINE_CARRIER_INVALID = 40145
        const val SF_PICKUP_COMBINE_ORDER_CANCELLED = 40186
        const val SF_PICKUP_COMBINE_UPLOAD_FAILED = 40024
        const val SF_PICKUP_COMBINE_LOGISTICS_ALREADY_EXIST = 40021

        /**
         * Stands outside any group and sits in the 40xxx scheme.
         */
        const val PLATFORM_DATA_FAIL_VERIFIED_ERROR_CODE = 40003

        /**
         * Product and cart codes use the 30xxx scheme, with 30004 unused.
         */
        const val PRODUCT_SHELF_OFF_ERROR_CODE = 30000
        const val PRODUCT_OUT_OF_STOCK_ERROR_CODE = 30001
        const val CART_ENTRY_OUT_OF_LIMITATION_ERROR_CODE = 30002
        const val PRODUCT_PURCHASED_LIMITATION_ERROR_CODE = 30003
        const val PRODUCT_DISALLOW_ADD_TO_CART_ERROR_CODE = 30005
        const val ADD_TO_CART_MUST_GREATER_THAN_ZERO_QUANTITY_ERROR_CODE = 30006
        const val HYPE_PRODUCT_DISALLOW_ADD_TO_CART_ERROR_CODE = 30151
        const val PRODUCT_SALE_NOT_START_ERROR_CODE = 30063

        // user return
        const val ORDER_RETURN_UPLOAD_IMAGE_ERROR_CODE = 1006
        /**
         * Return image upload codes are four-digit values from 1004 to 1007.
         */
        const val ORDER_RETURN_UPLOAD_IMAGE_FORMAT_ERROR_CODE = 1007
        const val ORDER_RETURN_UPLOAD_IMAGE_OVERSIZE_ERROR_CODE = 1004
        const val ORDER_RETURN_UPLOAD_IMAGE_OSS_ERROR_CODE = 1005
    }

}
