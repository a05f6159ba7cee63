/*
 * Declares the storyline screens' navigation callbacks on top of BaseNavDelegate, for an
 * implementer to carry out.
 */
package cn.lorvidex.confirmed.services.resource.base

import cn.lorvidex.confirmed.services.entity.storyline.EndorserReward

interface StorylineNavDelegate : BaseNavDelegate {

    fun toFullImage(imageUrl: String)

    fun toEndorserList(eventId: String, endorserId: String?)

    /**
     * eventId and endorserId default to null but from has none, so a caller that skips either must
     * pass from by name.
     */
    fun toStoryline(eventId: String? = null, endorserId: String? = null, from: String)

    fun toStorylineChat(endorserId: String, endorserName: String)

    fun toStorylineReward(rewardData: EndorserReward, messageId: String, endorserName: String)
}
