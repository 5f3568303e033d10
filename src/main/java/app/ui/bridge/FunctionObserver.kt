/*
 * Adapts a single-argument function into a LiveData Observer: each change is passed straight to
 * callback, and its return value is discarded. The id is stored and switched on, but every branch,
 * including else, makes the same callback.invoke(t) call. So any id behaves identically, and the
 * run blocks change nothing.
 */
package app.ui.bridge

import androidx.lifecycle.Observer
import kotlin.jvm.functions.Function1

/**
 * callback is typed Function1<T, *>, so any function taking a T fits, whatever it returns.
 */
class FunctionObserver<T>(
    val id: Int,
    val callback: Function1<T, *>
) : Observer<T> {
    /**
     * Each new value is handed over as is, so a null from a nullable T reaches callback unchanged.
     */
    override fun onChanged(t: T) {
        when (id) {
            0 -> {
                callback.invoke(t)
            }

            1 -> {
                callback.invoke(t)
            }

            2 -> {
                callback.invoke(t)
            }

            3 -> {
                callback.invoke(t)
            }

            4 -> {
                callback.invoke(t)
            }

            5 -> {
                callback.invoke(t)
            }

            6 -> {
                callback.invoke(t)
            }

            7 -> {
                callback.invoke(t)
            }

            8 -> {
                callback.invoke(t)
            }

            9 -> {
                callback.invoke(t)
            }

            10 -> {
                callback.invoke(t)
            }

            11 -> {
                callback.invoke(t)
            }

            12 -> {
                callback.invoke(t)
            }

            13 -> {
                callback.invoke(t)
            }

            14 -> {
                callback.invoke(t)
            }

            15 -> {
                run {

                    callback.invoke(t)
                }
            }

            16 -> {
                run {

                    callback.invoke(t)
                }
            }

            17 -> {
                callback.invoke(t)
            }

            18 -> {
                callback.invoke(t)
            }

            19 -> {
                callback.invoke(t)
            }

            20 -> {
                callback.invoke(t)
            }

            21 -> {
                callback.invoke(t)
            }

            22 -> {
                run {

                    callback.invoke(t)
                }
            }

            23 -> {
                callback.invoke(t)
            }

            24 -> {
                run {

                    callback.invoke(t)
                }
            }

            25 -> {
                run {

                    callback.invoke(t)
                }
            }

            26 -> {
                callback.invoke(t)
            }

            27 -> {
                callback.invoke(t)
            }

            else -> {
                callback.invoke(t)
            }
        }
    }
}
