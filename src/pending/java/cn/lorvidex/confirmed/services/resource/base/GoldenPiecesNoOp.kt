/*
 * Callback for golden-piece lists that ignores its argument, null included.
 */
package cn.lorvidex.confirmed.services.resource.base

import cn.lorvidex.confirmed.services.entity.goldenticket.GTPieceUI

val GoldenPiecesNoOp: (List<GTPieceUI>?) -> Unit = { }
