package cn.lorvidex.confirmed.services.ui.utils

data class FailException<T>(val error: Throwable, private val value: T? = null) : Result<T>(value), Failure {

    /**
     * Two instances are equal when their errors share class, message
     * and the first stack trace element.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is FailException<*>) {
            return false
        }
        val rhsError = other.error
        return error::class == rhsError::class && error.message == rhsError.message &&
                error.stackTrace.firstOrNull() == rhsError.stackTrace.firstOrNull()
    }

    /**
     * Hashes the same three fields that equals compares, so equal instances hash alike. Both
     * ignore value.
     */
    override fun hashCode(): Int {
        return arrayOf(error::class, error.message, error.stackTrace.firstOrNull()).contentHashCode()
    }
}
