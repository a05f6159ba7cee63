package app.annotations

/**
 * Marker for binary retention with property only.
 */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.PROPERTY)
@MustBeDocumented
annotation class BinaryPropertyOnlyMarker
