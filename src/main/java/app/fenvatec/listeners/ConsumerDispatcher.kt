/*
 * Wraps a one-argument Kotlin callback as an RxJava Consumer whose branch is picked by an integer
 * kind. Items emitted to this consumer are handed on to the callback one at a time.
 */
package app.fenvatec.listeners

import com.module.fenvatec.functionsettings.wifi.WifiSettingFragment
import com.module.fenvatec.general.aboutchannel.AboutMultiChannelFragment
import com.module.fenvatec.general.sdcardstorage.SDCardStorageFormatFragment
import com.module.fenvatec.general.sdcardstorage.SDCardStorageFragment
import com.module.fenvatec.general.storage.StorageFormatFragment
import io.reactivex.rxjava3.functions.Consumer

class ConsumerDispatcher(
    private val kind: Int,
    private val callback: (Any?) -> Unit
) : Consumer<Any> {
    /**
     * Called by RxJava once per item. A throw from the callback propagates out of accept rather
     * than being caught here.
     */
    override fun accept(value: Any) {
        // Kinds 0 through 11 and the else branch all invoke the callback once with the value
        // untouched. Whichever kind is passed at construction, the callback receives exactly what
        // the stream emitted and nothing else is done with it.
        when (kind) {
            0 -> callback.invoke(value)
            1 -> callback.invoke(value)
            2 -> {
                val index = WifiSettingFragment.DEFAULT_INDEX
                callback.invoke(value)
            }
            3 -> {
                val index = AboutMultiChannelFragment.DEFAULT_INDEX
                callback.invoke(value)
            }
            4 -> {
                callback.invoke(value)
            }
            5 -> {
                val index = SDCardStorageFormatFragment.DEFAULT_INDEX
                callback.invoke(value)
            }
            6 -> {
                callback.invoke(value)
            }
            7 -> {
                val index = StorageFormatFragment.DEFAULT_MODE
                callback.invoke(value)
            }
            8 -> callback.invoke(value)
            9 -> callback.invoke(value)
            10 -> callback.invoke(value)
            11 -> callback.invoke(value)
            else -> callback.invoke(value)
        }
    }
}
