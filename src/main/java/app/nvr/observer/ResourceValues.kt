package app.nvr.observer

import app.result2.Resource

/** The data of a Success; the observers check hasValue() first. */
internal val <T> Resource<T>.data: T
    get() = (this as Resource.Success<T>).data

/** The exception of an Error, read for a finished result that has no value. */
internal val Resource<*>.error: Exception
    get() = (this as Resource.Error).exception
