/*
 * Exception that carries a string error code and an optional response body for failed requests.
 * Constructors given no errcode set code to "error". Only the form taking a String body sets body.
 * The Throwable forms attach it as the cause, and the last one also reuses its message.
 */
package com.module.data.error

class RequestFailedException: Exception {

    companion object {
        private const val serialVersionUID = 1L
    }

    val code: String

    var body: String? = null

    constructor() : super() {
        this.code = "error"
    }

    constructor(detail_message: String?) : super(detail_message) {
        this.code = "error"
    }

    constructor(errcode: String, detail_message: String?, errBody: String? = null)
            : super(detail_message) {
        this.code = errcode
        this.body = errBody
    }

    constructor(errcode: String, detail_message: String?, throwable: Throwable?)
            : super(detail_message) {
        this.code = errcode
        this.initCause(throwable)
    }

    constructor(errcode: String, throwable: Throwable)
            : super(throwable.message) {
        this.code = errcode
        this.initCause(throwable)
    }
}
