/*
 * Maps weight names to numeric font weights: MEDIUM to W500, REGULAR to W400, and BOLD to W600
 * rather than W700.
 */
package cn.lorvidex.confirmed.services.compose_ui.theme

import androidx.compose.ui.text.font.FontWeight

object FontWeights {

    //字重： Medium
    val MEDIUM = FontWeight.W500

    //字重：Regular
    val REGULAR = FontWeight.W400

    //字重：Bold
    val BOLD = FontWeight.W600
}
