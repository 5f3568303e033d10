package gsonconverter

import cl.b0_2
import cl.d0_2
import cl.v_2
import com.google.gson.Gson
import com.google.gson.TypeAdapter
import fm.f_2
import java.io.OutputStreamWriter
import java.nio.charset.Charset
import ql.g_2

/**
 * Serializes request values as UTF-8 JSON through the given adapter.
 */
class GsonRequestBodyConverter<T> (
    val gson: Gson,
    val adapter: TypeAdapter<T>
) : f_2<T, d0_2> {

    override fun a(value: T): d0_2 {
        val buffer = ql.f_2()
        // Encodes as UTF-8 so the bytes match the charset declared in MEDIA_TYPE.
        val writer =
            OutputStreamWriter(g_2(buffer), UTF_8)
        val jsonWriter = gson.newJsonWriter(writer)
        adapter.write(jsonWriter, value)
        // Closing the JsonWriter also closes the OutputStreamWriter, which flushes its buffered
        // bytes before the buffer is read below.
        jsonWriter.close()
        return b0_2(MEDIA_TYPE, buffer.i(buffer.s))
    }

    companion object {
        val MEDIA_TYPE: v_2 =
            v_2.f.a("application/json; charset=UTF-8")
        val UTF_8: Charset = Charset.forName("UTF-8")
    }
}
