package com.module.personcenter.ui

import endpoint.S3Endpoint

/**
 * ApiClientFactory() calls invoke and returns a new S3Endpoint on every call.
 */
object ApiClientFactory : () -> S3Endpoint {
    override fun invoke(): S3Endpoint {
        return S3Endpoint()
    }
}
