/*
 * Two callbacks for golden-ticket UI values that discard whatever they receive, null included.
 */
package cn.lorvidex.confirmed.services.resource.base

import cn.lorvidex.confirmed.services.entity.goldenticket.GoldenTicketUI

val GoldenTicketNoOp: (GoldenTicketUI?) -> Unit = { }

/**
 * Object form of the same no-op, visible only inside this file.
 */
private object GoldenTicketIgnore : (GoldenTicketUI?) -> Unit {
    override fun invoke(ui: GoldenTicketUI?) {
        // Do nothing
    }
}
