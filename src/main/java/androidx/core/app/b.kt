package androidx.core.app

import app.result2.Resource

/**
 * Outlined zip helper: both results must be non-null; tells whether the checked one is a success.
 */
object b {
    @JvmStatic
    fun c(t1: Any?, name1: String, t2: Any?, name2: String, checked: Any?): Boolean {
        checkNotNull(t1) { name1 }
        checkNotNull(t2) { name2 }
        return checked is Resource.Success<*>
    }

    /** Outlined null check: throws when the SDK core is not set up yet. */
    @JvmStatic
    fun b(value: Any?) {
        checkNotNull(value)
    }
}
