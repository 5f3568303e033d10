/*
 * Sealed result type for the list LiveData; Error and Loading extend LoadState<Nothing>, so
 * covariance lets them stand for any LoadState<T>.
 */
package com.client.message.viewmodel

sealed class LoadState<out R> {

    data class Success<out T>(
        val data: T
    ) : LoadState<T>()

    data class Error(
        val throwable: Throwable
    ) : LoadState<Nothing>()

    object Loading : LoadState<Nothing>()

    override fun toString(): String {
        return when (this) {
            is Success -> "Success[data=$data]"
            is Error -> "Error[Throwable=$throwable]"
            Loading -> "Loading"
        }
    }
}
