/*
 * Holds fixed environment constants: a name, an A/B test results endpoint and an employee
 * password-reset page.
 */
package cn.lorvidex.confirmed.app.env

object Env {
    val NAME: String = "prod"

    val ABTEST_URL: String = "https://abtest-tx-beijing-01.saas.sensorsdata.cn/api/v2/abtest/online/results?project-key=YOUR_PROJECT_KEY"

    val EMPLOYEE_PASSWORD_RESET: String = "https://pwd.corp.example/pwd-reset/index"
}
