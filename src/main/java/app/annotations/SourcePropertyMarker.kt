package app.annotations

/**
 * Marker for source retention based on [AnnotationTarget.PROPERTY].
 */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.PROPERTY)
@MustBeDocumented
annotation class SourcePropertyMarker
