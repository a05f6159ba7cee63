/*
 * Defines integer feedback type codes, and string survey-type tags that serve as data-class
 * defaults.
 */
package cn.lorvidex.confirmed.services.entity.feedback

class Feedback {

    companion object {

        const val TYPE_PLP = 1
        const val TYPE_CANCELATION = 2
        const val TYPE_SURPRISE = 3
        const val PLP = "plp"
        const val HYPE = "hype"
        const val NPS = "nps"
        const val CANCEL = "cancel"

        /**
         * Holds only the string tags, not the integer codes.
         */
        val TYPES = arrayOf(PLP, HYPE, NPS, CANCEL)
    }
}
