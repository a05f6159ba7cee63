/*
 * Lets the user edit their profile name, birthday, gender and preferred size, while the mobile
 * number stays read-only. When the view is created, the fragment binds
 * EditUserInfoScreenViewModel, sets this fragment as its navigator and wires the field listeners.
 * Account info from the activity-scoped AccountScreenViewModel seeds the edit model and locks the
 * birthday field once a birthdate exists. Saving validates the name, calls updateUserInfo, and on
 * success refreshes the shared account info, which feeds back through the same observer. Loading
 * flags from both view models drive the activity's loading indicator.
 */
package cn.lorvidex.confirmed.app.account.ui.userinfo

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import cn.lorvidex.confirmed.app.account.AccountScreenViewModel
import cn.lorvidex.confirmed.app.account.R
import cn.lorvidex.confirmed.app.account.databinding.FragmentEditUserInfoScreenBinding
import cn.lorvidex.confirmed.app.account.ui.preferredsize.PreferredSizeBottomSheetDialogFragment
import cn.lorvidex.confirmed.services.resource.base.BaseScreenFragment
import cn.lorvidex.confirmed.services.ui.utils.Loading
import cn.lorvidex.confirmed.services.ui.utils.Success
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.blankj.utilcode.util.RegexUtils
import com.taltarex.lib.utils.ktx.orZero

@NBSInstrumented
class EditUserInfoScreenFragment : BaseScreenFragment() {

  private val accountVm: AccountScreenViewModel by activityViewModels()

  private val mVm: EditUserInfoScreenViewModel by viewModels()

  private lateinit var mBinding: FragmentEditUserInfoScreenBinding

  private val name get() = mBinding.fullNameField.content

  /**
   * Each inserted chunk, typed or pasted, is kept whole only if it matches REGEX_NAME_FILTER;
   * otherwise returning "" drops the entire insertion. Because the pattern needs 1 to 20
   * characters, a 25-letter paste is dropped outright. A deletion (empty source) fails the match
   * but returns "", which leaves the deletion unchanged.
   */
  private val nameFilter by lazy {
    InputFilter { source: CharSequence, _: Int, _: Int, _: Spanned, _: Int, _: Int ->
      if (!RegexUtils.isMatch(
          REGEX_NAME_FILTER,
          source
        )
      ) {
        ""
      } else {
        source
      }
    }
  }

  /**
   * Measures the trimmed name, so "   " counts as length 0 and shows the empty-name error. It
   * returns true only for 1 to 20 trimmed characters, and shows the matching error in every other
   * case.
   */
  private fun checkName(): Boolean {
    if (name.trim().length < NAME_MIN_LENGTH) {
      mBinding.fullNameField.showError(getString(R.string.profile_name_empty))
      return false
    } else if (name.trim().length > NAME_MAX_LENGTH) {
      mBinding.fullNameField.showError(getString(R.string.profile_name_long))
      return false
    }
    return true
  }

