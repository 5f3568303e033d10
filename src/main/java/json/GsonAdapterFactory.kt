/*
 * Wraps each adapter Gson builds in SafeTypeAdapter. An exception while reading a value is logged
 * and the value becomes null, so the whole parse does not fail. Writing goes straight to the
 * wrapped adapter.
 */
package json

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.tencent.mars.xlog.Log

/**
 * 操作GSON解析字段发生异常时容错处理的工厂
 */
class GsonAdapterFactory : TypeAdapterFactory {
    override fun <T : Any?> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T> {
        // getDelegateAdapter skips this factory, so the wrapped adapter is the one Gson would pick
        // next, not this wrapper again.
        val delegateAdapter = gson.getDelegateAdapter(this, type)
        return SafeTypeAdapter(delegateAdapter)
    }

    class SafeTypeAdapter<T : Any?>(val delegateAdapter: TypeAdapter<T>) : TypeAdapter<T>() {
        override fun write(out: JsonWriter?, value: T?) {
            delegateAdapter.write(out, value)
        }

        override fun read(reader: JsonReader?): T? {
            return try {
                return delegateAdapter.read(reader)
            } catch (ex: Throwable) {
                Log.printErrStackTrace(
                    "GsonUtil",
                    ex,
                    ex.message
                )
                // After a failure the next name or value is consumed so reading can go on; at the
                // end of an object or array nothing is consumed.
                reader?.let {
                    if (!it.hasNext())
                        return null
                    val peek = it.peek()
                    if (peek == JsonToken.NAME)
                        it.nextName()
                    else
                        it.skipValue()
                }
                return null
            }
        }
    }
}
