/*
 * Runs the storyline home screen: initData asks the repository whether the user is unlocked, then
 * loads the current event, and picks what to show either by posting a page key to layoutAction or
 * by passing the event to the listener. Unlocked users see the agreement page for a started event
 * whose terms they have not yet accepted; locked users see the invite page. On that page
 * verifyCode submits a code and, on success, runs the same unlock check again. Agreement state is
 * a JSON map in app preferences, keyed by phone number, that isTacAccepted reads and agree writes.
 */
package cn.lorvidex.confirmed.app.storyline.ui.home

import androidx.lifecycle.MutableLiveData
import cn.lorvidex.comfirmed.services.localstorage.AppSpManager
import cn.lorvidex.confirmed.app.storyline.R
import cn.lorvidex.confirmed.services.entity.account.MyInfo
import cn.lorvidex.confirmed.services.entity.storyline.Event
import cn.lorvidex.confirmed.services.ktx.storyline.isNotStart
import cn.lorvidex.confirmed.services.login.LoginHelper
import cn.lorvidex.confirmed.services.repository.AccountRepository
import cn.lorvidex.confirmed.services.repository.StorylineRepository
import cn.lorvidex.confirmed.services.resource.base.BaseScreenViewModel
import com.blankj.utilcode.util.GsonUtils
import java.lang.reflect.Type

class StorylineHomeScreenViewModel : BaseScreenViewModel() {
    internal val mAccountRepository = AccountRepository()
    private val mStorylineRepository = StorylineRepository()

    var event: Event? = null
    var myInfo: MyInfo? = null

    var eventListener: OnStorylineEventListener? = null

    /**
     * Carries one of the PAGE_* keys from the companion object.
     */
    val layoutAction = MutableLiveData<String>()

    fun initData(onEventListener: OnStorylineEventListener?) {
        eventListener = onEventListener
        launchUI {
            mStorylineRepository.getUnlock(onSuccess = {
                getEvent {
                    processWhenUnlock(it)
                }
            }, onError = {
                getEvent { event ->
                    if (event == null || this@StorylineHomeScreenViewModel.launchUI {
                            mAccountRepository.getMyInfo(onData = {
                                myInfo = it
                                switchLayout(PAGE_INVITE)
                            }, onError = {
                                switchLayout(PAGE_INVITE)
                            })
                        } == null) {
                        eventListener?.onEvent(null)
                    }
                }
            })
        }
    }

    private fun processWhenUnlock(event: Event?) {
        // Example: the user is unlocked, the event has started, and the stored id differs from
        // this event's id, so the agreement page is shown. A null event or a not-yet-started event
        // goes straight to the listener.
        if (event != null && !isTacAccepted() && !event.isNotStart) {
            switchLayout(PAGE_AGREEMENT)
        } else {
            eventListener?.onEvent(event)
        }
    }

    private fun isTacAccepted(): Boolean {
        val agreements = lastUserEventAgreement()
        // Users without a stored phone number all share the "unknown" key.
        val phoneNumber = mAccountRepository.mAccountSpManager.phoneNumber ?: "unknown"
        // Ids are compared in lowercase, matching how agree stores them.
        return agreements[phoneNumber] == event?.id?.lowercase()
    }

    // Stored as JSON: phone number -> id of the last event the user agreed to
    private fun lastUserEventAgreement(): HashMap<String, String?> {
        val json = AppSpManager.instance.lastAgreedStorylineEventByUser
        // A null or blank preference yields an empty map, so nothing counts as accepted.
        return if (json.isNullOrBlank()) hashMapOf()
        else GsonUtils.fromJson(json, HashMap::class.java as Type)
    }

    fun isLogin() = LoginHelper.isLogin
    val name: String?
        get() {
            // Falls back to the default name when the full name is null or empty.
            return if (myInfo?.fullName.isNullOrEmpty()) getString(R.string.storyline_default_name)
            else myInfo?.fullName
        }
    val inviteCode = MutableLiveData<String>()

    fun verifyCode() {
        val inviteCodeValue = inviteCode.value
        // A blank code only shows a toast, and the loading flag is left untouched.
        if (inviteCodeValue.isNullOrBlank()) {
            toast(R.string.storyline_error_empty_code)
            return
        }
        mIsLoading.value = true
        launchUI {
            mStorylineRepository.postUnlock(
                inviteCode.value ?: "",
                onSuccess = {
                    mIsLoading.value = false
                    eventListener?.onInviteCode(true)
                    processWhenUnlock(event)
                },
                onError = {
                    mIsLoading.value = false
                    eventListener?.onInviteCode(false)
                    when (getResponseErrorCode(it)?.second) {
                        // Codes 2001–2003, from the second element of the pair, mean a wrong code.
                        // Any other code, or none, shows the general error.
                        2001,
                        2002,
                        2003,
                        -> toast(R.string.storyline_error_wrong_code)

                        else -> toast(R.string.error_message_general_error)
                    }
                }
            )
        }
    }

    fun gainInviteCode() {
        eventListener?.onGainInviteCode()
    }

    fun agree() {
        val agreements = lastUserEventAgreement()
        val phoneNumber = mAccountRepository.mAccountSpManager.phoneNumber ?: "unknown"
        // Replaces any earlier entry for this phone number, so only the latest agreed event is
        // kept per number.
        agreements[phoneNumber] = event?.id?.lowercase()
        AppSpManager.instance.lastAgreedStorylineEventByUser = GsonUtils.toJson(agreements)
        eventListener?.onAgreement(true)
        switchLayout(PAGE_MAIN)
    }

    fun refuse() {
        eventListener?.onAgreement(false)
    }

    fun goSigning() {
        eventListener?.onAgreementGoSigning()
    }

    fun switchLayout(pageLayout: String) {
        layoutAction.value = pageLayout
    }

    /**
     * On success the event field is updated before onResult runs. On error the field keeps its old
     * value, but onResult receives null.
     */
    private fun getEvent(onResult: (event: Event?) -> Unit) {
        launchUI {
            mStorylineRepository.getEvent(
                onData = {
                    event = it
                    onResult.invoke(event)
                },
                onError = {
                    onResult.invoke(null)
                }
            )
        }
    }

    companion object {
        const val PAGE_MAIN = "main"
        const val PAGE_INVITE = "invite"
        const val PAGE_AGREEMENT = "agreement"
        const val PAGE_LOADING = "loading"

        const val CODE_MAX_LENGTH = 8
    }
}
