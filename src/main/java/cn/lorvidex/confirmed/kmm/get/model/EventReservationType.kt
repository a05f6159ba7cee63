package cn.lorvidex.confirmed.kmm.get.model

/**
 * Set by getReservationStatus, where earlier checks take priority over later ones.
 */
enum class EventReservationType {
    /**
     * 抽签未开始
     */
    NOT_STARTED,
    /**
     * 抽签开启
     */
    RESERVABLE,
    /**
     * 已报名
     */
    RESERVED,
    /**
     * 名额已满
     */
    FULL,
    /**
     * 报名截止（抽签结束）
     */
    RESERVATION_CLOSED,
    /**
     * 活动结束
     */
    CLOSED,
    /**
     * 异常
     */
    INVALID
}
