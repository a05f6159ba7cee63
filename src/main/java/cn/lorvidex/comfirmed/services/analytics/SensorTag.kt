/*
 * Class annotation naming a screen's category and page, kept at runtime so reflection can read it.
 */
package cn.lorvidex.comfirmed.services.analytics

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class SensorTag(val category: String, val page: String)
