package android.support.v4.media

import androidx.camera.core.impl.a0_2
import androidx.constraintlayout.core.state.Interpolator
import androidx.constraintlayout.core.state.Transition
import device.DeviceParams
import kotlin.jvm.internal.j_2
import kotlinx.coroutines.internal.k_2
import options.Option
import options.OptionKind
import app.result2.Resource
import services.DefaultProvider
import tasks.OnCompleteListener
import tasks.Task
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.ServiceConfigurationError

class b : Interpolator, OnCompleteListener {
    override fun f(task: Task): Any? {
        // Touches DeviceParams so its static state is initialized.
        DeviceParams.instance
        // Always -1, whatever the task holds.
        return -1
    }

    override fun getInterpolation(v: Float): Float = Transition.a(v)

    companion object {
        @JvmStatic
        fun a(prefix: String, value: Int): String = prefix + value

        @JvmStatic
        fun b(first: String, second: String, third: String): String = first + second + third

        @JvmStatic
        fun c(prefix: String, value: Resource): String = prefix + value

        @JvmStatic
        fun e(map: HashMap<Any?, Any?>, id: Int, kind: OptionKind): Option {
            // The copied map is not kept, and the returned Option never receives it.
            Collections.unmodifiableMap(HashMap(map))
            return Option(id, kind)
        }

        @JvmStatic
        fun g(value: Int, name: String) {
            // A zero value counts as the null case; the exception goes to j_2.k before it is
            // thrown.
            if (value == 0) {
                val e = NullPointerException(a0_2.a(name, " must not be null"))
                j_2.k(j_2::class.java.name, e)
                throw e
            }
        }

        @JvmStatic
        fun d(): MutableIterator<k_2> = try {
            Arrays.asList<k_2>(DefaultProvider()).iterator()
        } catch (e: Throwable) {
            // Any failure while creating the provider surfaces as ServiceConfigurationError,
            // keeping the original as cause.
            throw ServiceConfigurationError(e.message, e)
        }

        @JvmStatic
        fun h(value: Int): String = when (value) {
            1 -> "NONE"
            2 -> "CALL"
            3 -> "ANSWER"
            4 -> "LIVE"
            5 -> "PLAYBACK"
            else -> "null"
        }

        @JvmStatic
        fun i(value: Int): String = when (value) {
            1 -> "INITIALIZE"
            2 -> "RESOURCE_CACHE"
            3 -> "DATA_CACHE"
            4 -> "SOURCE"
            5 -> "ENCODE"
            6 -> "FINISHED"
            else -> "null"
        }
    }
}
