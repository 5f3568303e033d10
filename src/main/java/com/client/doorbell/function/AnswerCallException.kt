package com.client.doorbell.function

/**
 * A failed answer-call request. isHangupError marks the request that hangs up, whose failure is
 * not shown to the user.
 */
class AnswerCallException(val isHangupError: Boolean, message: String?) : Exception(message)
