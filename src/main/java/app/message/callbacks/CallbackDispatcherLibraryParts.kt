// Library internals that R8 merged into CallbackDispatcher (app.message.callbacks): Firebase
// datatransport's SQLiteEventStore cursor function and SynchronizationGuard critical section,
// moved here unchanged from CallbackDispatcher.kt. Nothing in the app calls them and the library is
// served, so this file is left out of the build.
package app.message.callbacks

import android.database.Cursor

class CallbackDispatcher(private val kind: Int, private val target: Any) :
    t2.b.a_2<Any?>,
    s2.u_2.a_2<Cursor, Any?> {

    // Records every dropped event source read from the cursor as having reached the retry limit
    override fun apply(cursor: Cursor): Any? {
        // Column 0 of each row is the count and column 1 the log source. An empty cursor records
        // nothing, and the result is always null.
        val store = target as s2.u_2
        while (cursor.moveToNext()) {
            val count = cursor.getInt(0)
            val logSource = cursor.getString(1)
            store.c(count, o2.c_2.a_2.MAX_RETRIES_REACHED, logSource)
        }
        return null
    }

    override fun execute(): Any? {
        // Kind 1 returns the target's f() result. Any other kind passes every transport context
        // from b.n() to c.b with 1 and returns null.
        when (kind) {
            1 -> return (target as s2.d_2).f()
            else -> {
                val initializer = target as r2.o_2
                for (transportContext in initializer.b.n()) {
                    initializer.c.b(transportContext, 1)
                }
                return null
            }
        }
    }

    // The else branch of onActivityResult (kinds other than 8 and 9).
    fun onInvisibleFragmentResult() {
        val fragment = target as com.permissionx.guolindev.request.InvisibleFragment
        fragment.n(df.l(fragment))
    }

    // The ObservableOnSubscribe role, moved here unchanged as well: it writes message rows through
    // a messageDao() that this app's Room database (AbstractRoomDatabase: DeviceChannelDao only)
    // does not have, and nothing constructs CallbackDispatcher, so it stays out of the build until a
    // message table exists.
    @Suppress("UNCHECKED_CAST")
    override fun subscribe(emitter: ObservableEmitter<Boolean>) {
        // The unchecked cast relies on the target being a list the message DAO can update.
        val updateList = target as List<Nothing>
        DbHelper.getDatabase().messageDao().update(updateList)
        // True is emitted only after update returns, and onComplete is never called here.
        // Something thrown by update reaches the observer as an error instead.
        emitter.onNext(true)
    }
}
