/*
 * Models one storyline reward and derives its title, button text and button visibility from its
 * type, pick and stock flags. The state property reduces isPicked and isOutOfStock to one of three
 * values. The display properties combine that state with rewardType and the body flags
 * isHypeInvalid and isGtfAllCollected, then resolve text through the app's string resources. Those
 * flags and defaultAddress live in the class body, so they are set after construction and are left
 * out of copy, equality and hashing.
 */
package cn.lorvidex.confirmed.services.entity.storyline

import androidx.annotation.Keep
import cn.lorvidex.confirmed.services.api.R
import cn.lorvidex.confirmed.services.entity.address.AddressInfo
import com.taltarex.lib.utils.WclUtils
import java.io.Serializable

@Keep
data class EndorserReward(
    val id: String,
    val name: String,
    val description: String,
    val image: String,
    val stock: Int,
    var isOutOfStock: Boolean?, // 状态是否被捡完了
    val isPicked: Boolean, // 是否已经领过
    val address: RewardAssignmentAddress?,
    val fillAddress: Boolean, // 是否需要填写地址
    val rewardType: String = REWARD_TYPE_COMMON,//奖励类型
    val redeemResult: RewardRedeemResult?,
    val rewardBody: RewardBody?,
) : Serializable {

    /**
     * Stock as text, so a stock of 5 gives "5".
     */
    val totalStock: String
        get() = stock.toString()

    val titleText: String
        get() = WclUtils.getApp().getString(
            when {
                // Branches are tried in order, so an invalid IO reward shows its invalid title
                // even when out of stock. A null isOutOfStock counts as in stock.
                rewardType == REWARD_TYPE_AUTOMATED_IO && isHypeInvalid -> {
                    R.string.storyline_io_invalid
                }
                // Only applies while the fragment is unpicked; a picked one falls through to the
                // stock or default title.
                rewardType == REWARD_TYPE_GT_FRAGMENT && isGtfAllCollected && !isPicked -> {
                    R.string.storyline_reward_gtf_upper_limit
                }
                isOutOfStock == true -> {
                    R.string.storyline_reward_oos
                }
                else -> {
                    R.string.storyline_reward_title
                }
            }
        )

    //按钮文字
    val buttonText: String
        get() = WclUtils.getApp().getString(
            when {
                //IO道具不支持领取
                (rewardType == REWARD_TYPE_GT_FRAGMENT
                        || rewardType == REWARD_TYPE_UNLOCK_CODE
                        || rewardType == REWARD_TYPE_AUTOMATED_IO)
                        && state == RewardState.OUT_OF_STOCK
                        || (rewardType == REWARD_TYPE_AUTOMATED_IO && isHypeInvalid) -> {
                    // Since && binds tighter than ||, this branch is taken for a fragment, unlock
                    // code or IO reward in OUT_OF_STOCK state, or for any invalid IO reward.
                    R.string.cart_error_i_know
                }
                // A picked fragment that is also out of stock lands here, because its state is
                // PICKED rather than OUT_OF_STOCK.
                rewardType == REWARD_TYPE_GT_FRAGMENT && (state == RewardState.PICKED || isGtfAllCollected)
                        || (rewardType == REWARD_TYPE_AUTOMATED_IO && state == RewardState.PICKED)
                -> {
                    //领取成功
                    R.string.virtual_product_draw_check
                }
                else -> {
                    //去领取
                    R.string.storyline_reward_accept
                }
            }
        )

    /**
     * Fragment and IO rewards always show the button. Unlock codes show it in COMMON or
     * OUT_OF_STOCK state, and other types only in COMMON, so a picked COMMON reward hides it.
     */
    val buttonVisible: Boolean
        get() = (rewardType == REWARD_TYPE_GT_FRAGMENT
                || state == RewardState.COMMON
                || rewardType == REWARD_TYPE_UNLOCK_CODE && state == RewardState.OUT_OF_STOCK
                || rewardType == REWARD_TYPE_AUTOMATED_IO)

    val state: RewardState
        get() = when {
            // Picking outranks stock: isPicked true with isOutOfStock true yields PICKED.
            isPicked -> RewardState.PICKED
            isOutOfStock == true -> RewardState.OUT_OF_STOCK
            else -> RewardState.COMMON
        }

    // 获取收货地址
    var defaultAddress: AddressInfo? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EndorserReward) return false

        // Compares only these six fields and ignores name, description, image, stock, isOutOfStock
        // and address. The hashCode below hashes the same fields, so equal rewards hash alike.
        return id == other.id
                && isPicked == other.isPicked
                && fillAddress == other.fillAddress
                && rewardType == other.rewardType
                && redeemResult == other.redeemResult
                && rewardBody == other.rewardBody
    }

    //标记是否为无效IO
    var isHypeInvalid: Boolean = false

    var isGtfAllCollected = false

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + isPicked.hashCode()
        result = 31 * result + fillAddress.hashCode()
        result = 31 * result + rewardType.hashCode()
        result = 31 * result + (redeemResult?.hashCode() ?: 0)
        result = 31 * result + (rewardBody?.hashCode() ?: 0)
        return result
    }

    companion object {
        const val REWARD_TYPE_COMMON = "COMMON" //普通的奖品
        const val REWARD_TYPE_GT_FRAGMENT = "GT-FRAGMENT" //保底碎片
        const val REWARD_TYPE_UNLOCK_CODE = "UNLOCK_CODE" //解锁码
        const val REWARD_TYPE_AUTOMATED_IO = "AUTOMATED_IO" //IO道具
    }
}
