package cn.lorvidex.confirmed.services.api.enhance

/**
 * Marks a Retrofit service method whose request is signed with the x-signature header
 * (read by RetrofitEnhanceKit.getEnhancementAnnotation).
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class SignatureEnhance
