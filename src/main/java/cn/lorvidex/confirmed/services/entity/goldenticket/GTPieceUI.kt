/*
 * Serializable single-id holder, used as list elements in GoldenTicketUI builders.
 */
package cn.lorvidex.confirmed.services.entity.goldenticket

import java.io.Serializable

data class GTPieceUI(
    val id: String,
) : Serializable
