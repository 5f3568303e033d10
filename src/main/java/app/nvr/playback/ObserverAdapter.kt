package app.nvr.playback

import androidx.lifecycle.Observer
import com.module.device.add.common.ScanQrCodeFragment

/**
 * Kinds 0 to 11 all forward the value to target as a one-argument function; any other kind treats
 * target as a scanner and value as a scan result.
 */
class ObserverAdapter(private val kind: Int, private val target: Any) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                // Throws ClassCastException if target is not a function, so kind and target must
                // be passed as a matching pair.
                val handler = target as Function1<Any?, Unit>
                handler.invoke(value)
            }
            1 -> {
                val handler = target as Function1<Any?, Unit>
                handler.invoke(value)
            }
            2 -> {
                val handler = target as Function1<Any?, Unit>
                handler.invoke(value)
            }
            3 -> {
                val handler = target as Function1<Any?, Unit>
                handler.invoke(value)
            }
            4 -> {
                val handler = target as Function1<Any?, Unit>
                handler.invoke(value)
            }
            5 -> {
                val handler = target as Function1<Any?, Unit>
                handler.invoke(value)
            }
            6 -> {
                val handler = target as Function1<Any?, Unit>
                handler.invoke(value)
            }
            7 -> {
                val handler = target as Function1<Any?, Unit>
                handler.invoke(value)
            }
            8 -> {
                val handler = target as Function1<Any?, Unit>
                handler.invoke(value)
            }
            9 -> {
                val handler = target as Function1<Any?, Unit>
                handler.invoke(value)
            }
            10 -> {
                val handler = target as Function1<Any?, Unit>
                handler.invoke(value)
            }
            11 -> {
                val handler = target as Function1<Any?, Unit>
                handler.invoke(value)
            }
            else -> {
                // Any kind outside 0 to 11 lands here, and both casts throw if target or value has
                // another type.
                val scanner = target as com.king.camera.scan.a_2
                // Cast as nullable, so a null value takes the else branch instead of throwing.
                val result = value as s6.a_2?
                if (result != null) {
                    // Deliver one scan result at a time while analysis is enabled
                    synchronized(scanner) {
                        if (!scanner.i && scanner.h) {
                            scanner.i = true
                            scanner.n?.c()
                            val listener = scanner.l
                            if (listener != null) {
                                (listener as ScanQrCodeFragment).v(result)
                            }
                            scanner.i = false
                        }
                    }
                } else {
                    // Null results never reach v; only this call is made for them.
                    scanner.l?.g()
                }
            }
        }
    }
}
