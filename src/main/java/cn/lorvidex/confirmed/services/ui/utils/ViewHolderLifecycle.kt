/*
 * Declares attach and detach hooks with no default bodies, so each implementer must supply both.
 */
package cn.lorvidex.confirmed.services.ui.utils

interface ViewHolderLifecycle {
    fun onAttach()

    fun onDetach()
}
