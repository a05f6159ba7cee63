/*
 * Adds a Fragment extension that looks up the SensorTag on the fragment's runtime class, with
 * optional overrides.
 */
@file:JvmName("SensorUtilKt")

package cn.lorvidex.comfirmed.services.analytics

import androidx.fragment.app.Fragment

fun Fragment.getSensorScreen(page: String? = null, type: String? = null) = SensorUtil.getSensorScreen(this.javaClass, page, type)
