/*
 * Declares a service-provider interface whose one method builds a c0_2 from a storage manager, a
 * z_2, b entries, platform dependencies, a lookup tracker and a deserialized flag, and finds its
 * implementation lazily through ServiceLoader on first access.
 */
package builtins

import jk.l
import vi.c0_2
import vi.z_2
import xi.a_2
import xi.b
import xi.c_2
import java.util.ServiceLoader

interface BuiltInsLoader {
    fun a(storageManager: l, lazyValue: z_2, collection: Iterable<b>, platformDependencies: c_2, lookupTracker: a_2, deserialized: Boolean): c0_2

    companion object {
        // The implementation is registered under META-INF/services
        val instance: Lazy<BuiltInsLoader> =
                lazy(LazyThreadSafetyMode.PUBLICATION) {
                    // Takes the first provider the class loader lists; with none, error throws
                    // IllegalStateException.
                    ServiceLoader.load(BuiltInsLoader::class.java, BuiltInsLoader::class.java.classLoader).firstOrNull()
                        ?: error("No BuiltInsLoader implementation was found. " +
                            "Please ensure that the META-INF/services/ is not stripped from your application and " +
                            "that the Java virtual machine is not running under a security manager")
                }
    }
}
