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
 * Stored in class files but not visible through runtime reflection.
 */
@MustBeDocumented
annotation class BinaryMethodMarker
