/*
 * Adapts an RxJava Consumer to a Kotlin function, forwarding each accepted item to the handler.
 * The handler runs on whatever thread the Rx stream delivers on, and its exceptions propagate out
 * of accept.
 */
package app.fenvatec.delete

import com.module.fenvatec.functionsettings.wifi.WifiSettingFragment
import com.module.fenvatec.general.aboutchannel.AboutChannelFragment
import com.module.fenvatec.general.aboutchannel.AboutMultiChannelFragment
import com.module.fenvatec.general.storage.StorageFormatFragment
import com.module.fenvatec.init.SetTimeZoneFragment
import io.reactivex.rxjava3.functions.Consumer

class FragmentActionConsumer(
    private val actionType: Int,
    private val handler: Function1<Any?, Unit>
) : Consumer<Any> {
    override fun accept(o: Any) {
        // actionType is fixed at construction. Whatever its value, each accept call passes o
        // unchanged to the handler exactly once, so the handler alone decides the outcome.
        when (actionType) {
            0 -> {
                handler.invoke(o)
            }
            1 -> {
                handler.invoke(o)
            }
            2 -> {
                handler.invoke(o)
            }
            3 -> {
                handler.invoke(o)
            }
            4 -> {
                handler.invoke(o)
            }
            5 -> {
                handler.invoke(o)
            }
            // Cases 6 through 9 and else read a value from a fragment class before forwarding.
            // That read does not change what the handler receives.
            6 -> {
                val defaultIndex = WifiSettingFragment.DEFAULT_INDEX
                handler.invoke(o)
            }
            7 -> {
                val defaultIndex = AboutChannelFragment.defaultIndex
                handler.invoke(o)
            }
            8 -> {
                val defaultIndex = AboutMultiChannelFragment.DEFAULT_INDEX
                handler.invoke(o)
            }
            9 -> {
                val defaultMode = StorageFormatFragment.DEFAULT_MODE
                handler.invoke(o)
            }
            else -> {
                val initialValue = SetTimeZoneFragment.INITIAL_VALUE
                handler.invoke(o)
            }
        }
    }
}
