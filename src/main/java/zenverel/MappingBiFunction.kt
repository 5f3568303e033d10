/*
 * Adapts a two-argument function to an RxJava BiFunction and casts its result by id:
 * MutableLiveData for 0, Resource otherwise; a mismatched or null result throws.
 */
package zenverel

import androidx.lifecycle.MutableLiveData
import io.reactivex.rxjava3.functions.BiFunction
import app.result2.Resource

class MappingBiFunction(
    private val id: Int,
    private val function: (Any?, Any?) -> Any?
) : BiFunction<Any, Any, Any> {
    override fun apply(
        t1: Any,
        t2: Any
    ): Any {
        return when (id) {
            0 -> function(t1, t2) as MutableLiveData<*>
            1 -> function(t1, t2) as Resource<*>
            else -> function(t1, t2) as Resource<*>
        }
    }

}
