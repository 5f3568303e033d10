/*
 * Adapts a function into a LiveData Observer: onChanged passes each emitted value unchanged to
 * callBack, and every branch of the type switch does exactly the same.
 */
package app.misario

import androidx.lifecycle.Observer

class CallbackObserver(private val type: Int, private val callBack: Function1<Any?, Unit>) : Observer<Any?> {
    override fun onChanged(p0: Any?) {
        when (type) {
            0->{
                callBack.invoke(p0)
            }
            1->{
                callBack.invoke(p0)
            }
            2->{
                callBack.invoke(p0)
            }
            3->{
                callBack.invoke(p0)
            }
            else ->{
                callBack.invoke(p0)
            }
        }
    }

}
