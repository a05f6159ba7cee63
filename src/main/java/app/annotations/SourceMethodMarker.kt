package app.annotations

/**
 * Marker for source retention based on [AnnotationTarget.PROPERTY], [AnnotationTarget.FUNCTION].
 */
@Retention(AnnotationRetention.SOURCE)
@Target(
    AnnotationTarget.PROPERTY,
    AnnotationTarget.FUNCTION
)
/**
 * Discarded by the compiler, so neither class files nor reflection see it.
 */
@MustBeDocumented
annotation class SourceMethodMarker
