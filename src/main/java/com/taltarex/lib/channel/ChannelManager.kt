/*
 * Supplies the channel name lookup, where get returns an empty string.
 */
package com.taltarex.lib.channel

object ChannelManager {
  //查询渠道名称
  fun get(): String {
    return ""
  }
}
