/*
 * Predicate that is true when H0().n() of the argument is an s0_2 or a t0.
 */
package descriptors

import kk.f1_2
import kotlin.jvm.internal.Lambda
import vi.g_2
import vi.s0_2
import vi.t0

object ClassOrTypeAliasFilter : Lambda<Boolean>(1), (f1_2) -> Boolean {

    override fun invoke(simpleType: f1_2): Boolean {
        val descriptor: g_2? = simpleType.H0().n()
        return descriptor is s0_2 || descriptor is t0
    }
}
