// Library internals that R8 merged into HapticItemLongClickListener (android.support.v4.media), moved here unchanged from HapticItemLongClickListener.kt.
// Nothing in the app calls them and the libraries they copy are served, so this file is left
// out of the build (see README, "Parts not yet in the build").
package android.support.v4.media

class c_2 : Interpolator, OnItemLongClickListener,
    FullScreenStateCommand.Mapper {
    /**
     * Moves the cursor to the next row; false means there are no rows left.
     */
    override fun apply(o: Any): Any = (o as Cursor).moveToNext()

    override fun getInterpolation(v: Float): Float = Transition.b(v)

    override fun a(adapter: BaseQuickAdapter<*, *>, view: View) {
        // Touches IpcCtrlFragment so its static state is initialized.
        IpcCtrlFragment.DEFAULT_VALUE4


        @JvmStatic
        fun e(type: Class<*>, encoder: TypeEncoder): HashMap<Any?, Any?> {
            val map = HashMap<Any?, Any?>()
            map.put(type, encoder)
            return map
        }

        @JvmStatic
        fun f(type: Class<*>, option: Option): HashMap<Any?, Any?> {
            val map = HashMap<Any?, Any?>()
            map.put(type, option)
            return map
        }

        @JvmStatic
        fun g(value: Int, name: String) {
            // Zero is treated as the null case; the exception is passed to j_2.k, then thrown.
            if (value == 0) {
                val e = NullPointerException(j_2.i(name))
                j_2.k(j_2::class.java.name, e)
                throw e
            }
        }
