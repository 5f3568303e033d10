/*
 * Sealed result type returned by the mappers: Success carries the parsed body data, Error carries
 * an exception, and Loading is a single shared state.
 */
package app.playback3

sealed class RequestResult<out R> {

    /**
     * With out T, a Success<String> can be used where a RequestResult<Any?> is expected.
     */
    class Success<out T>(val data: T) : RequestResult<T>() {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Success<*>) return false
            if (data != other.data) return false
            return true
        }

        override fun hashCode(): Int {
            // Kotlin's nullable hashCode returns 0 when data is null.
            return data.hashCode()
        }

        override fun toString(): String {
            return "Success(data=$data)"
        }
    }

    /**
     * Error extends RequestResult<Nothing>, so covariance lets it stand for a RequestResult of any
     * type.
     */
    class Error(val exception: Exception) : RequestResult<Nothing>() {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Error) return false
            if (exception != other.exception) return false
            return true
        }

        override fun hashCode(): Int {
            return exception.hashCode()
        }

        override fun toString(): String {
            return "Error(exception=$exception)"
        }
    }

    object Loading : RequestResult<Nothing>()

    /**
     * Success and Error both override toString, so this body only produces output for Loading.
     */
    override fun toString(): String = when (this) {
        is Success -> "Success[data=$data]"
        is Error -> "Error[exception=$exception]"
        Loading -> "Loading"
    }
}