  private fun initView() {
    with(mBinding) {
      headBar.setOnCloseClick { navDelegate.popBackStack() }

      mobileField.setOnClickListener { toast(R.string.profile_phone_cant_edit) }

      with(fullNameField) {
        // Filters run in array order, so the raw length cap of NAME_MAX_LENGTH applies before the
        // character check.
        editText.filters = arrayOf(
          InputFilter.LengthFilter(NAME_MAX_LENGTH),
          nameFilter
        )

        editText.addTextChangedListener(object : TextWatcher {
          override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
          override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
          override fun afterTextChanged(s: Editable?) {
            // Clears a shown error as soon as any text exists; the full length check runs again
            // only when focus leaves the field or on save.
            if (s?.length.orZero() > 0) {
              hideError()
            }
          }
        })

        // Validates when the field loses focus, which also happens when collapseOnKeyboardClosing
        // clears focus.
        setOnFocusListener { _, hasFocus ->
          if (!hasFocus) {
            checkName()
          }
        }
      }

      birthField.setOnClickListener {
        // Type 2: a birthday is already set and can no longer be changed
        if (birthField.type == 2) {
          toast(R.string.profile_birthday_cant_edit)
        } else {
          BirthdayBottomSheetDialogFragment.newInstance(mVm.selectedBirth) { year, month, day ->
            mVm.updateBirthday(year, month, day)
          }.show(childFragmentManager, "BirthdayBottomSheetDialogFragment")
        }
      }

      preferredSizeField.setOnClickListener {
        PreferredSizeBottomSheetDialogFragment.newInstance(
          mVm.preferredSize.value
        ) { size ->
          mVm.preferredSize.value = size
        }.show(childFragmentManager, "Preferred Size")
      }

      genderField.setOnClickListener {
        // A missing gender code is passed to the sheet as 0.
        GenderBottomSheetDialogFragment.newInstance(mVm.myInfo.value?.genderCode.orZero()) { gender ->
          mVm.updateGender(gender)
        }.show(childFragmentManager, "GenderBottomSheetDialogFragment")
      }

      saveButton.setOnButtonClickCallback {
        if (checkName()) {
          mVm.updateUserInfo(
            {
              toast(R.string.profile_update_success)
              // Refreshing the shared account info makes the accountInfoResult observer re-run
              // initMyInfo and recompute the birthday field's type from the new data.
              accountVm.getAccountInfo(true)
            },
            {
              toast(R.string.error_message_general_error)
            }
          )
        }
      }
    }
  }

  override suspend fun collapseOnKeyboardClosing() {
    super.collapseOnKeyboardClosing()

    // Clearing focus fires the name field's focus listener, so closing the keyboard triggers
    // checkName.
    mBinding.fullNameField.clearFocus()
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // The NBSFragmentSession begin and end calls bracket the view inflation.
    NBSFragmentSession.fragmentOnCreateViewBegin(this, container)
    mBinding = FragmentEditUserInfoScreenBinding.inflate(
      inflater, container, false
    )

    val root = mBinding.root
    NBSFragmentSession.fragmentOnCreateViewEnd(this)
    return root
  }

  override fun onDestroy() {
    super.onDestroy()

    // Dismisses the indicator so it does not stay visible if the fragment is destroyed while a
    // request is still loading.
    mainActivity.dismissLoading()
  }

  override fun onResume() {
    NBSFragmentSession.fragmentResumeBegin(this)
    super.onResume()
    NBSFragmentSession.fragmentResumeEnd(this)
  }

  override fun onStart() {
    NBSFragmentSession.fragmentStartBegin(this)
    super.onStart()
    NBSFragmentSession.fragmentStartEnd(this)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    with(mBinding) {
      // Lets the binding observe LiveData from mVm for the lifetime of the view.
      lifecycleOwner = viewLifecycleOwner

      viewModel = mVm.also {
        it.setContextNavigator(this@EditUserInfoScreenFragment)
      }

      initView()
    }
  }

  override fun setVmObserversOnViewCreated() {
    mVm.isLoading.observe(viewLifecycleOwner) {
      if (it) mainActivity.showLoading() else mainActivity.dismissLoading()
    }

    accountVm.viewState.accountInfoResult.observe(viewLifecycleOwner) {
      when (it) {
        is Loading -> mainActivity.showLoading(false)
        is Success -> {
          mainActivity.dismissLoading()
          mVm.initMyInfo(it())
          // `it()` yields the loaded account info, which is also used to seed mVm.
          mBinding.birthField.type = if (it().birthdate.isNullOrEmpty()) {
            1
          } else {
            2
          }
        }
        else -> {
          mainActivity.dismissLoading()
        }
      }
    }
  }

  companion object {
    private const val NAME_MAX_LENGTH = 20
    private const val NAME_MIN_LENGTH = 1

    /**
     * Case-insensitive; allows Latin letters, whitespace and the CJK ideograph range
     * U+4E00–U+9FEF, 1 to 20 characters in total.
     */
    private const val REGEX_NAME_FILTER = "(?i)^[a-z\\s\\u4e00-\\u9fef]{1,20}\$"
  }
}
