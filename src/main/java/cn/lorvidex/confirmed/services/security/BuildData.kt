package cn.lorvidex.confirmed.services.security

import androidx.annotation.Keep

/**
 * Keep holds these names through code shrinking, so anything that reads the fields by name still
 * finds them.
 */
@Keep
class BuildData {

    var d: D? = null
    var v: String? = null

    /**
     * A fixed label keeps field values out of any string or log output.
     */
    override fun toString(): String {
        return "BuildData"
    }

    @Keep
    class D {
        var a : String? = null
        var b : String? = null
        var b1 : String? = null
        var c : String? = null
        var d : String? = null
        var e : String? = null
        var f : String? = null
        var g : String? = null
        var h : String? = null
        var i : String? = null
        var j : String? = null
        var k : String? = null
        var l : String? = null
        var m : String? = null
        var n1 : String? = null
        var n2 : String? = null

        /**
         * A fixed label, so field values never reach string output.
         */
        override fun toString(): String {
            return "D"
        }
    }
}
