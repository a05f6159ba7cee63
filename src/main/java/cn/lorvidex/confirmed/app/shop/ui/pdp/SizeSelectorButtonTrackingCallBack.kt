/*
 * Declares one callback that receives a clicked button's name as a string.
 */
package cn.lorvidex.confirmed.app.shop.ui.pdp

interface SizeSelectorButtonTrackingCallBack {
    fun trackPdpButtonClick(buttonName: String)
}
