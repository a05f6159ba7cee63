package cn.lorvidex.confirmed.services.resource.base

interface CgsNavDelegate : BaseNavDelegate {

    fun toGoldenTicketScreen(scrollToGtDetail: Boolean = false)

    fun toGoldenTicketPiecesWinning()

    fun toGoldenTicketPiecesDetail()
}
