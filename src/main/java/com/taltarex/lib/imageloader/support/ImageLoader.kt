/*
 * Wraps Glide so that network loads, preloads and bitmap or drawable fetches all share one setup.
 * init replaces Glide's GlideUrl loader with an OkHttp client built here, so loads made after it
 * go through that client's TLS settings and interceptors. Asynchronous calls hand results to
 * caller lambdas through the nested CustomTarget subclasses, while the size-based getBitmap blocks
 * on Glide's future. compressBitmap and getBitmapFromView only work on local bitmaps.
 */
package com.taltarex.lib.imageloader.support

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSOkHttp3Instrumentation
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.security.KeyStore
import java.security.cert.X509Certificate
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import kotlin.math.sqrt
import okhttp3.Interceptor
import okhttp3.OkHttpClient

@NBSInstrumented
object ImageLoader {

    /**
     * Built on first use from the system key store, passed as a null KeyStore; first() throws if
     * the factory yields no X509TrustManager.
     */
    private val defaultTrustManager: X509TrustManager by lazy {
        TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            .apply { init(null as KeyStore?) }
            .trustManagers.filterIsInstance<X509TrustManager>().first()
    }

    /**
     * Server chains and accepted issuers are both delegated to defaultTrustManager, so a server
     * certificate passes exactly when the platform default would accept it.
     */
    @SuppressLint("TrustAllX509TrustManager")
    private fun createUnsafeTrustManager() =
        object : X509TrustManager {

            @SuppressLint("TrustAllX509TrustManager")
            override fun checkClientTrusted(chain: Array<out X509Certificate>?, authType: String?) {

            }

            @SuppressLint("TrustAllX509TrustManager")
            override fun checkServerTrusted(chain: Array<out X509Certificate>?, authType: String?) {
                defaultTrustManager.checkServerTrusted(chain, authType)
            }

            override fun getAcceptedIssuers(): Array<out X509Certificate> {
                return defaultTrustManager.acceptedIssuers
            }
        }

    /**
     * The same trust manager is given to the SSLContext and to sslSocketFactory. Host names go
     * through the platform default verifier, and the builder passes through builderInit before the
     * client is returned.
     */
    private fun unsafeOkHttpClient(interceptors: Array<Interceptor>? = null): OkHttpClient {
        return createUnsafeTrustManager().run {
            val sslContext = SSLContext.getInstance("SSL").apply {
                // this@run is the trust manager object, not the SSLContext receiver of apply.
                init(null, arrayOf<TrustManager>(this@run), null)
            }
            NBSOkHttp3Instrumentation.builderInit(
                OkHttpClient.Builder().sslSocketFactory(sslContext.socketFactory, this@run)
                    .hostnameVerifier(HttpsURLConnection.getDefaultHostnameVerifier())
                    .apply {
                        // Interceptors are added in array order; a null array adds none.
                        interceptors?.forEach { this.addInterceptor(it) }
                    }
            )
        }
    }

    /**
     * Scales once by sqrt(target/current) because encoded size grows roughly with area. For
     * example, a 400 KB PNG with imageSize 100 gives sqrt(102400/409600) = 0.5, halving each side.
     * A bitmap already under the target gets a ratio above 1 and is enlarged. The result is PNG
     * bytes if that first pass fits, otherwise JPEG.
     */
    fun compressBitmap(bitmap: Bitmap, imageSize: Int): ByteArray {
        val os = ByteArrayOutputStream()
        //压缩到os
        bitmap.compress(Bitmap.CompressFormat.PNG, 80, os)
        val toByteArray = os.toByteArray()
        var size = 1024 * imageSize
        // 根据大小比例压缩
        val ratio = sqrt(size.toFloat() / toByteArray.size)
        val matrix = Matrix()
        matrix.setScale(ratio, ratio)
        var result = Bitmap.createBitmap(
            bitmap,
            0, 0, bitmap.width, bitmap.height, matrix, true
        )
        os.reset()
        result.compress(Bitmap.CompressFormat.PNG, 80, os)
        // 循环判断，大于预设的大小则压缩
        while (os.toByteArray().size > size) {
            // Each pass shrinks the previous result again, so after n passes each side is 0.8^n of
            // the first-pass size.
            matrix.setScale(0.8f, 0.8f) //按比例缩小
            result = Bitmap.createBitmap(
                result,
                0,
                0,
                result.width,
                result.height,
                matrix,
                true
            )
            os.reset()
            // From the first loop pass on, the output is re-encoded as JPEG, where the quality
            // value takes effect.
            result.compress(Bitmap.CompressFormat.JPEG, 80, os)
        }
        return os.toByteArray()
    }

    /**
     * 根据url异步获取bitmap
     */
    fun getBitmap(context: Context, imageUrl: String?, cb: (Bitmap?) -> Unit) {
        // A null url calls back with null at once, without starting a Glide request.
        imageUrl?.run {
            Glide.with(context).asBitmap().load(imageUrl).into(MyTarget(cb))
        } ?: cb(null)
    }

