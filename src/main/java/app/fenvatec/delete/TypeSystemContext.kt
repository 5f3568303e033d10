/*
 * Combines static helpers with a type-query object. The companion copies collections into arrays,
 * growing or trimming when the iterator disagrees with size(); resolves file paths to Uris; copies
 * streams; wraps sockets and files in ql sink and source objects; maps JSON read errors onto Gson
 * exceptions; and runs a coroutine block in the caller's frame. Instances implement lk.c_2,
 * rk.a_2.c_2 and q2_2, and most overrides forward to lk.c_2.a_2 with this as the context. M, P, W,
 * k, l0, s0, u and t0 instead chain other members of the same object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.fenvatec.delete

import android.content.ContentResolver
import android.content.ContentUris
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import com.google.android.gms.internal.measurement.ga_2
import com.google.gson.JsonElement
import com.google.gson.JsonIOException
import com.google.gson.JsonNull
import com.google.gson.JsonSyntaxException
import com.tencent.mars.xlog.Log
import kk.f1_2
import kk.i0_2
import kk.s0_2
import kk.v0_2
import kk.x0_2
import kotlinx.coroutines.internal.Symbol
import vi.t0
import z3.q2_2
import java.io.EOFException
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.net.Socket
import java.util.Arrays
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class TypeSystemContext : lk.c_2, rk.a_2.c_2, q2_2 {

    companion object {
        @JvmField
        var channel: String = "CH1"

        @JvmField
        var enabled: Boolean = false

        /**
         * Shared zero-length array that toArray(collection) returns for empty input, so every such
         * call gets this same instance rather than a new array.
         */
        @JvmField
        val EMPTY_ARRAY: Array<Any?> = arrayOfNulls(0)

        /**
         * Not referenced anywhere else in this class.
         */
        @JvmField
        val CONDITION_FALSE = Symbol("CONDITION_FALSE")

        /**
         * typeSystem, overriddenNeighbors and flagSupplier are three distinct objects created when
         * the companion initializes; the class declares no instance fields, so they differ only by
         * identity.
         */
        @JvmField
        val typeSystem = TypeSystemContext()

        @JvmField
        val overriddenNeighbors = TypeSystemContext()

        @JvmField
        val flagSupplier = TypeSystemContext()

        // Copies the collection into the given array, or into a new one of the same component type when it is too small.
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun toArray(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
            val size = collection.size
            // A zero size returns the caller's array with only slot 0 set to null, the
            // Collection.toArray(T[]) way of marking where the elements end.
            if (size == 0) {
                if (array.isNotEmpty()) {
                    array[0] = null
                }
                return array
            }
            val iterator = collection.iterator()
            // size() can disagree with the iterator, so an iterator that is already empty is
            // treated the same way even when size is positive.
            if (!iterator.hasNext()) {
                if (array.isNotEmpty()) {
                    array[0] = null
                }
                return array
            }
            // Example: size 3 with a length-5 array reuses that array; size 3 with a length-2
            // array makes a new length-3 array of the same component type through reflection.
            var result: Array<Any?> = if (size <= array.size) {
                array
            } else {
                java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
            }
            var index = 0
            while (true) {
                // next is the number of elements stored once this pass has written its element.
                val next = index + 1
                result[index] = iterator.next()
                // The array is full; if the iterator still has elements, the collection yielded
                // more than size() reported and the array must grow.
                if (next >= result.size) {
                    if (!iterator.hasNext()) {
                        return result
                    }
                    // Grows by about half: next 4 gives 13 ushr 1 = 6, and next 6 gives 19 ushr 1
                    // = 9.
                    var newSize = (next * 3 + 1) ushr 1
                    // A result not above next means next * 3 + 1 overflowed Int. The size is then
                    // capped at 2147483645, and an array already that large cannot grow, so
                    // OutOfMemoryError is thrown.
                    if (newSize <= next) {
                        newSize = 2147483645
                        if (next >= 2147483645) {
                            throw OutOfMemoryError()
                        }
                    }
                    result = Arrays.copyOf(result, newSize)
                } else if (!iterator.hasNext()) {
                    // If the caller's array is still in use and has spare room, the slot after the
                    // last element is nulled and that array is returned. For example, two elements
                    // in a length-5 array set array[2] to null. A grown or newly allocated array
                    // is instead trimmed to exactly next elements.
                    if (result === array) {
                        array[next] = null
                        return array
                    }
                    return Arrays.copyOf(result, next)
                }
                index = next
            }
        }

        // Resolves a file path to a Uri, falling back to a MediaStore lookup when the file is not readable.
        @JvmStatic
        fun queryUri(resolver: ContentResolver, path: String, isVideo: Boolean): Uri? {
            val file = File(path)
            // A readable, existing file becomes a file Uri without any MediaStore query.
            if (file.canRead() && file.exists()) {
                Log.d("AlbumsUtils", "query: path: $path exists")
                return Uri.fromFile(file)
            }
            // Otherwise the path is matched against the _data column of the external video or
            // image table, chosen by isVideo.
            val collection = if (isVideo) {
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI
            } else {
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            }
            val cursor: Cursor? = if (isVideo) {
                resolver.query(collection, arrayOf("_id", "_data"), "_data == ?", arrayOf(path), null)
            } else {
                resolver.query(collection, arrayOf("_id", "_data"), "_data == ?", arrayOf(path), null)
            }
            // use closes the cursor on every exit, including the early return. Only the first
            // matching row is read, and its _id is appended to the table Uri.
            cursor?.use {
                if (it.moveToNext()) {
                    val uri = ContentUris.withAppendedId(collection, it.getLong(it.getColumnIndexOrThrow("_id")))
                    Log.d("AlbumsUtils", "query: path: $path exists uri: $uri")
                    return uri
                }
            }
            // Null when the resolver gives no cursor or no row matches the path.
            return null
        }

        /**
         * Each buffer overload wraps its argument in a new object: ql.t_2 for a ql.y_2 and ql.u_2
         * for a ql.a0_2.
         */
        @JvmStatic
        fun buffer(stream: ql.y_2): ql.t_2 {
            return ql.t_2(stream)
        }

        @JvmStatic
        fun buffer(stream: ql.a0_2): ql.u_2 {
            return ql.u_2(stream)
        }

        // Copies the input into the output and closes both streams.
        @JvmStatic
        fun copyStream(input: FileInputStream, output: OutputStream): Boolean {
            try {
                try {
                    // Copies in chunks of up to 1444 bytes. read returns how many bytes it filled,
                    // and only that many are written.
                    val buffer = ByteArray(1444)
                    while (true) {
                        val read = input.read(buffer)
                        if (read == -1) {
                            // A read of -1 marks end of input and ends the copy with true; the
                            // finally block still closes both streams.
                            return true
                        }
                        output.write(buffer, 0, read)
                        // Flushing after every chunk pushes partial output to the target before
                        // the copy finishes.
                        output.flush()
                    }
                } catch (e: IOException) {
                    // An IOException from read, write or flush stops the copy and yields false,
                    // and the caller cannot tell which stream failed.
                    e.printStackTrace()
                    return false
                }
            } finally {
                try {
                    // The output is closed before the input. An IOException while closing is
                    // printed and leaves the already chosen return value unchanged.
                    output.close()
                    input.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }

        @JvmStatic
        fun isAndroidGetsocknameError(e: AssertionError): Boolean {
            var result = false
            // True only when the error has a cause and its message contains "getsockname failed",
            // matched case-sensitively. A null message gives false.
            if (e.cause != null) {
                val message = e.message
                if (message?.contains("getsockname failed", false) ?: false) {
                    result = true
                }
            }
            return result
        }

        // An empty document yields JsonNull; any other read failure is wrapped in a Gson exception.
        @JvmStatic
        fun parseJson(reader: x5.a_2): JsonElement {
            // isEmpty stays true only until reader.Y() returns, so it tells an EOF hit before any
            // content from one hit while u5.o_2.A.c is reading.
            var isEmpty = true
            try {
                reader.Y()
                isEmpty = false
                return u5.o_2.A.c(reader)
            } catch (e: EOFException) {
                // Example: if reader.Y() throws EOFException, isEmpty is still true and the result
                // is JsonNull. An EOF after Y has returned becomes JsonSyntaxException instead.
                if (!isEmpty) {
                    throw JsonSyntaxException(e)
                }
                return JsonNull.INSTANCE
            } catch (e: x5.c_2) {
                // x5.c_2 and NumberFormatException become JsonSyntaxException, and other
                // IOExceptions become JsonIOException. EOFException is a subclass of IOException,
                // so it has to be caught before the IOException branch.
                throw JsonSyntaxException(e)
            } catch (e: IOException) {
                throw JsonIOException(e)
            } catch (e: NumberFormatException) {
                throw JsonSyntaxException(e)
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun sink(socket: Socket): ql.c_2 {
            // One ql.z_2 built from the socket goes both to the inner ql.s_2 over the output
            // stream and to the returned ql.c_2, so both share the same object.
            val timeout = ql.z_2(socket)
            // getOutputStream throws IOException when the socket is closed or not connected, and
            // that exception reaches the caller.
            val outputStream = socket.getOutputStream()
            val sink = ql.s_2(outputStream, timeout)
            return ql.c_2(timeout, sink)
        }

        @JvmStatic
        fun sink(file: File): ql.s_2 {
            // With append set to false, an existing file is truncated or a new one is created, and
            // FileNotFoundException propagates when the file cannot be opened. The sink gets a
            // fresh ql.b0_2 rather than a socket-based ql.z_2.
            val stream = FileOutputStream(file, false)
            return ql.s_2(stream, ql.b0_2())
        }

        @JvmStatic
        @Throws(IOException::class)
        fun source(socket: Socket): ql.d_2 {
            // Mirrors sink(socket): one ql.z_2 is shared by the ql.p_2 over the input stream and
            // the returned ql.d_2.
            val timeout = ql.z_2(socket)
            val inputStream = socket.getInputStream()
            val source = ql.p_2(inputStream, timeout)
            return ql.d_2(timeout, source)
        }

        // Runs the block in the caller's frame; returns its result, or COROUTINE_SUSPENDED if it or its children suspend.
        @JvmStatic
        fun startUndispatchedOrReturn(
            coroutine: kotlinx.coroutines.internal.q_2,
            receiver: kotlinx.coroutines.internal.q_2,
            block: (Any?, Any?) -> Any?
        ): Any? {
            // A throwable from block is not rethrown here. It is wrapped as vk.r_2(false, e) and
            // handed to the coroutine like any other result.
            val result: Any? = try {
                block(receiver, coroutine)
            } catch (e: Throwable) {
                vk.r_2(false, e)
            }
            var returned: Any? = COROUTINE_SUSPENDED
            // If the block itself returned COROUTINE_SUSPENDED, coroutine.S is skipped and that
            // marker is returned as is.
            if (result !== returned) {
                val state = coroutine.S(result)
                // When coroutine.S answers lg.a_2.s, returned stays COROUTINE_SUSPENDED. A vk.r_2
                // state rethrows its stored throwable a, and any other state is passed through
                // lg.a_2.f and returned.
                if (state !== lg.a_2.s) {
                    if (state is vk.r_2) {
                        throw state.a
                    }
                    returned = lg.a_2.f(state)
                }
            }
            return returned
        }

        @JvmStatic
        fun toArray(collection: Collection<*>): Array<Any?> {
            // Same copy loop as the two-argument toArray, except that it always starts from a new
            // array sized from size(). A zero size or an empty iterator returns the shared
            // EMPTY_ARRAY.
            val size = collection.size
            var result = EMPTY_ARRAY
            if (size != 0) {
                val iterator = collection.iterator()
                if (iterator.hasNext()) {
                    result = arrayOfNulls(size)
                    var index = 0
                    while (true) {
                        val next = index + 1
                        result[index] = iterator.next()
                        if (next >= result.size) {
                            if (!iterator.hasNext()) {
                                return result
                            }
                            // Growth follows the same rule and the same 2147483645 cap as the
                            // two-argument version.
                            var newSize = (next * 3 + 1) ushr 1
                            if (newSize <= next) {
                                newSize = 2147483645
                                if (next >= 2147483645) {
                                    throw OutOfMemoryError()
                                }
                            }
                            result = Arrays.copyOf(result, newSize)
                        } else if (!iterator.hasNext()) {
                            // The iterator yielded fewer elements than size() reported. Example:
                            // size 4 with only 3 elements gives a length-3 copy.
                            result = Arrays.copyOf(result, next)
                            return result
                        }
                        index = next
                    }
                }
            }
            return result
        }
    }

    /**
     * True only when V(receiver) is non-null and n0 of that value is also non-null. A null from V
     * short-circuits to false without calling n0.
     */
    override fun M(receiver: nk.h_2): Boolean {
        val flexibleType = V(receiver)
        return (if (flexibleType == null) null else n0(flexibleType)) != null
    }

    /**
     * Tests the value g returns for the receiver with i0; l0 follows the same pattern but uses s.
     */
    override fun P(receiver: nk.i_2): Boolean {
        return i0(g(receiver))
    }

    /**
     * A plain type test: any nk.d_2 that is not an xj.a_2 gives false.
     */
    override fun S(receiver: nk.d_2): Boolean {
        return receiver is xj.a_2
    }

    /**
     * Same null chaining as M, but through f and A: the result is false when either one gives
     * null.
     */
    override fun W(receiver: nk.h_2): Boolean {
        val simpleType = f(receiver)
        return (if (simpleType == null) null else A(simpleType)) != null
    }

    /**
     * Reads through ga_2.s on every call and caches nothing here.
     */
    override fun a(): Any? {
        return ga_2.s.a().e()
    }

    /**
     * Same chain as W, with d in place of A.
     */
    override fun k(receiver: nk.i_2): Boolean {
        val simpleType = f(receiver)
        return (if (simpleType == null) null else d(simpleType)) != null
    }

    override fun l(node: Any?): Iterable<*> {
        // The node must be a vi.b and the result of a().f() must be Iterable; otherwise the casts
        // throw ClassCastException.
        return (node as vi.b).a().f() as Iterable<*>
    }

    override fun l0(receiver: nk.i_2): Boolean {
        return s(g(receiver))
    }

    fun s0(receiver: nk.h_2): Boolean {
        // r runs only after the type test succeeds, so any argument that is not an nk.i_2 gives
        // false.
        return receiver is nk.i_2 && r(receiver)
    }

    override fun u(receiver: nk.h_2): nk.l {
        // Uses f(receiver) when it is non-null and falls back to Z(receiver) otherwise, then
        // passes the chosen nk.i_2 to g.
        val simpleType: nk.i_2? = f(receiver)
        return g(simpleType ?: Z(receiver))
    }

    // The members below delegate to the interface's default implementations.

    override fun A(type: nk.i_2): kk.l? {
        return lk.c_2.a_2.e(this, type)
    }

    override fun B(typeConstructor: nk.l, index: Int): nk.m_2 {
        return lk.c_2.a_2.q(this, typeConstructor, index)
    }

    override fun C(type: nk.i_2): Boolean {
        return lk.c_2.a_2.V(this, type)
    }

    override fun D(typeConstructor: nk.l): Int {
        return lk.c_2.a_2.c0(this, typeConstructor)
    }

    override fun E(type: nk.h_2): Boolean {
        return lk.c_2.a_2.Q(this, type)
    }

    override fun F(type: nk.i_2, index: Int): nk.k_2 {
        return lk.c_2.a_2.o(this, type, index)
    }

    override fun G(type: nk.p_2): t0 {
        return lk.c_2.a_2.w(this, type)
    }

    override fun H(type: nk.d_2): f1_2 {
        return lk.c_2.a_2.Z(this, type)
    }

    override fun I(type: nk.d_2): nk.b {
        return lk.c_2.a_2.k(this, type)
    }

    override fun J(typeConstructor: nk.l): Collection<*> {
        return lk.c_2.a_2.g0(this, typeConstructor)
    }

    override fun K(type: nk.h_2): f1_2 {
        return lk.c_2.a_2.a0(this, type)
    }

    override fun L(type: nk.h_2): nk.h_2 {
        return lk.c_2.a_2.m0(this, type)
    }

    override fun N(type: nk.i_2): nk.j_2 {
        return lk.c_2.a_2.c(this, type)
    }

    override fun O(type: nk.h_2): Int {
        return lk.c_2.a_2.b(this, type)
    }

    override fun Q(types: ArrayList<*>): f1_2 {
        return lk.c_2.a_2.E(this, types)
    }

    override fun R(argument: nk.k_2): Boolean {
        return lk.c_2.a_2.T(this, argument)
    }

    override fun T(type: nk.h_2, index: Int): nk.k_2 {
        return lk.c_2.a_2.n(this, type, index)
    }

    override fun U(type: nk.d_2): Boolean {
        return lk.c_2.a_2.S(this, type)
    }

    /**
     * V may return null, and M checks for that before calling n0.
     */
    override fun V(type: nk.h_2): kk.u_2? {
        return lk.c_2.a_2.g(this, type)
    }

    override fun X(type: nk.i_2): Boolean {
        return lk.c_2.a_2.J(this, type)
    }

    override fun Y(arguments: nk.j_2, index: Int): nk.k_2 {
        return lk.c_2.a_2.m(this, arguments, index)
    }

    /**
     * u calls Z only when f returns null for the same receiver.
     */
    override fun Z(type: nk.h_2): nk.i_2 {
        return lk.c_2.a_2.Y(this, type)
    }

    override fun a0(type: nk.i_2, typeConstructor: nk.l) {}

    override fun b(type: nk.f_2): i0_2 {
        return lk.c_2.a_2.j0(this, type)
    }

    override fun b0(type: nk.h_2): Boolean {
        return lk.c_2.a_2.B(this, type)
    }

    override fun c(type: nk.f_2): i0_2 {
        return lk.c_2.a_2.X(this, type)
    }

    override fun c0(type: nk.h_2): Boolean {
        return lk.c_2.a_2.O(this, type)
    }

    override fun d(type: nk.i_2): nk.d_2? {
        return lk.c_2.a_2.d(this, type)
    }

    override fun d0(argument: nk.k_2): Int {
        return lk.c_2.a_2.y(this, argument)
    }

    /**
     * nullable is forwarded unchanged; t0 calls this with true.
     */
    override fun e(type: nk.i_2, nullable: Boolean): i0_2 {
        return lk.c_2.a_2.l0(this, type, nullable)
    }

    override fun e0(type: nk.i_2): Set<*> {
        return lk.c_2.a_2.d0(this, type)
    }

    /**
     * The result is nullable, and W, k, u and t0 each handle a null from f before using it.
     */
    override fun f(type: nk.h_2): i0_2? {
        return lk.c_2.a_2.h(this, type)
    }

    override fun f0(argument: nk.k_2): f1_2 {
        return lk.c_2.a_2.v(this, argument)
    }

    /**
     * P, l0 and u all pass their nk.i_2 through g before the next check.
     */
    override fun g(type: nk.i_2): s0_2 {
        return lk.c_2.a_2.h0(this, type)
    }

    override fun g0(type: nk.c_2): v0_2 {
        return lk.c_2.a_2.e0(this, type)
    }

    override fun h(typeConstructor: nk.l): Boolean {
        return lk.c_2.a_2.H(this, typeConstructor)
    }

    override fun h0(parameter: nk.m_2, typeConstructor: nk.l): Boolean {
        return lk.c_2.a_2.C(this, parameter, typeConstructor)
    }

    override fun i(typeConstructor: nk.l): Boolean {
        return lk.c_2.a_2.M(this, typeConstructor)
    }

    override fun i0(typeConstructor: nk.l): Boolean {
        return lk.c_2.a_2.G(this, typeConstructor)
    }

    override fun j(typeConstructor: nk.l): Boolean {
        return lk.c_2.a_2.F(this, typeConstructor)
    }

    override fun j0(typeConstructor: nk.l, other: nk.l): Boolean {
        return lk.c_2.a_2.a(this, typeConstructor, other)
    }

    override fun k0(type: nk.i_2, other: nk.i_2): Boolean {
        return lk.c_2.a_2.D(this, type, other)
    }

    override fun m(typeConstructor: nk.l): Boolean {
        return lk.c_2.a_2.I(this, typeConstructor)
    }

    override fun n(type: nk.i_2): Boolean {
        return lk.c_2.a_2.U(this, type)
    }

    /**
     * Not an override; M applies it to the non-null value returned by V.
     */
    fun n0(type: nk.f_2): kk.q_2? {
        return lk.c_2.a_2.f(this, type)
    }

    override fun o(arguments: nk.j_2): Int {
        return lk.c_2.a_2.f0(this, arguments)
    }

    override fun p(type: nk.h_2): nk.i_2 {
        return lk.c_2.a_2.k0(this, type)
    }

    override fun q(typeConstructor: nk.l): Boolean {
        return lk.c_2.a_2.P(this, typeConstructor)
    }

    /**
     * s0 reaches this only after confirming its argument is an nk.i_2.
     */
    override fun r(type: nk.i_2): Boolean {
        return lk.c_2.a_2.N(this, type)
    }

    override fun s(typeConstructor: nk.l): Boolean {
        return lk.c_2.a_2.L(this, typeConstructor)
    }

    override fun t(type: nk.e_2): i0_2 {
        return lk.c_2.a_2.b0(this, type)
    }

    fun t0(type: nk.h_2): nk.h_2 {
        // Returns type itself when f gives null; otherwise it returns e(simpleType, true) in place
        // of the input.
        val simpleType = f(type)
        return if (simpleType != null) e(simpleType, true) else type
    }

    override fun v(type: nk.i_2): i0_2 {
        return lk.c_2.a_2.j(this, type)
    }

    override fun w(type: nk.i_2, other: nk.i_2): f1_2 {
        return lk.c_2.a_2.l(this, type, other)
    }

    override fun x(type: nk.h_2): x0_2 {
        return lk.c_2.a_2.i(this, type)
    }

    override fun y(type: nk.d_2): lk.j_2 {
        return lk.c_2.a_2.i0(this, type)
    }

    override fun z(parameter: nk.m_2): Int {
        return lk.c_2.a_2.z(this, parameter)
    }
}
