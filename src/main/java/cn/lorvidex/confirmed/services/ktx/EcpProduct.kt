/*
 * Tells whether a hype level reads "yeezy" once every character except letters and parentheses is
 * stripped and case is ignored.
 */
package cn.lorvidex.confirmed.services.ktx

import java.util.Locale

object EcpProduct {

    fun isYeezy(hypeLevel: String?): Boolean {
        return hypeLevel?.replace("[^(A-Za-z)]".toRegex(), "")?.lowercase(Locale.getDefault()) == "yeezy"
    }
}
