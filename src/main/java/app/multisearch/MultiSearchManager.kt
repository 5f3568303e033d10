/*
 * Starts a multi-device search through the SDK. The search info is turned into a JSON command
 * parameter and passed along with a MultiSearchListener that wraps the caller's callback, so
 * results reach the caller through that callback.
 */
package app.multisearch

import app.connection.SdkManager
import app.json.JsonUtils
import com.module.core.multisearch.MultiSearchInfo
import com.tencent.mars.xlog.Log

 class MultiSearchManager {

    val tag = "MultiSearchManager"

    fun startMultiSearch(
        multiSearchInfo: MultiSearchInfo?,
        multiSearchCallback: MultiSearchCallback
    ) {
        Log.i(tag, "startMultiSearch")

        val cmdParam = JsonUtils.toJson(multiSearchInfo)
        val multiSearchListener = MultiSearchListener(multiSearchCallback)
        SdkManager.sdk.startMultiSearch(cmdParam,multiSearchListener)
    }


}
