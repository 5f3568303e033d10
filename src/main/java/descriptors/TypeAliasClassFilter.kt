package descriptors

import kk.f1_2
import kotlin.jvm.internal.Lambda
import vi.g_2
import vi.s0_2
import vi.t0

/**
 * Predicate that is true only when H0().n() is a t0 whose b_4() is an s0_2.
 */
object TypeAliasClassFilter : Lambda<Boolean>(1), (f1_2) -> Boolean {

    override fun invoke(simpleType: f1_2): Boolean {
        val descriptor: g_2? = simpleType.H0().n()
        return descriptor is t0 && descriptor.b_4() is s0_2
    }
}
