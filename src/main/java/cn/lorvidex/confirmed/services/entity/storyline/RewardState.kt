/*
 * Reward status: common, already picked, or out of stock.
 */
package cn.lorvidex.confirmed.services.entity.storyline

enum class RewardState {
    COMMON, PICKED, OUT_OF_STOCK
}
