package cn.lorvidex.confirmed.services.api.enhance

/**
 * Marks a Retrofit service method whose request carries the bot-manager sensor header
 * (read by RetrofitEnhanceKit.getEnhancementAnnotation).
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class AkamaiEnhance
