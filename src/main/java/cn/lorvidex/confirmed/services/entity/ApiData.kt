/*
 * Generic wrapper for a response whose payload sits in a nullable data field.
 */
package cn.lorvidex.confirmed.services.entity

import androidx.annotation.Keep

@Keep
open class ApiData<T>(var data: T? = null)
