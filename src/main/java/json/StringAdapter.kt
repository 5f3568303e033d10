package json

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.io.IOException

class StringAdapter : TypeAdapter<String>() {
    @Throws(IOException::class)
    override fun write(writer: JsonWriter?, value: String?) {
        if (writer == null) {
            return
        }
        // An empty string is written as JSON null, the same as a null value, so "" does not
        // round-trip.
        if (value == null || value.isEmpty()) {
            writer.nullValue()
        } else {
            writer.value(value)
        }
    }

    @Throws(IOException::class)
    override fun read(reader: JsonReader?): String {
        var value: String = ""
        // peek is null only when the reader itself is null, and the result is then "". A JSON null
        // token is consumed and also gives "".
        val peek = reader?.peek()
        when (peek) {
            null -> {
                //null不处理
            }
            JsonToken.NULL -> reader!!.nextNull()
            JsonToken.STRING -> value = reader!!.nextString()
            else -> throw IllegalStateException("need String, but Unexpected token: $peek")
        }
        return value
    }
}
