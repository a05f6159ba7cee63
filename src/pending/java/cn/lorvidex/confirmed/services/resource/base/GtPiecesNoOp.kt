/*
 * Callback for golden-piece lists that does nothing with the value it receives.
 */
package cn.lorvidex.confirmed.services.resource.base

import cn.lorvidex.confirmed.services.entity.goldenticket.GTPieceUI

val GtPiecesNoOp: (List<GTPieceUI>?) -> Unit = { }
