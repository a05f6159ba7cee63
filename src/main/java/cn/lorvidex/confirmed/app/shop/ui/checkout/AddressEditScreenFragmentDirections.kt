/*
 * Provides a navigation action for the address-edit screen: the companion function returns
 * argument-free NavDirections that lead to the address picker.
 */
package cn.lorvidex.confirmed.app.shop.ui.checkout

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import cn.lorvidex.confirmed.app.R

class AddressEditScreenFragmentDirections private constructor() {
    companion object {
        fun actionAddressEditScreenFragmentToAddressPickerScreenFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_addressEditScreenFragment_to_addressPickerScreenFragment)
    }
}
