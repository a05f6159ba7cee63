package cn.lorvidex.confirmed.services.entity.plp

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from renaming or stripping this class and its properties, so access to
 * them by name through reflection still works.
 */
@Keep
data class EcpPlpProduct(
  val articleId: String,
  val articleName: String,
  val brandName: String?,
  val category: String?,
  val salePrice: Double,
  val discountPrice: Double?,
  val sourceCollection: String?,
  val sourceReleaseTime: String?,
  val purchaseFlag: Int,
  val hypeFlag: Int,
  val articleAbbreviation: String?,
  val hypeLevel: String?,
  val hypeId: String?,
  val hype: EcpPlpHype?,
  val backgroundColor: String?,
  val imageUrl: String?,
  val colorImageUrl: String?,
  val modelNo: String?,
  val genderShow: String?,
  val labelList: List<Label>?,
) {

  @Keep
  data class Label(
    val labelText: String?
  )
}
