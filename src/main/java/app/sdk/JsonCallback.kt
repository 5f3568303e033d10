package app.sdk

/**
 * Receives the SDK's BaseResponse JSON for an operate_call or a cloud storage search, once per
 * message (a login call also gets the sub_usr_info and sub_dev_state pushes).
 */
fun interface JsonCallback {
    fun onCallback(json: String)
}
