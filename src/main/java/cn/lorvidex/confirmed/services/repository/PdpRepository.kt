/*
 * Loads product detail, stock, hype and size-chart data through the inherited API clients. Results
 * reach callers either through onData/onError callbacks or as nullable return values. The two
 * stock methods ignore both kinds of cancellation and send every other failure to onError.
 * getProduct passes a product on only after its size-chart lookup has finished. getProductForHome
 * fetches the product and then its hype, one after the other, and maps them into a single-image
 * HomeElement.
 */
package cn.lorvidex.confirmed.services.repository

import androidx.annotation.VisibleForTesting
import cn.lorvidex.confirmed.services.api.exception.ApiCancellationException
import cn.lorvidex.confirmed.services.api.exception.HttpCodeException
import cn.lorvidex.confirmed.services.api.exception.ResponseException
import cn.lorvidex.confirmed.services.common.DateUtil
import cn.lorvidex.confirmed.services.entity.home.HomeElement
import cn.lorvidex.confirmed.services.entity.home.HomeImages
import cn.lorvidex.confirmed.services.entity.home.HomeTagState
import cn.lorvidex.confirmed.services.entity.hype.Hype
import cn.lorvidex.confirmed.services.entity.pdp.ProductInfo
import cn.lorvidex.confirmed.services.entity.stock.SkuByReverseUI
import cn.lorvidex.confirmed.services.ui.utils.DeepLinkUtil
import java.net.HttpURLConnection
import java.util.Date
import java.util.concurrent.CancellationException

class PdpRepository : BaseRepository() {

  /**
   * 获取盲盒商品库存
   */
  suspend fun getMysteryBoxStock(
    articleId: String,
    hypeProductId: String? = null,
    onData: suspend (List<SkuByReverseUI>) -> Unit = {},
    onError: suspend (Exception) -> Unit = {},
  ) {
    try {
      val response = processWithAuth {
        // A non-empty hypeProductId takes precedence, so a null or empty value falls back to the
        // articleId endpoint.
        if (!hypeProductId.isNullOrEmpty()) {
          mApi.getHypeMysteryBoxStock(hypeProductId)
        } else {
          mApi.getMysteryBoxStock(articleId)
        }
      }
      if (!response.isSuccessful) {
        onError(ResponseException(response))
      } else {
        val data = response.body()
        // A successful response with no body is reported as an error here, whereas getProductStock
        // quietly calls neither callback in that case.
        if (data == null) {
          onError(ResponseException(response))
        } else {
          onData(data)
        }
      }
    } catch (e: CancellationException) {
      // ignore
    } catch (e: ApiCancellationException) {
      // ignore
    } catch (e: Exception) {
      onError(e)
    }
  }

  /**
   * 获取商品信息
   */
  @VisibleForTesting
  suspend fun getProduct(
    id: String,
    onData: suspend (ProductInfo) -> Unit = {},
    onError: suspend (Exception) -> Unit = {},
  ) {
    d("getProduct: $id")
    process({
      mApi.getProduct(id)
    }, { info ->
      if (info.isVirtual || info.shelfOn != false) {
        // onData waits for the size-table lookup. That lookup passes null on any failure other
        // than cancellation, so the product is still delivered without a chart URL.
        getSizeTable(info.sizeTableList) { sizeChartUrl ->
          info.init(isChinese())
          info.sizeChartUrl = sizeChartUrl
          onData(info)
        }
      } else {
        // Reached only when the product is not virtual and shelfOn is exactly false, so a null
        // shelfOn is treated as on shelf. The off-shelf product is then reported as a 404.
        onError(HttpCodeException(HttpURLConnection.HTTP_NOT_FOUND, null))
      }
    }, onError)
  }

  suspend fun getProductForHome(id: String): HomeElement {
    val (product, hype) = getProductWithHypeSync(id)
    // A null product yields an empty HomeElement, but exceptions thrown by getProductSync
    // propagate to the caller.
    return product?.let { product.toHomeElement(hype) } ?: HomeElement()
  }

