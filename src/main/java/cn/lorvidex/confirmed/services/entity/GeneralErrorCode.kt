/*
 * Error codes shared across services; the password-update code equals 100,000,000.
 */
package cn.lorvidex.confirmed.services.entity

class GeneralErrorCode {
    companion object {
        const val DEFAULT_ERROR: Int = -1

        /**
         * 员工初始化密码，需要更新密码
         */
        const val EMPLOYEE_INITIAL_PASSWORD_NEED_UPDATE_ERROR: Int = 1_0000_0000
    }
}
