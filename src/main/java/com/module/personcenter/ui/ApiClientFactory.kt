package com.module.personcenter.ui

import api.FeedbackApi

/**
 * ApiClientFactory() calls invoke and returns a new FeedbackApi on every call.
 */
object ApiClientFactory : () -> FeedbackApi {
    override fun invoke(): FeedbackApi {
        return FeedbackApi()
    }
}
