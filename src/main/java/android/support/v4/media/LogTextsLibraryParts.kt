// Library internals that R8 merged into LogTexts (android.support.v4.media), moved here unchanged from LogTexts.kt.
// Nothing in the app calls them and the libraries they copy are served, so this file is left
// out of the build (see README, "Parts not yet in the build").
package android.support.v4.media


class b : Interpolator, OnCompleteListener {
    override fun f(task: Task): Any? {
        // Touches DeviceParams so its static state is initialized.
        DeviceParams.instance
        // Always -1, whatever the task holds.
        return -1
    }

    override fun getInterpolation(v: Float): Float = Transition.a(v)

        fun c(prefix: String, value: Resource): String = prefix + value

        @JvmStatic
        fun e(map: HashMap<Any?, Any?>, id: Int, kind: OptionKind): Option {
            // The copied map is not kept, and the returned Option never receives it.
            Collections.unmodifiableMap(HashMap(map))
            return Option(id, kind)
        }

        @JvmStatic
        fun g(value: Int, name: String) {
            // A zero value counts as the null case; the exception goes to j_2.k before it is
            // thrown.
            if (value == 0) {
                val e = NullPointerException(a0_2.a(name, " must not be null"))
                j_2.k(j_2::class.java.name, e)
                throw e
            }
        }

        @JvmStatic
        fun d(): MutableIterator<k_2> = try {
            Arrays.asList<k_2>(DefaultProvider()).iterator()
        } catch (e: Throwable) {
            // Any failure while creating the provider surfaces as ServiceConfigurationError,
            // keeping the original as cause.
            throw ServiceConfigurationError(e.message, e)
        }
