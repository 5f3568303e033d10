package app.singleton

class SingletonHolder {

    companion object {
        @JvmField
        val lazyInstance = lazy {
            SingletonHolder()
        }
    }

    object InstanceAccessor {
        /**
         * This forces creation of the shared instance and returns nothing.
         */
        fun getInstance() {
            lazyInstance.value
        }
    }
}
