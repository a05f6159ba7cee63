/*
 * Backs the golden ticket pieces detail screen: it loads the CMS rules page, sends a redeem
 * request, and turns the collection state into a button-state string. Callers must set
 * currentQuantity and hasGoldenTicket before calling updateRedeemButton, because it reads those
 * fields rather than fetching them. Each request sets the loading flag and clears it on both
 * success and error.
 */
package cn.lorvidex.confirmed.app.cgs.goldenticketpieces

import androidx.lifecycle.MutableLiveData
import cn.lorvidex.confirmed.app.cgs.util.GTUtil
import cn.lorvidex.confirmed.services.entity.page.PageEntry
import cn.lorvidex.confirmed.services.repository.CmsRepository
import cn.lorvidex.confirmed.services.repository.HypeRepository
import cn.lorvidex.confirmed.services.resource.base.BaseScreenViewModel

class GoldenTicketPiecesDetailViewModel : BaseScreenViewModel() {
    private val mCmsRepository = CmsRepository()
    private val mHypeRepository = HypeRepository()
    /**
     * Pieces needed for a full set. Both checks use exact equality, so a count of 7 counts as not
     * collected.
     */
    private val TOTAL_QUANTITY = 6
    val richContents = MutableLiveData<PageEntry>()
    val showCountdown = MutableLiveData(false)
    val nextStartingDate = MutableLiveData("")
    /**
     * Holds one of five state strings assigned by updateRedeemButton, and starts as not enough
     * pieces.
     */
    val ctaState = MutableLiveData("pieces_not_enough")
    var currentQuantity = 0
    var hasGoldenTicket = false
    var nextRoundStartingTimeStamp = 0L


    fun getPage() {
        launchUI {
            mIsLoading.value = true
            mCmsRepository.getContent2Page("gtfrules", onData = {
                richContents.value = it
                mIsLoading.value = false
            }, onError = {
                mIsLoading.value = false
            })
        }
    }

    fun isAllCollected() = currentQuantity == TOTAL_QUANTITY

    fun redeem(callback: (Boolean) -> Unit) {
        launchUI {
            mIsLoading.value = true
            mHypeRepository.goldenTicketPiecesRedeem(onData = {
                mIsLoading.value = false
                callback(true)
            }, onError = {
                mIsLoading.value = false
                callback(false)
            })
        }
    }

    /**
     * An owned ticket overrides everything, then the piece count, then whether the round has
     * started. Example: 6 pieces, no ticket, not started and subscribed gives redeem_subscribe_on.
     */
    fun updateRedeemButton(started: Boolean) {
        ctaState.value = if (hasGoldenTicket) {
            "gt_reach_upper_limit"
        } else {
            if (currentQuantity != TOTAL_QUANTITY) {
                "pieces_not_enough"
            } else {
                if (started) {
                    "redeem"
                } else {
                    if (GTUtil.isGtfRedeemSubscribed()) {
                        "redeem_subscribe_on"
                    } else {
                        "redeem_subscribe_off"
                    }
                }
            }
        }
    }


}
