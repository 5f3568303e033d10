package handler

/**
 * The handlers of one SDK request (JniCallUtil.operateCall). The caller's block sets onSuccess and
 * onError; JniCallUtil then calls success with the reply body, or fail with the error code, the
 * head's msg and the body. A result without a handler is dropped.
 */
class ResultHandler {
    var onSuccess: ((String) -> Unit)? = null
    var onError: ((String, String?, String?) -> Unit)? = null

    fun success(body: String) {
        onSuccess?.invoke(body)
    }

    fun fail(code: String, msg: String?, body: String?) {
        onError?.invoke(code, msg, body)
    }
}
