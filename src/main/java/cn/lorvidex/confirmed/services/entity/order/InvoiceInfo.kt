/*
 * Holds an order's invoice details. Every field is nullable and defaults to null, so an instance
 * can be built with no arguments.
 */
package cn.lorvidex.confirmed.services.entity.order

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class InvoiceInfo(
        val accountBankName: String? = null, // 账号开户行
        val accountBankNumber: String? = null, // 银行账号
        val companyAddress: String? = null, // 公司地址
        val companyPhone: String? = null, // 公司电话
        val invoiceFlag: Int? = null, // 发票标识
        val invoiceTitle: String? = null, // 抬头,一般为个人姓名或公司名称
        val invoiceType: String? = null, // 类型，1.个人 2.企业
        val invoiceTypeMeaning: String? = null, // 类型描述
        val taxPayerCode: String? = null, // 公司的纳税识别码
        val invoiceUrl: String? = null, // 发票文件下载链接
) : Serializable {
  companion object {
    /**
     * These are the values compared against the Int field invoiceFlag.
     */
    const val FLAG_FALSE = 0
    const val FLAG_TRUE = 1

    /**
     * These match invoiceType, which is a String, so personal is "1" and company is "2".
     */
    const val PERSONAL_TYPE = "1"
    const val COMPANY_TYPE = "2"
  }
}
