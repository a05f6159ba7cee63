/*
 * Models a delivery address that can arrive in several JSON shapes, each naming the same province,
 * city, area, consignee and detail values differently. Computed properties pick the first non-null
 * alternative in a fixed order and fall back to an empty string. The equals, hashCode and isSame
 * checks compare these resolved values alongside selected raw fields. isValid checks only the
 * named region fields, and isOrderAddress is a mutable flag held outside the constructor.
 */
package cn.lorvidex.confirmed.services.entity.address

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Keep stops the class from being removed or renamed during code shrinking. Gson reads each
 * property under its own name unless SerializedName gives another key.
 */
@Keep
data class AddressInfo(
  var addressId: Long?, // 地址id
  val address: String? = null, // 详细地址
  val provinceIdNew: String?, // 省id
  val provinceNameNew: String?, // 省name
  val regionNameNew: String? = null, // 区域名称
  val cityIdNew: String?, // 市id
  val cityNameNew: String?, // 市name
  val areaIdNew: String?, // 区id
  val areaNameNew: String?, // 区name
  val districtNameNew: String? = null, // 区县
  val detailAddress: String?, // 具体地址
  val streetName: String? = null, // 街道
  val consigneeName: String?, // 收货人
  @SerializedName("consignee")
  val consigneeNameFromOrderCreateResponse: String? = null, // 下单时返回的收货人
  var contact: String? = null, // 收货人(地址簿)
  val mobilePhone: String?, // 手机
  val defaultFlag: Int? = 0, // 是否默认地址
  val postCode: String?, // 邮编
  @SerializedName("provinceName")
  val _provinceName: String? = null, // 省名称
  @SerializedName("cityName")
  val _cityName: String? = null, // 市名称
  @SerializedName("areaName")
  val _areaName: String? = null, // 区名称
  val regionCodeNew: String? = null, // 区域编码
  val cityCodeNew: String? = null, // 市编码
  val districtCodeNew: String? = null, // 区县编码
  val postcode: String? = null, // 邮编
) : Serializable {
  /**
   * Declared in the body, so it is left out of equals, hashCode and toString, and copy() resets it
   * to false.
   */
  var isOrderAddress = false // 是否是提交的订单地址，true表示该地址是提交的订单地址

  val provinceId
    get() = provinceIdNew ?: regionCodeNew ?: ""

  /**
   * If provinceNameNew is null and _provinceName is "X", this gives "X". If all three are null, it
   * gives "".
   */
  val provinceName
    get() = provinceNameNew ?: _provinceName ?: regionNameNew ?: ""

  val cityId
    get() = cityIdNew ?: cityCodeNew ?: ""

  val cityName
    get() = cityNameNew ?: _cityName ?: ""

  val areaId
    get() = areaIdNew ?: districtCodeNew ?: ""

  val areaName
    get() = areaNameNew ?: _areaName ?: districtNameNew ?: ""

  /**
   * Parts are always joined with single spaces, so three empty names give a string of two spaces,
   * not "".
   */
  val area
    get() = "$provinceName $cityName $areaName"

  val consignee
    get() = consigneeName ?: consigneeNameFromOrderCreateResponse ?: contact ?: ""

  val detail
    get() = detailAddress ?: streetName ?: ""

  /**
   * Compares the resolved consignee, area and detail plus selected raw fields. The raw id fields,
   * address, defaultFlag and isOrderAddress are ignored, so addresses differing only there are
   * equal. Add any new field here and in hashCode together.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AddressInfo) return false

    return !(addressId != other.addressId
      || consignee != other.consignee
      || mobilePhone != other.mobilePhone
      || area != other.area
      || detail != other.detail
      || detailAddress != other.detailAddress
      || streetName != other.streetName
      || consigneeName != other.consigneeName
      || contact != other.contact
      || postCode != other.postCode
      || _provinceName != other._provinceName
      || _cityName != other._cityName
      || _areaName != other._areaName
      || regionCodeNew != other.regionCodeNew
      || cityCodeNew != other.cityCodeNew
      || districtCodeNew != other.districtCodeNew
      || postcode != other.postcode)
  }

  /**
   * Hashes the same values equals compares, in the same order, so equal objects get equal hashes.
   * Int multiplication wraps silently on overflow.
   */
  override fun hashCode(): Int {
    var result = addressId?.hashCode() ?: 0
    result = 31 * result + consignee.hashCode()
    result = 31 * result + (mobilePhone?.hashCode() ?: 0)
    result = 31 * result + area.hashCode()
    result = 31 * result + detail.hashCode()
    result = 31 * result + (detailAddress?.hashCode() ?: 0)
    result = 31 * result + (streetName?.hashCode() ?: 0)
    result = 31 * result + (consigneeName?.hashCode() ?: 0)
    result = 31 * result + (contact?.hashCode() ?: 0)
    result = 31 * result + (postCode?.hashCode() ?: 0)
    result = 31 * result + (_provinceName?.hashCode() ?: 0)
    result = 31 * result + (_cityName?.hashCode() ?: 0)
    result = 31 * result + (_areaName?.hashCode() ?: 0)
    result = 31 * result + (regionCodeNew?.hashCode() ?: 0)
    result = 31 * result + (cityCodeNew?.hashCode() ?: 0)
    result = 31 * result + (districtCodeNew?.hashCode() ?: 0)
    result = 31 * result + (postcode?.hashCode() ?: 0)
    return result
  }

  /**
   * Looser than equals: only id, consignee, phone, area and detail must match. A null argument
   * gives false, and differing postcodes still count as the same.
   */
  fun isSame(addressInfo: AddressInfo?): Boolean = addressInfo?.run {
    addressId == this@AddressInfo.addressId &&
      consignee == this@AddressInfo.consignee &&
      mobilePhone == this@AddressInfo.mobilePhone &&
      area == this@AddressInfo.area &&
      detail == this@AddressInfo.detail
  } ?: false

  /**
   * Reads the raw name fields, not the resolved ones. For example, regionNameNew "R", cityNameNew
   * "C" and districtNameNew "D" pass, but an address named only through _provinceName, _cityName
   * or _areaName fails.
   */
  fun isValid() = !(provinceNameNew.isNullOrEmpty() && regionNameNew.isNullOrEmpty()) &&
    !cityNameNew.isNullOrEmpty() &&
    !(areaNameNew.isNullOrEmpty() && districtNameNew.isNullOrEmpty())

  /**
   * Lists every constructor field but neither isOrderAddress nor the computed properties.
   */
  override fun toString(): String {
    return "AddressInfo(addressId=$addressId, " +
      "address=$address, " +
      "provinceIdNew=$provinceIdNew, " +
      "provinceNameNew=$provinceNameNew, " +
      "regionNameNew=$regionNameNew, " +
      "cityIdNew=$cityIdNew, " +
      "cityNameNew=$cityNameNew, " +
      "areaIdNew=$areaIdNew, " +
      "areaNameNew=$areaNameNew, " +
      "districtNameNew=$districtNameNew, " +
      "detailAddress=$detailAddress, " +
      "streetName=$streetName, " +
      "consigneeName=$consigneeName, " +
      "consigneeNameFromOrderCreateResponse=$consigneeNameFromOrderCreateResponse, " +
      "contact=$contact, " +
      "mobilePhone=$mobilePhone, " +
      "defaultFlag=$defaultFlag, " +
      "postCode=$postCode, " +
      "_provinceName=$_provinceName, " +
      "_cityName=$_cityName, " +
      "_areaName=$_areaName, " +
      "regionCodeNew=$regionCodeNew, " +
      "cityCodeNew=$cityCodeNew, " +
      "districtCodeNew=$districtCodeNew, " +
      "postcode=$postcode)"
  }
}
