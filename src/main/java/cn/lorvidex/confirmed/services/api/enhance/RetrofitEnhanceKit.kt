/*
 * Finds the Retrofit interface method behind an OkHttp request, then collects that method's
 * enhancement annotations keyed by type. Callers should pass only a non-null result of
 * getRetrofitMethod to getEnhancementAnnotation.
 */
package cn.lorvidex.confirmed.services.api.enhance

import java.lang.reflect.Method
import java.util.HashMap


import okhttp3.Request

import retrofit2.Invocation

/**
 * 对请求的增强
 * 包含Signature和Akamai
 */
object RetrofitEnhanceKit {
    
    /**
     * These strings are used as the map keys in getEnhancementAnnotation.
     */
    const val TYPE_SIGNATURE = "Signature"
    const val TYPE_AKAMAI = "Akamai"
    
    //获取对应请求的方法
    fun getRetrofitMethod(request: Request): Method? {
        // Retrofit tags the requests it builds with an Invocation; any request without that tag
        // yields null.
        val invocation = request.tag(Invocation::class.java)
        if (invocation != null) {
            val method = invocation.method()
            if (method != null) {
                return method
            }
        }
        return null
    }
    
    fun getEnhancementAnnotation(method: Method): HashMap<String, Annotation> {
        val keyMap = hashMapOf<String, Annotation>()
        // A method with neither annotation gives an empty map, and each type keeps at most one
        // entry.
        method.annotations.forEach {
            when (it) {
                is AkamaiEnhance -> {
                    keyMap[TYPE_AKAMAI] = it

                }
                is SignatureEnhance -> {
                    //Signature
                    keyMap[TYPE_SIGNATURE] = it
                }
            }
        }
        return keyMap
    }
    
}
