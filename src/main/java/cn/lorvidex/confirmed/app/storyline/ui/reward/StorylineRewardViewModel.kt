/*
 * Keeps the state of a reward-claim screen: the reward, the chosen delivery address and the
 * message id sent with reward requests. init should run first, because it stores messageId and
 * seeds the reward and address that loadData and takeReward rely on. takeReward posts the
 * redemption with the current address. On failure it marks the reward hype-invalid, treats an
 * already-redeemed reward as success, or reloads the reward. updateAddress keeps addressInfo and
 * rewardAddress in step as the user picks addresses.
 */
package cn.lorvidex.confirmed.app.storyline.ui.reward

import androidx.lifecycle.MutableLiveData
import cn.lorvidex.confirmed.app.storyline.R
import cn.lorvidex.confirmed.services.entity.StorylineErrorCode
import cn.lorvidex.confirmed.services.entity.address.AddressInfo
import cn.lorvidex.confirmed.services.entity.storyline.EndorserReward
import cn.lorvidex.confirmed.services.entity.storyline.PostRewardRequest
import cn.lorvidex.confirmed.services.entity.storyline.RewardAssignmentAddress
import cn.lorvidex.confirmed.services.entity.storyline.toRequestAddress
import cn.lorvidex.confirmed.services.entity.storyline.toRewardAddress
import cn.lorvidex.confirmed.services.repository.StorylineRepository
import cn.lorvidex.confirmed.services.resource.base.BaseScreenViewModel

class StorylineRewardViewModel : BaseScreenViewModel() {

    private val storylineRepository = StorylineRepository()

    val isFadeIn = MutableLiveData<Boolean>()
    var addressInfo: AddressInfo? = null
    /**
     * Set by init and passed to the repository by both loadData and takeReward.
     */
    private var messageId = ""

    val rewardLiveData = MutableLiveData<EndorserReward>()

    val rewardAddress = MutableLiveData<RewardAssignmentAddress?>()

    internal fun loadData(rewardId: String) {
        launchUI {
            mIsLoading.value = true

            storylineRepository.getReward(rewardId, messageId, {
                mIsLoading.value = false
                // Only an out-of-stock or already-picked result replaces the shown reward. Any
                // other result, including null, just clears loading. Because a check passed, it is
                // known to be non-null inside the block.
                if (it?.isOutOfStock == true || it?.isPicked == true) {
                    rewardLiveData.value = it
                    rewardAddress.value = it.address
                }
            }, { error ->
                mIsLoading.value = false

                toast(R.string.network_error)
            })
        }
    }

    internal fun updateRewardToHypeInvalid() {
        // run changes the existing object in place, and assigning it back makes observers get the
        // update.
        rewardLiveData.value = rewardLiveData.value?.run {
            isHypeInvalid = true
            this
        }
    }

    fun init(rewardData: EndorserReward?, messageId: String) {
        this.messageId = messageId
        rewardData?.let {
            rewardLiveData.value = it
            // Uses the address already stored on the reward if there is one, and otherwise
            // converts the default address.
            rewardAddress.value = it.address ?: it.defaultAddress?.toRewardAddress()
            // Records the default so a later updateAddress with the same address can return early.
            addressInfo = it.defaultAddress
        }
    }

    fun takeReward(rewardId: String, onSuccess: () -> Unit) {
        launchUI {
            mIsLoading.value = true

            storylineRepository.postRewardRedeem(
                rewardId,
                PostRewardRequest(
                    messageId,
                    rewardAddress.value?.toRequestAddress(),

                ),
                {
                    mIsLoading.value = false
                    onSuccess()
                },
                {
                    // Only the second element of the returned pair is matched. A null pair or an
                    // unmatched code falls through to the else branch.
                    val error = getResponseErrorCode(it)?.second
                    when (error) {
                        StorylineErrorCode.REWARD_HYPE_INVALID -> {
                            mIsLoading.value = false
                            updateRewardToHypeInvalid()
                            toast(R.string.storyline_io_invalid_toast)
                        }

                        StorylineErrorCode.REWARD_ALREADY_REDEEMED -> {
                            mIsLoading.value = false
                            // Error 7003 is handled like a successful redemption
                            onSuccess()
                        }

                        else -> {
                            // Loading is not cleared here because loadData sets it again and
                            // clears it when its own request finishes.
                            loadData(rewardId)
                            toast(R.string.storyline_reward_receive_failed)
                        }
                    }
                }
            )
        }
    }

    fun updateAddress(addressInfo: AddressInfo?) {
        addressInfo?.let {
            // If isSame reports a match, the method leaves without touching rewardAddress, so its
            // observers are not notified.
            if (it.isSame(this.addressInfo)) return@updateAddress
            this.addressInfo = it
            rewardAddress.value = it.toRewardAddress()
        } ?: run {
            this.addressInfo = addressInfo
            rewardAddress.value = null
        }
    }

    fun updateRewardToPicked() {
        // Unlike updateRewardToHypeInvalid, this replaces the value with a copy instead of
        // changing the current object.
        rewardLiveData.value = rewardLiveData.value?.copy(
            isPicked = true
        )
    }
}
