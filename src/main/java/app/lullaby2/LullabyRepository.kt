/*
 * Holds the state shared by the lullaby handlers: the channel key, range limits, the channel
 * request body and the handles of running streams. getOrCreateChannelBean builds or resets the
 * bean for one channel inside channelData. uploadPart fills that bean with one audio part and
 * sends the whole channelData. Each successful send starts the next part, so parts go out strictly
 * in order and the first failure stops the chain.
 */
package app.lullaby2

import io.reactivex.rxjava3.disposables.Disposable
import android.content.Context
import androidx.lifecycle.MutableLiveData
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import com.module.basicfunction.R
import com.module.core.bean.param.LullabyRangeChannelItem
import com.module.core.bean.param.LullabySetChannelBean
import com.module.core.bean.param.LullabySetChannelData
import com.tencent.mars.xlog.Log
import app.connection.CoreManager
import app.event.ValueHolder
import menu.MenuItemState
import app.request.AppUtils
import app.result2.Resource
import util.ThemeResources

class LullabyRepository(val context: Context) {
    /**
     * These handles are read by isBusy, and secondaryDisposable exposes pendingUpload.
     */
    var pendingUpload: LambdaObserver<*>? = null
    var pendingDelete: LambdaObserver<*>? = null
    /** The running list load of the lullabies screen. */
    var loadDisposable: Disposable? = null
    val secondaryDisposable get() = pendingUpload

    /** An upload or a delete is still running. */
    val isBusy: Boolean
        get() = pendingUpload?.isDisposed == false || pendingDelete?.isDisposed == false
    val logTag = "LullabyRepository"
    var channelData: LullabySetChannelData? = null
    /**
     * Default channel key, which the handlers use to pick their entry out of the channel maps in
     * responses.
     */
    var channelKey = "CH1"
    val channel get() = channelKey
    val setChannelData get() = channelData
    fun buildChannelBean(channelName: String) = getOrCreateChannelBean(channelName)
    var rangeItem: LullabyRangeChannelItem? = null
    var hideAddItem: Boolean = false
    var maxSize = 0
    /**
     * Single row with menuId -1, which LullabyListHandler appends after the lullaby rows while
     * there is room.
     */
    val addRecordItem = MenuItemState(
        menuId = -1,
        label = context.getString(R.string.custom_record_add_user_record),
        expanded = true,
        collapsible = false,
        collapsedVisibility = ThemeResources.resolveColor(context, R.attr.app_skin_item_text_color),
        expandedVisibility = ThemeResources.resolveColor(context, R.attr.app_skin_text_color_primary),
        labelVisible = false
    ).apply {
        updateVisibility()
    }

    companion object {
        // Sends the audio parts one at a time, moving on to the next part after each success.
        @JvmStatic
        fun uploadPart(
            index: Int,
            totalParts: Int,
            part: Int,
            resultLiveData: MutableLiveData<ValueHolder<Unit>>,
            errorLiveData: MutableLiveData<ValueHolder<String>>,
            repository: LullabyRepository,
            channelName: String,
            audioParts: List<ByteArray>,
            callback: (Boolean) -> Unit
        ) {
            // Stop case: once the part number exceeds totalParts, the result is published and
            // success is reported. With totalParts 0 the chain ends at once without sending
            // anything.
            if (part > totalParts) {
                Log.e(repository.logTag, "addAudioRecur end")
                resultLiveData.value = ValueHolder(Unit)
                callback(true)
                return
            }
            Log.e(repository.logTag, "addAudioRecur part: $part")
            // The list is indexed from 0, one below the part number, and the bytes are read as
            // UTF-8 text.
            val audioData = String(audioParts[part - 1], Charsets.UTF_8)
            // Returns the bean with its earlier part fields cleared, ready for this part. It lives
            // inside channelData, which is the body sent below.
            val channelBean = repository.getOrCreateChannelBean(repository.channelKey)
            channelBean.operationType = "add"
            channelBean.totalPartNum = totalParts
            channelBean.audioPart = part
            channelBean.audioData = audioData
            channelBean.index = index
            // channelData was set by getOrCreateChannelBean just above.
            val dataBody = repository.channelData!!
            // The next part is sent only from inside this success callback, so two parts are never
            // in flight at once.
            CoreManager.instance!!.deviceManager.updateLullaby(channelName, dataBody).subscribe({
                if (AppUtils.hasValue(it)) {
                    Log.e(repository.logTag, "addAudioRecur success part: ${part + 1}")
                    uploadPart(
                        index,
                        totalParts,
                        part + 1,
                        resultLiveData,
                        errorLiveData,
                        repository,
                        channelName,
                        audioParts,
                        callback
                    )
                } else {
                    Log.e(repository.logTag, "addAudioRecur failed part: ${part + 1}")
                    val message = (it as Resource.Error).exception.message ?: ""
                    errorLiveData.value =(ValueHolder(message))
                    callback(false)
                }
            }, {
                Log.e(repository.logTag, "addAudioRecur failed throw: ${it.message}")
                errorLiveData.value = (ValueHolder(it.message ?: ""))
                callback(false)
            })
        }
    }

    fun getOrCreateChannelBean(channelName: String): LullabySetChannelBean {
        // The first call builds the map with a play_check bean for channelKey.
        if (channelData == null) {
            val channelInfo: MutableMap<String, LullabySetChannelBean> = LinkedHashMap()
            channelInfo[channelKey] = LullabySetChannelBean(
                operationType = "play_check"
            )
            channelData =
                LullabySetChannelData(channelInfo)
        }
        // A missing channel gets a new play_check bean. An existing one keeps its operation type
        // but loses its part, data, index and name, so no values from an earlier request carry
        // over.
        var setChannelBean = channelData!!.channelInfo[channelName]
        if (setChannelBean == null) {
            setChannelBean = LullabySetChannelBean(
                operationType = "play_check"
            )
            channelData!!.channelInfo[channelName] = setChannelBean
        } else {
            setChannelBean.totalPartNum = null
            setChannelBean.audioPart = null
            setChannelBean.audioData = null
            setChannelBean.index = null
            setChannelBean.name = null
        }
        return setChannelBean
    }
}
