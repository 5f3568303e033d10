/*
 * Turns each row of an event cursor into a stored event and adds it to the caller's list. Columns
 * are read by position: name, timestamp, uptime, encoding name, inline payload, code and a
 * payload-location flag. When the flag is off, the payload bytes come from a second query on the
 * store's database. The function returns null, and its real result is the list it fills.
 */
package app.support

// Firebase datatransport's event-store cursor reader, which R8 merged into LoginSubscriber. No
// event store in the app uses it and its classes are not in the tree, so this file is left out of
// the build; LoginSubscriber keeps the app's login call.

import android.database.Cursor
import android.support.v4.media.e_2
import encoding.PayloadEncoding
import transport.EncodedData
import transport.EventContext
import transport.EventRecord

class LoginSubscriberLibraryParts(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?
) : EventStore.DbFunction<Cursor, Any?> {

    /**
     * The three untyped constructor values are cast to the store, the output list and the context;
     * a wrong type throws ClassCastException here.
     */
    override fun apply(cursor: Cursor): Any? {
        val store = first as EventStore
        val events = second as MutableList<Any?>
        val context = third as EventContext
        while (cursor.moveToNext()) {
            val recordId = cursor.getLong(0)
            // Column 7 is a flag: any non-zero value means the payload bytes sit in column 5 of
            // this row.
            val isBlob = cursor.getInt(7) != 0
            val builder = EventRecord.Builder()
            builder.metadata = HashMap()
            builder.setName(cursor.getString(1))
            builder.timestamp = cursor.getLong(2)
            builder.uptime = cursor.getLong(3)
            if (isBlob) {
                val encodingName = cursor.getString(4)
                // A null encoding name in column 4 falls back to the store's default encoding, in
                // both branches.
                val encoding = if (encodingName == null) EventStore.defaultEncoding else PayloadEncoding(encodingName)
                builder.setPayload(EncodedData(encoding, cursor.getBlob(5)))
            } else {
                val encodingName = cursor.getString(4)
                val encoding = if (encodingName == null) EventStore.defaultEncoding else PayloadEncoding(encodingName)
                // 负载不在事件行中时，从 event_payloads 表按序拼接
                val payload = EventStore.readCursor(
                    store.getDatabase().query(
                        "event_payloads",
                        arrayOf("bytes"),
                        "event_id = ?",
                        arrayOf(recordId.toString()),
                        null,
                        null,
                        "sequence_num"
                    ),
                    e_2()
                ) as ByteArray
                builder.setPayload(EncodedData(encoding, payload))
            }
            // Column 6 may be null; code is then left unset on the builder instead of becoming 0.
            if (!cursor.isNull(6)) {
                builder.code = cursor.getInt(6)
            }
            val event = builder.build()
            events.add(StoredEvent(recordId, context, event))
        }
        // Always null, because the events were added to the passed-in list.
        return null
    }
}
