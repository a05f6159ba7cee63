package cn.lorvidex.confirmed.services.repository

import cn.lorvidex.confirmed.services.api.exception.ResponseException
import cn.lorvidex.confirmed.services.entity.goldenticket.GoldenTicketResponse
import cn.lorvidex.confirmed.services.entity.goldenticketpieces.GoldenTicketPieceResponse

class HypeRepository: BaseRepository() {

    /**
     * An exception thrown inside onData is also caught and passed to onError, so both callbacks
     * can run for one call.
     */
    suspend fun getGoldenTicketPieces(onData: suspend (List<GoldenTicketPieceResponse>)->Unit,
                                      onError: suspend (Exception)->Unit) = try {
        val response = processWithAuth { mApi.getGoldenTicketPieces() }
        if(response.isSuccessful) {
            // A null body or data on success yields an empty list, not an error.
            onData(response.body()?.data.orEmpty())
        } else {
            onError(ResponseException(response))
        }
    } catch (e: Exception) {
        onError(e)
    }

    // Falls back to an empty list on any failure
    suspend fun getGoldenTicketProducts() = try {
        val response = process { mApi.getGoldenTicketProducts() }
        if(response.isSuccessful) {
            response.body()?.data.orEmpty()
        } else listOf()
    } catch (e: Exception) {
        listOf()
    }

    suspend fun getGoldenTickets(onData: suspend (List<GoldenTicketResponse>)->Unit,
                                 onError: suspend (Exception)->Unit) = try {
        val response = processWithAuth { mApi.getGoldenTickets(0, 100) }
        val data = if(response.isSuccessful) {
            response.body()?.data
        } else null
        // Unlike getGoldenTicketPieces, a successful response with a null body or data is reported
        // through onError.
        if(data != null) {
            onData(data)
        } else {
            onError(ResponseException(response))
        }
    } catch (e: Exception) {
        onError(e)
    }
}
