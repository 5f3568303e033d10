package com.module.core.exception

/**
 * A device reply that did not succeed: the body's result code and its reason.
 */
class ApiException(val result: String, val reason: String?) : Exception(reason)
