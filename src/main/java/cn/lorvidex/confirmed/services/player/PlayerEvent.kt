/*
 * Defines the player event code that requests muting.
 */
package cn.lorvidex.confirmed.services.player

object PlayerEvent {
  const val EVENT_CODE_REQUEST_MUTE = -101
}