  suspend fun getProductHypeSync(hypeId: String?): Hype? {
    // A null or empty id returns before any request is made.
    if (hypeId.isNullOrEmpty()) return null
    return try {
      val response = process({ mApi.getHype(hypeId) })
      if (!response.isSuccessful) null
      else response.body()?.also {
        it.init(isChinese())
        it.initData()
      }
    } catch (e: Exception) {
      // Every exception becomes null, so callers cannot tell a failed lookup from a product
      // without hype.
      null
    }
  }

  /**
   * 获取商品库存
   */
  @VisibleForTesting
  suspend fun getProductStock(
    articleId: String,
    hypeProductId: String? = null,
    useGt: Boolean = false,
    onData: suspend (Map<String, Long>) -> Unit = {},
    onError: suspend (Exception) -> Unit = {},
  ) {
    try {
      val response = processWithAuth {
        if (!hypeProductId.isNullOrEmpty()) {
          // useGt is consulted only when hypeProductId is non-empty and has no effect on the
          // articleId path.
          if (useGt) {
            mApi.getGoldenTicketStockByProductId(hypeProductId)
          } else {
            mApi.getHypeStock(hypeProductId)
          }
        } else {
          mApi.getProductStock(articleId)
        }
      }
      if (response.isSuccessful) {
        val data = response.body()
        if (data != null) {
          // If the body or its data is null, neither onData nor onError runs.
          data.data?.let { onData(it) }
        }
      } else {
        onError(ResponseException(response))
      }
    } catch (e: CancellationException) {
      // ignore
    } catch (e: ApiCancellationException) {
      // ignore
    } catch (e: Exception) {
      onError(e)
    }
  }

  /**
   * The product's detail, or null when it can't be loaded.
   */
  suspend fun getProductInfo(id: String): ProductInfo? = try {
    getProductSync(id)
  } catch (e: Exception) {
    null
  }

  suspend fun getProductSync(id: String): ProductInfo? {
    val response = process({
      mApi.getProduct(id, true)
    })
    return if (response.isSuccessful) {
      // A successful response with an empty body throws a 404, while a non-2xx response returns
      // null; getProductInfo turns both into null.
      response.body() ?: throw HttpCodeException(HttpURLConnection.HTTP_NOT_FOUND, null)
    } else {
      return null
    }
  }

  /**
   * 获取尺码表
   */
  @VisibleForTesting
  suspend fun getSizeTable(
    sizeTableList: String,
    onData: suspend (String?) -> Unit = {},
  ) {
    val result = try {
      val url =
        "https://size-table.api.example/o2pcm/v1/pub/size-table-info?sizeTable=$sizeTableList"
      processOkHttpResponse {
        mNoneApi.get(url)
      }
    } catch (e: CancellationException) {
      // Coroutine cancellation is rethrown so it propagates. An ApiCancellationException returns
      // without calling onData, so getProduct never delivers in that case. Any other error is
      // passed on as a null URL.
      throw e
    } catch (e: ApiCancellationException) {
      return
    } catch (e: Exception) {
      null
    }
    onData(result)
  }

  private suspend fun getProductWithHypeSync(id: String): Pair<ProductInfo?, Hype?> {
    val product = getProductSync(id)
    // The hype request waits for the product. A null product passes a null hypeId, which returns
    // null without a request.
    return product to getProductHypeSync(product?.hypeId)
  }

  private fun ProductInfo.toHomeElement(hype: Hype?): HomeElement {
    val element = HomeElement()
    element.totalSize = 1
    element.hype = hype
    element.moduleType = "plp"

    val images = HomeImages()
    images.releaseDate = Date(DateUtil.getTimeStamp(releaseAt ?: ""))
    images.priceString = priceDecimalsString
    images.originalPriceString = originalPriceDecimalsString

    // Disabled products are shown as sold out even when stock remains.
    images.soldOut = soldOut || disabled
    images.isYeezy = isYeezy
    images.isVirtual = isVirtual

    // plpName is preferred, and name is used only when plpName is null.
    images.title = plpName ?: name
    images.url = cover.url
    images.link = DeepLinkUtil.getPdpDeeplink(id)
    images.state = HomeTagState.getStateForPlp(this, hype)

    images.hype = hype
    images.product = this
    element.images = listOf(images)
    return element
  }
}
