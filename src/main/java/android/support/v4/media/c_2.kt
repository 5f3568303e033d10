package android.support.v4.media

import android.database.Cursor
import channel.ChannelUtils
import android.view.View
import androidx.constraintlayout.core.state.Interpolator
import androidx.constraintlayout.core.state.Transition
import com.chad.library.adapter.base.BaseQuickAdapter
import com.client.ipc.fragment.IpcCtrlFragment
import encoding.TypeEncoder
import kotlin.jvm.internal.j_2
import listeners.OnItemLongClickListener
import options.Option
import support.FullScreenStateCommand
import java.util.HashMap

class c_2 : Interpolator, OnItemLongClickListener,
    FullScreenStateCommand.Mapper {
    /**
     * Moves the cursor to the next row; false means there are no rows left.
     */
    override fun apply(o: Any): Any = (o as Cursor).moveToNext()

    override fun getInterpolation(v: Float): Float = Transition.b(v)

    override fun a(adapter: BaseQuickAdapter<*, *>, view: View) {
        // Touches IpcCtrlFragment so its static state is initialized.
        IpcCtrlFragment.DEFAULT_VALUE4
        // Enabled first so the view's own setting cannot suppress the feedback below.
        view.isHapticFeedbackEnabled = true
        // Long-press feedback, ignoring the global haptic setting.
        view.performHapticFeedback(0, 2)
    }

    companion object {
        @JvmStatic
        fun b(key: Int, map: HashMap<Any?, Any?>): Any {
            // Throws NullPointerException when the key has no entry or maps to null.
            return map[ChannelUtils.keyOf(key)]!!
        }

        @JvmStatic
        fun c(prefix: String, middle: Int, suffix: String) = "$prefix$middle$suffix"

        @JvmStatic
        fun d(sb: StringBuilder, first: String, second: String): String {
            // The builder is not cleared, so anything already in it stays at the front of the
            // result.
            sb.append(first)
            sb.append(second)
            return sb.toString()
        }

        @JvmStatic
        fun e(type: Class<*>, encoder: TypeEncoder): HashMap<Any?, Any?> {
            val map = HashMap<Any?, Any?>()
            map.put(type, encoder)
            return map
        }

        @JvmStatic
        fun f(type: Class<*>, option: Option): HashMap<Any?, Any?> {
            val map = HashMap<Any?, Any?>()
            map.put(type, option)
            return map
        }

        @JvmStatic
        fun g(value: Int, name: String) {
            // Zero is treated as the null case; the exception is passed to j_2.k, then thrown.
            if (value == 0) {
                val e = NullPointerException(j_2.i(name))
                j_2.k(j_2::class.java.name, e)
                throw e
            }
        }
    }
}
