package app.annotations

/**
 * Marker for binary retention with [AnnotationTarget.PROPERTY].
 */
@Retention(AnnotationRetention.BINARY)
@Target(
    AnnotationTarget.PROPERTY
)
/**
 * Property-only target: putting it on a function fails to compile.
 */
@MustBeDocumented
annotation class BinaryPropertyMarker
