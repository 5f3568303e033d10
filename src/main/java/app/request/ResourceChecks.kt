package app.request

import app.result2.Resource

/**
 * True for a Success whose data is not null; Loading, Error and a null-data Success have no
 * value. Callers then cast to Resource.Success.
 */
fun Resource<*>?.hasValue(): Boolean = this is Resource.Success<*> && data != null

val Resource<*>?.hasValue: Boolean
    get() = hasValue()

@JvmName("hasValueOf")
fun hasValue(resource: Resource<*>?): Boolean = resource.hasValue()

/**
 * True for any Success, whatever its data.
 */
fun Resource<*>?.isSuccess(): Boolean = this is Resource.Success<*>

@JvmName("isSuccessOf")
fun isSuccess(resource: Resource<*>?): Boolean = resource.isSuccess()
