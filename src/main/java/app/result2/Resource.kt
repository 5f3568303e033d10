/*
 * Models a result as success with data, failure with an exception, or loading. `Success` keeps its
 * own equality based on its data, and `Error` is a data class.
 */
package app.result2

sealed class Resource<out R> {
    class Success<out T>(val data: T) : Resource<T>() {
        override fun toString(): String {
            return "Success(data=$data)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Success<*>) return false
            // Equality compares only the data; two successes holding equal data are equal.
            if (data != other.data) return false
            return true
        }

        override fun hashCode(): Int {
            // When the data is null the hash is 0, which matches the null-safe equality above.
            return data?.hashCode() ?: 0
        }
    }

    data class Error(val exception: Exception) : Resource<Nothing>()
    object Loading : Resource<Nothing>()

    /**
     * `Success` and `Error` print through their own `toString`, so only `Loading` uses this method
     * and prints "Loading".
     */
    override fun toString(): String {
        return when (this) {
            is Success<*> -> "Success[data=$data]"
            is Error -> "Error[exception=$exception]"
            Loading -> "Loading"
        }
    }
}
