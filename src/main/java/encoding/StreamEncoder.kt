package encoding

import android.util.Base64
import java.io.ByteArrayInputStream
import java.io.InputStream

/** Base64 encoding of a stream, as the device's lullaby upload expects it. */
object StreamEncoder {
    /**
     * Reads [source] to its end on the first read and hands out its Base64 text (no line breaks).
     * A read never writes past the end of the caller's buffer.
     */
    class EncoderInputStream(private val source: InputStream) : InputStream() {
        private val encoded by lazy { ByteArrayInputStream(Base64.encode(source.readBytes(), Base64.NO_WRAP)) }

        override fun read(): Int = encoded.read()

        override fun read(b: ByteArray, off: Int, len: Int): Int = encoded.read(b, off, minOf(len, b.size - off))

        override fun close() = source.close()
    }
}
