package app.aboutdevice.callbacks

import com.module.core.remotesetting.Result

/**
 * Every kind value, whether 0, 1 or any other, returns mapper(t1, t2) unchanged.
 */
class ResultCombiner<T1, T2>(
    private val kind: Int,
    private val mapper: Function2<T1, T2, Result<*>>
) : yg.b<T1, T2, Result<*>> {
    override fun apply(t1: T1, t2: T2): Result<*> {
        when (kind) {
            0 -> {
                return mapper(t1, t2)
            }
            1 -> {
                return mapper(t1, t2)
            }
            else -> return mapper(t1, t2)
        }
    }
}
