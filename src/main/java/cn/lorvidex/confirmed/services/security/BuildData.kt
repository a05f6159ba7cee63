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

    /**
     * What the app reads of its build: x-source host, auth api-key (flavor) and source, the WeChat
     * app id (buildNumber), the one-tap login id, the APM licence key and redirect host, and the
     * analytics server (appId), and the previewer key and iv (jobId, keyAlias).
     */
    @Keep
    class BuildInfo {
        var host: String? = null
        var source: String? = null
        var flavor: String? = null
        var buildNumber: String? = null
        var oneLoginId: String? = null
        var licenseKey: String? = null
        var redirectHost: String? = null
        var appId: String? = null
        var environment: String? = null
        var jobId: String? = null
        var keyAlias: String? = null

        override fun toString(): String {
            return "BuildInfo"
        }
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
