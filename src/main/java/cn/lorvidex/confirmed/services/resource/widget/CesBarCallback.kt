/*
 * Callback that receives an AdiCesScoreBar once it is initialized, along with its parent.
 */
package cn.lorvidex.confirmed.services.resource.widget

import android.view.ViewGroup

interface CesBarCallback {

    fun onCesBarInitialized(bar: AdiCesScoreBar, parent : ViewGroup?)
}
