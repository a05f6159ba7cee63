/*
 * Callbacks for the start and the failure of loading the latest messages, loading history, and
 * posting an option.
 */
package cn.lorvidex.confirmed.app.storyline.ui.chat

interface ConversationStateListener {

    fun onStartLoadingLatest()

    fun onLoadingLatestError(e: Exception)

    fun onStartLoadingHistory()

    fun onLoadingHistoryError(e: Exception)

    fun onStartPostingOption(optionId: String)

    fun onPostingOptionError(e: Exception)
}
