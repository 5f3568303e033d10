/*
 * Adapts a two-argument Kotlin function that returns a Resource into an RxJava BiFunction, so the
 * function can be passed straight to RxJava operators.
 */
package app.fenvatec.listeners

import com.module.fenvatec.functionsettings.wifi.WifiSettingFragment
import com.module.fenvatec.general.aboutdevice.AboutMultiChannelFragment
import app.result2.Resource
import io.reactivex.rxjava3.functions.BiFunction

class BiFunctionAdapter(
    private val kind: Int,
    private val function: (Any?, Any?) -> Resource<*>
) : BiFunction<Any, Any, Any> {
    override fun apply(t1: Any, t2: Any): Any {
        // Every kind, including values other than 0 and 1, ends by invoking the wrapped function
        // with both arguments unchanged and returning its result.
        return when (kind) {
            0 -> function.invoke(t1, t2)
            1 -> {
                val index = WifiSettingFragment.DEFAULT_INDEX
                function.invoke(t1, t2)
            }
            else -> {
                val index = AboutMultiChannelFragment.baseStationIndex
                function.invoke(t1, t2)
            }
        }
    }
}
