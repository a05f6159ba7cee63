package app.annotations

/**
 * Marker for binary retention based on [AnnotationTarget.PROPERTY], [AnnotationTarget.FUNCTION].
 */
@Retention(AnnotationRetention.BINARY)
@Target(
    AnnotationTarget.PROPERTY,
    AnnotationTarget.FUNCTION
)
/**
 * Same targets and retention as BinaryMethodMarker, yet a separate annotation type.
 */
@MustBeDocumented
annotation class BinaryMethodFunctionMarker
