@file:JvmName("HttpManagerKt")

package cn.lorvidex.confirmed.kmm

private const val AKAMAI_HEADER = "X-acf-sensor-data"

/**
 * Each URL is read from HttpManager.domainData on first access and cached; later changes to
 * domainData are not seen.
 */
val ANA_URL: String by lazy {
  HttpManager.domainData.anaUrl
}

val BASE_URL: String by lazy {
  HttpManager.domainData.baseUrl
}

val CRM_URL: String by lazy {
  HttpManager.domainData.crmUrl
}

val ECP_URL: String by lazy {
  HttpManager.domainData.ecpUrl
}

val GW_URL: String by lazy {
  HttpManager.domainData.gwUrl
}

val HYPE_URL: String by lazy {
  HttpManager.domainData.hypeUrl
}

val STATIC_URL: String by lazy {
  HttpManager.domainData.staticUrl
}
