/*
 * Generic request envelope pairing a version string with any payload.
 */
package com.dallatia.network.business.entity

data class BaseRequest<T>(
    val version: String,
    val data: T
)
