/*
 * Wraps one Kotlin function as an RxJava consumer and predicate and a Play services success
 * listener, and each callback passes its argument on to that function.
 */
package app.doorbell

import com.module.push.PushHelper
import com.google.android.gms.tasks.OnSuccessListener
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Predicate

class LambdaHandler<T : Any>(private val index: Int, private val function: (T) -> Any?) :
    Consumer<T>, Predicate<T>, OnSuccessListener<T> {

    // The wrapped function returns a Boolean when used as a predicate.
    override fun test(p1: T): Boolean {
        // Any other result, including null, makes this cast throw.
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
