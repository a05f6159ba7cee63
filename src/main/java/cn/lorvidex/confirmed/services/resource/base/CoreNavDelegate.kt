/*
 * Walks up from this view to the nearest FragmentContainerView and returns its fragment as a
 * MainNavDelegate, or null when no such container exists.
 */
package cn.lorvidex.confirmed.services.resource.base

import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.findFragment

fun View.findNavDelegate(): MainNavDelegate? {
    var view: View? = this
    while (view != null) {
        if (view is FragmentContainerView) {
            val fragment = view.findFragment<Fragment>()
            // A hard cast, so a fragment that is not a MainNavDelegate throws a
            // ClassCastException.
            return fragment as MainNavDelegate
        }
        view = view.parent as? View
    }
    return null
}
