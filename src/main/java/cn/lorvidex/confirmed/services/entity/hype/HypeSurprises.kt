package cn.lorvidex.confirmed.services.entity.hype

import androidx.annotation.Keep
import cn.lorvidex.confirmed.services.entity.ApiPageData

/**
 * A page of surprise hypes; it succeeded when it carries its data.
 */
@Keep
class HypeSurprises : ApiPageData<List<Hype>>() {
    val isSuccess: Boolean
        get() = data != null
}
