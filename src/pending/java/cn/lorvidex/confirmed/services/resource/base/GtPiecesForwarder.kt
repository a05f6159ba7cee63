/*
 * Callback that hands every pieces list, null included, to the wrapped onNext through interface
 * delegation.
 */
package cn.lorvidex.confirmed.services.resource.base

import cn.lorvidex.confirmed.services.entity.goldenticket.GTPieceUI

class GtPiecesForwarder(val onNext: (List<GTPieceUI>?) -> Unit) : (List<GTPieceUI>?) -> Unit by onNext
