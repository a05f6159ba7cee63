package cn.lorvidex.confirmed.services.resource.base

import cn.lorvidex.confirmed.services.entity.goldenticket.GoldenTicketUI

/**
 * Pass where a ticket callback is required but nothing should happen.
 */
val GoldenTicketNoOp: (GoldenTicketUI?) -> Unit = { }
