package app.support

import android.database.Cursor
import android.support.v4.media.e_2
import com.module.core.bean.BaseRequest
import com.module.core.impl.user.UserManagerApiImpl
import com.module.data.error.RequestFailedException
import com.tencent.mars.xlog.Log
import app.connection.CoreManager
import app.connection.SdkManager
import encoding.PayloadEncoding
import app.json.JsonUtils
import app.login.JniLoginCallback
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import transport.EncodedData
import transport.EventContext
import transport.EventRecord

/**
 * The three fields are cast per use. apply expects an EventStore, a MutableList and an
 * EventContext. subscribe expects a UserManagerApiImpl, a command String and a parameter String.
 */
class LoginSubscriber(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?
) : EventStore.DbFunction<Cursor, Any?>, ObservableOnSubscribe<Any> {

    /**
     * Column order is: 0 id, 1 name, 2 timestamp, 3 uptime, 4 encoding, 5 inline bytes, 6 code, 7
     * inline flag. Each row is appended to the list as a StoredEvent, and the method returns null.
     */
    override fun apply(cursor: Cursor): Any? {
        val store = first as EventStore
        val events = second as MutableList<Any?>
        val context = third as EventContext
        while (cursor.moveToNext()) {
            val recordId = cursor.getLong(0)
            val isBlob = cursor.getInt(7) != 0
            val builder = EventRecord.Builder()
            builder.metadata = HashMap()
            builder.setName(cursor.getString(1))
            builder.timestamp = cursor.getLong(2)
            builder.uptime = cursor.getLong(3)
            if (isBlob) {
                val encodingName = cursor.getString(4)
                // A null encoding name falls back to EventStore.defaultEncoding.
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
            // A NULL code column leaves builder.code unset.
            if (!cursor.isNull(6)) {
                builder.code = cursor.getInt(6)
            }
            val event = builder.build()
            events.add(StoredEvent(recordId, context, event))
        }
        return null
    }

    override fun subscribe(emitter: ObservableEmitter<Any>) {
        val api = first as UserManagerApiImpl
        val cmd = second as String
        val param = third as String
        // Throws if CoreManager.instance is null. A missing connection is reported as an
        // error through the emitter.
        val manager = CoreManager.instance!!
        if (manager.callbackHolder != null) {
            val current = CoreManager.instance!!
            val connection = current.callbackHolder
            if (connection != null) {
                // The callback is stored on the api before the native call. No item is emitted
                // here, because the emitter goes to JniLoginCallback.
                api.loginCallback = UserManagerApiImpl.LoginCallback(JniLoginCallback(connection, emitter, cmd))
                val request = BaseRequest(cmd, param)
                val result = SdkManager.sdk.operateCall(connection.connSessionId, JsonUtils.toJson(request), api.loginCallback)
                // A negative return means failure and is reported through the emitter. Otherwise
                // the value is kept as the login seq in connection.mode.
                if (result < 0) {
                    Log.e("UserManagerApiImpl", "jniLogin ($cmd) failed, ret: $result")
                    emitter.onError(RequestFailedException("failed", ""))
                } else {
                    connection.mode = result
                    Log.i("UserManagerApiImpl", "jniLogin ($cmd) success, loginSeq: ${connection.mode}")
                }
            }
        } else {
            val e = RequestFailedException("RSConnection Not init !!!")
            emitter.onError(e)
        }
    }
}
