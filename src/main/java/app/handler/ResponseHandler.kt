package app.handler

/**
 * Result of a cloud request made through the SDK: the reply body on success, otherwise the
 * error code with its message and the raw body when there is one.
 */
interface ResponseHandler {
    fun onSuccess(json: String)

    fun onFailure(code: String, desc: String?, param: String?)
}
