package cn.lorvidex.confirmed.services.resource.base

import cn.lorvidex.confirmed.services.entity.goldenticket.GoldenTicketUI

/**
 * Callback that ignores the golden ticket result, null included.
 */
private object GoldenTicketNoOp : (GoldenTicketUI?) -> Unit {
    override fun invoke(ui: GoldenTicketUI?) {
        // Do nothing
    }
}
