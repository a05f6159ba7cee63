/*
 * Holds one bound Redirection, and resume clears it before calling redo, so each bind yields at
 * most one redo.
 */
package cn.lorvidex.confirmed.services.resource.base

class RedirectionViewModel : BaseScreenViewModel() {
    private var redirection: Redirection? = null

    fun bind(redirection: Redirection) {
        this.redirection = redirection
    }

    fun resume() {
        redirection?.also {
            redirection = null
            it.redo()
        }
    }
}
