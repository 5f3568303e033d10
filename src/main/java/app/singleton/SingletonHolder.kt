/*
 * Holds one lazily created SingletonHolder; lazy's default synchronized mode builds it once, even
 * when first accessed concurrently.
 */
package app.singleton

class SingletonHolder {

    companion object {
        @JvmField
        val lazyInstance = lazy {
            SingletonHolder()
        }

        /** The shared instance, created on first use. */
        val instance: SingletonHolder
            get() = lazyInstance.value
    }

    object InstanceAccessor {
        fun getInstance() {
            lazyInstance.value
        }
    }
}
