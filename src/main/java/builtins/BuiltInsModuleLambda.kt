/*
 * Wraps a module descriptor as a no-argument function; each call looks up n_2.h through D and
 * returns m() of that result.
 */
package builtins

import builtins.n_2
import vi.z_2
import yi.g0_2

class BuiltInsModuleLambda(
        moduleDescriptor: g0_2
) : () -> Any? {

    val moduleDescriptor: z_2 = moduleDescriptor

    override fun invoke(): Any? {
        return moduleDescriptor.D(n_2.h).m()
    }
}
