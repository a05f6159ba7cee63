package cn.lorvidex.confirmed.kmm

import app.annotations.BinaryMethodMarker
import cn.lorvidex.confirmed.kmm.data.CheckoutPageNote
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse

class Greeting {
    private val platform: Platform = getPlatform()

    fun greet(): String {
        return "Hello, ${platform.name}!"
    }

    @BinaryMethodMarker
    suspend fun get(): CheckoutPageNote {
        val response: HttpResponse =  HttpManager.get("${BASE_URL}/config/checkout-page-note.json", false)
        return response.body<CheckoutPageNote>()
    }
}
