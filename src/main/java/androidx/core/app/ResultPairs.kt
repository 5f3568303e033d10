package androidx.core.app

import app.result2.Resource

/**
 * Outlined zip helper: both results must be non-null; tells whether the checked one is a success.
 */
object ResultPairs {
    @JvmStatic
    fun checkedIsSuccess(t1: Any?, name1: String, t2: Any?, name2: String, checked: Any?): Boolean {
        checkNotNull(t1) { name1 }
        checkNotNull(t2) { name2 }
        return checked is Resource.Success<*>
    }
}
