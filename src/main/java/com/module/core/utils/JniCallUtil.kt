/*
 * Sends a JSON request through the SDK and turns the asynchronous JSON reply into a success or
 * fail call on a ResultHandler. operateCall parses the request only to read its name. It passes
 * the raw string to SdkManager.sdk and stores that name under the returned sequence number in
 * pendingRequests. The callback reads the name back by the reply's seq to label its log line.
 */
package com.module.core.utils

import android.util.SparseArray
import app.sdk.JsonCallback
import com.module.core.bean.BaseRequest
import com.module.core.bean.BaseResponse
import com.module.core.bean.ResponseHead
import com.tencent.mars.xlog.Log
import handler.ResultHandler
import app.json.JsonUtils
import app.connection.SdkManager

object JniCallUtil {
    // Request name by sequence number, used to label responses in the log
    @JvmField
    val pendingRequests = SparseArray<String>()
    private const val TAG = "JniCallUtil"

    fun operateCall(
        handle: Long,
        requestStr: String,
        nobody: ResultHandler.() -> Unit)
            : Int
    {
        val jsCallback = ResultHandler()
        // The caller's block runs on the new handler first, so its success and fail targets are
        // set before any reply can arrive.
        nobody.invoke(jsCallback)

        val gsonUtilKtTypeToken = typeToken<BaseRequest<*>>()
        val req =
            JsonUtils.fromJson<Any>(
                requestStr,
                gsonUtilKtTypeToken
            ) as BaseRequest<*>

        val seq: Int = SdkManager.sdk.operateCall(handle, requestStr, object:
            JsonCallback {
            override fun onCallback(jsonStr: String) {
                val gsonUtilKtTypeToken = typeToken<BaseResponse>()
                val rsp = JsonUtils.fromJson<Any>(
                    jsonStr, gsonUtilKtTypeToken
                ) as BaseResponse
                // A reply delivered before operateCall reaches the put below, or one whose seq has
                // no entry, logs the fallback text instead of a request name.
                val req = pendingRequests.get(rsp.seq, "Not Found, maybe removed")
                Log.i(TAG, "<<<<< [${rsp.seq}](${req}) body.len: ${rsp.body_length}, result: ${jsonStr}")
                // An empty head means the call failed before a response head was produced
                val head_json_empty = rsp.head.isEmpty();
                if (head_json_empty) {
                    jsCallback.fail(rsp.code, "", null)
                } else {
                    val respHead: ResponseHead =
                        JsonUtils.fromJson<Any>(
                            rsp.head,
                            typeToken<ResponseHead>()
                        ) as ResponseHead
                    // A reply succeeds when ret equals "ok" or msg equals the fixed path string;
                    // any other head fails with ret, msg and the body.
                    if(respHead.ret == "ok" || "/dev/normal" == respHead.msg)
                        jsCallback.success(rsp.body)
                    else
                        jsCallback.fail(respHead.ret, respHead.msg, rsp.body)
                }
            }
        })
        Log.i(TAG, ">>>>> [$seq](${req.req}) param: $requestStr")
        // A negative seq fails the handler at once, and nothing is recorded in pendingRequests.
        if (seq < 0) {
            jsCallback.fail("failed", "", null);
        } else {
            pendingRequests.put(seq, req.req)
        }
        return seq
    }
}