    /**
     * A null width or height is measured UNSPECIFIED so the view picks that size itself; a given
     * value is forced with EXACTLY. The view is laid out before createBitmap reads view.width and
     * view.height, which throws if either is zero.
     */
    fun getBitmapFromView(view: View, width: Int?, height: Int?): Bitmap {
        view.measure(
            View.MeasureSpec.makeMeasureSpec(
                width ?: View.MeasureSpec.getSize(-1),
                if (width == null)
                    View.MeasureSpec.UNSPECIFIED
                else
                    View.MeasureSpec.EXACTLY
            ),
            View.MeasureSpec.makeMeasureSpec(
                height ?: View.MeasureSpec.getSize(-1),
                if (height == null)
                    View.MeasureSpec.UNSPECIFIED
                else
                    View.MeasureSpec.EXACTLY
            )
        )
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)

        val bitmap =
            Bitmap.createBitmap(
                view.width,
                view.height,
                Bitmap.Config.RGB_565
            )
        val canvas = Canvas(bitmap)
        // RGB_565 has no alpha, so transparent parts of the view render over white.
        canvas.drawColor(Color.WHITE)
        view.draw(canvas)
        return bitmap
    }

    /**
     * 根据url异步获取drawable
     */
    fun getDrawable(context: Context, imageUrl: String?, cb: (Drawable?) -> Unit) {
        imageUrl?.run {
            Glide.with(context).load(imageUrl).into(DrawableTarget(cb))
        } ?: cb(null)
    }

    /**
     * Logging is cut to errors only before the loader swap; the swap needs the instance that
     * Glide.init has just set up.
     */
    fun init(context: Context, interceptors: Array<Interceptor>? = null) {
        Glide.init(
            context, GlideBuilder().apply {
                setLogLevel(Log.ERROR)
            }
        )
        Glide.get(context).registry
            .replace(
                GlideUrl::class.java,
                InputStream::class.java,
                OkHttpUrlLoader.Factory(
                    unsafeOkHttpClient(interceptors)
                )
            )
    }

    /**
     * On failure the callback gets the error drawable converted to a bitmap, or null when none is
     * set. Clearing is ignored, so the caller keeps whatever bitmap it received.
     */
    class MyTarget(val cb: (Bitmap?) -> Unit) : CustomTarget<Bitmap>() {

        override fun onLoadCleared(placeholder: Drawable?) {
        }

        override fun onLoadFailed(errorDrawable: Drawable?) {
            super.onLoadFailed(errorDrawable)
            cb(errorDrawable?.toBitmap())
        }

        override fun onResourceReady(
            resource: Bitmap,
            transition: Transition<in Bitmap>?
        ) {
            cb(resource)
        }
    }

    /**
     * 加载图片
     */
    fun load(context: Context, url: String, imageView: ImageView) {
        Glide.with(context).load(url).into(imageView)
    }

    /**
     * 预加载图片
     */
    fun preload(context: Context, imageUrl: String?) {
        // A null url starts no request.
        imageUrl?.run { Glide.with(context).load(imageUrl).preload() }
    }

    /**
     * Waits on Glide's future, so this must run off the main thread; a failed load surfaces as an
     * exception from get(). The bitmap is requested at size by size pixels.
     */
    fun getBitmap(context: Context, url: String?, size: Int): Bitmap {
        return  Glide.with(context).asBitmap().load(url).into(size, size).get()
    }

    /**
     * 获取bitmap，失败时返回占位图的bitmap
     */
    fun getBitmap(
        context: Context,
        imageUrl: String?,
        placeHolderResId: Int,
        cb: (Bitmap, Boolean) -> Unit
    ) {
        // The Boolean is true whenever a fallback is delivered. A placeHolderResId of -1 gives a
        // 1x1 transparent ARGB_8888 bitmap. If the placeholder drawable can't be loaded, the
        // callback is never invoked.
        getBitmap(context, imageUrl) {
            it?.run {
                cb(it, false)
            } ?: kotlin.run {
                if (placeHolderResId == -1) {
                    cb(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888), true)
                } else {
                    ContextCompat.getDrawable(context, placeHolderResId)?.toBitmap()
                        ?.run {
                            cb(this, true)
                        }
                }
            }
        }
    }

    /**
     * Unlike MyTarget, a failure always reports null and ignores any error drawable.
     */
    class DrawableTarget(val cb: (Drawable?) -> Unit) : CustomTarget<Drawable>() {

        override fun onLoadCleared(placeholder: Drawable?) {

        }

        override fun onLoadFailed(errorDrawable: Drawable?) {
            cb(null)
        }

        override fun onResourceReady(
            resource: Drawable,
            transition: Transition<in Drawable>?
        ) {
            cb(resource)
        }
    }
}
