/*
 * Holds the profile being edited. initMyInfo turns MyInfo into a UserInfo with a gender label and
 * a placeholder name. updateBirthday and updateGender replace the LiveData value with a modified
 * copy, so observers receive a new object. updateUserInfo sends the current value through
 * AccountRepository, toggles loading around the call, and persists the preferred size only when
 * the update succeeds. preferredSize is loaded from LocalRepository at construction.
 */
package cn.lorvidex.confirmed.app.account.ui.userinfo

import androidx.lifecycle.MutableLiveData
import cn.lorvidex.confirmed.app.account.R
import cn.lorvidex.confirmed.services.entity.account.MyInfo
import cn.lorvidex.confirmed.services.entity.account.UserInfo
import cn.lorvidex.confirmed.services.entity.account.toUserInfo
import cn.lorvidex.confirmed.services.repository.AccountRepository
import cn.lorvidex.confirmed.services.repository.LocalRepository
import cn.lorvidex.confirmed.services.resource.base.BaseScreenViewModel
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity

class EditUserInfoScreenViewModel : BaseScreenViewModel() {

    private val mLocalRepository = LocalRepository()
    private val mAccountRepository = AccountRepository()

    /**
     * Set only by updateBirthday; keeps the last picked date as a DateEntity.
     */
    var selectedBirth: DateEntity? = null
    val preferredSize = MutableLiveData<String>()
    val myInfo = MutableLiveData<UserInfo>()


    init {
        preferredSize.value = loadPreferredSize()
    }

    internal fun savePreferredSize() {
        mLocalRepository.setPreferredSize(preferredSize.value)
    }

    /**
     * Zero-pads to two digits: 3 becomes "03", and 12 stays "12".
     */
    private fun formatDate(i: Int): String {
        return if (i < 10)
            "0$i"
        else
            i.toString()
    }

    fun initMyInfo(myInfo: MyInfo) {
        this.myInfo.value = myInfo.toUserInfo().apply {
            // A gender code missing from the GENDER map gives an empty label.
            genderDes = GenderBottomSheetDialogFragment.GENDER[genderCode]?.let { getString(it) } ?: ""
            if (fullName.isEmpty()) {
                fullName = getString(R.string.member_name_placeholder)
            }
        }
    }

    fun updateBirthday(year: Int, month: Int, day: Int) {
        this.selectedBirth = DateEntity.of(year, month, day)
        // Year Y, month 3 and day 7 give "Y-03-07". If myInfo is still null, it stays null.
        this.myInfo.value = this.myInfo.value?.copy(birthdate = "${year}-${formatDate(month)}-${formatDate(day)}")
    }

    fun updateGender(code: Int) {
        // The label is recomputed from the new code, and an unknown code gives an empty string.
        this.myInfo.value = this.myInfo.value?.copy(genderCode = code)?.apply {
            genderDes = GenderBottomSheetDialogFragment.GENDER[code]?.let { getString(it) } ?: ""
        }
    }

    fun updateUserInfo(onSuccess: () -> Unit, onError: () -> Unit) {
        launchUI {
            // With no myInfo, neither callback runs and loading is never shown.
            myInfo.value?.let {
                mIsLoading.value = true
                mAccountRepository.updateUserInfo(it, {
                    onSuccess()
                    // Runs after the caller's onSuccess and before loading is cleared; a failed
                    // update leaves the stored size unchanged.
                    savePreferredSize()
                    mIsLoading.value = false
                }, {
                    onError()
                    mIsLoading.value = false
                })
            }
        }
    }

    private fun loadPreferredSize(): String? {
        return mLocalRepository.getPreferredSize()
    }
}
