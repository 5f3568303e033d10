package app.doorbell

import com.module.push.PushHelper
import d4.g_2
import yg.c_2
import yg.e_2

class LambdaHandler<T>(private val index: Int, private val function: (T) -> Any?) :
    c_2<T>, e_2<T>, g_2<T> {

    // The wrapped function returns a Boolean when used as a predicate.
    override fun test(p1: T): Boolean {
        // Throws if the function returns null or anything other than a Boolean.
        return function.invoke(p1) as Boolean
    }

    override fun accept(p1: T) {
        function.invoke(p1)
    }

    override fun onSuccess(p1: T) {
        PushHelper.unregisterListeners
        function.invoke(p1)
    }
}
