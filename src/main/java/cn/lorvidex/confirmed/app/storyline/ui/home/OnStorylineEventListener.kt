/*
 * Callbacks for an event, agreement signing and answer, and the invite code request and result.
 */
package cn.lorvidex.confirmed.app.storyline.ui.home

import cn.lorvidex.confirmed.services.entity.storyline.Event

interface OnStorylineEventListener {

    fun onEvent(event: Event?)

    fun onAgreementGoSigning()

    fun onAgreement(agree: Boolean)

    fun onGainInviteCode()

    fun onInviteCode(success: Boolean)
}
