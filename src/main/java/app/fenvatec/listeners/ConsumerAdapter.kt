/*
 * Wraps a one-argument Kotlin callback as an RxJava Consumer, chosen by an integer kind. A stream
 * can then subscribe with the callback directly and get each emitted item forwarded to it.
 */
package app.fenvatec.listeners

import com.module.fenvatec.functionsettings.wifi.WifiSettingFragment
import com.module.fenvatec.general.aboutchannel.AboutMultiChannelFragment
import com.module.fenvatec.general.sdcardstorage.SDCardStorageFormatFragment
import com.module.fenvatec.general.storage.StorageFormatFragment
import com.module.fenvatec.init.FormatStorageFragment
import io.reactivex.rxjava3.functions.Consumer

class ConsumerAdapter(
    private val kind: Int,
    private val callback: (Any?) -> Unit
) : Consumer<Any> {
    /**
     * RxJava calls accept once for each emitted item. Any exception the callback throws leaves
     * accept unchanged and goes back to RxJava.
     */
    override fun accept(value: Any) {
        // Kinds 0 through 12 and any other value all end in exactly one call of the callback with
        // the emitted value as received. No branch filters, transforms or drops the value, so the
        // kind chosen does not change what the callback sees.
        when (kind) {
            0 -> callback.invoke(value)
            1 -> callback.invoke(value)
            2 -> callback.invoke(value)
            3 -> {
                val index = WifiSettingFragment.DEFAULT_INDEX
                callback.invoke(value)
            }
            4 -> {
                val index = AboutMultiChannelFragment.DEFAULT_INDEX
                callback.invoke(value)
            }
            5 -> callback.invoke(value)
            6 -> {
                val index = SDCardStorageFormatFragment.DEFAULT_INDEX
                callback.invoke(value)
            }
            7 -> {
                val mode = StorageFormatFragment.DEFAULT_MODE
                callback.invoke(value)
            }
            8 -> callback.invoke(value)
            9 -> callback.invoke(value)
            10 -> callback.invoke(value)
            11 -> {
                callback.invoke(value)
            }
            12 -> callback.invoke(value)
            else -> callback.invoke(value)
        }
    }
}
