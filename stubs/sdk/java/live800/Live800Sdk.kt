/* Stand-in for the live800 chat SDK core, which no registry serves and whose UI tree stays out of
 * the build. start only keeps the configuration it is given; no chat session is opened. */
package live800

import android.content.Context

object Live800Sdk {
    var config: Triple<String, String, String>? = null
        private set

    fun start(context: Context, companyId: String, appKey: String, appSecret: String) {
        config = Triple(companyId, appKey, appSecret)
    }
}
