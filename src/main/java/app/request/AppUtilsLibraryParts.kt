/*
 * Gathers unrelated helpers as static members: rounding, empty checks, a plain-text check on a
 * buffer, segment lookup, hex output, JVM type-descriptor conversion in both directions, bit
 * spreading and an append to a log file. One instance serves as a neighbour source for walking
 * class supertypes, as an error reporter that throws at once, and as a factory that returns a new
 * ProviderInstance. The static members keep no state beyond the constant instances and symbols.
 * The file-level suppression lets the code use library members that would otherwise be rejected as
 * not visible.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.request

// Library code that R8 merged into AppUtils: Kotlin stdlib copies, okio buffer helpers, kotlin-reflect descriptor and
// hierarchy helpers, kotlinx.coroutines symbols, xCrash's file appender and Firebase internals.
// Nothing in the app calls it and its classes are not in the tree (the libraries themselves are
// used instead), so this file is left out of the build; AppUtils keeps the app's own code.

import android.text.TextUtils
import android.util.Log
import buffers.DataBuffer
import buffers.SegmentedBytes
import builtins.PrimitiveKind
import com.bumptech.glide.manager.r_2
import com.google.android.gms.internal.measurement.ga_2
import com.google.android.gms.internal.measurement.r5_2
import com.google.android.gms.internal.measurement.s5_2
import com.google.android.gms.internal.measurement.t5_2
import components.InstanceContainer
import components.InstanceFactory
import descriptors.CallableEntry
import descriptors.ClassEntry
import encoding.HexDigits
import flags.FlagValueSource
import graph.NeighborSource
import hierarchy.HierarchyClass
import kotlinx.coroutines.internal.Symbol
import outcome.Outcome
import primitive.JvmPrimitive
import providers.ProviderInstance
import providers.ProviderSource
import reporting.ErrorReports
import signature.SignatureType
import supertypes.SupertypeClassMapper
import java.io.EOFException
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.io.Serializable
import java.nio.channels.FileChannel

class AppUtilsLibraryParts : NeighborSource<ClassEntry>, r_2, ErrorReports.Reporter, FlagValueSource, InstanceFactory {

    companion object {
        /**
         * 读取文本文件里所有内容，并返回出来。
         */
        @JvmStatic
        fun readFileToString(file: File): String {
            return file.readText(Charsets.UTF_8)
        }

        @JvmStatic
        fun roundDoubleToInt(value: Double): Int {
            // A NaN has no integer value, so it fails fast with IllegalArgumentException instead
            // of being clamped.
            require(!value.isNaN()) { "Cannot round NaN value." }
            return when {
                // Values out of range clamp to the Int bounds: 3e9 gives Int.MAX_VALUE. Values in
                // range use Math.round, which rounds halves up: 2.5 gives 3 and -2.5 gives -2.
                value > Int.MAX_VALUE.toDouble() -> Int.MAX_VALUE
                value < Int.MIN_VALUE.toDouble() -> Int.MIN_VALUE
                else -> Math.round(value).toInt()
            }
        }

        @JvmStatic
        fun roundFloatToInt(value: Float): Int {
            require(!value.isNaN()) { "Cannot round NaN value." }
            // Math.round(Float) already saturates at the Int bounds, so only NaN needs the
            // explicit check.
            return Math.round(value)
        }

        @JvmStatic
        fun isNullOrEmpty(collection: Collection<*>?): Boolean {
            return collection == null || collection.size == 0
        }

        @JvmStatic
        fun isNotEmpty(collection: Collection<*>?): Boolean {
            return !isNullOrEmpty(collection)
        }

        @JvmField
        val FORMATTER = AppUtilsLibraryParts()

        @JvmField
        val PARSER = AppUtilsLibraryParts()

        @JvmField
        val NONE = Symbol("NONE")

        @JvmField
        val PENDING = Symbol("PENDING")

        @JvmField
        val INTERCEPTOR = AppUtilsLibraryParts()

        @JvmField
        val LOADER = AppUtilsLibraryParts()

        @JvmField
        val PROVIDER_FACTORY = AppUtilsLibraryParts()

        /**
         * 检查缓冲区开头最多 64 字节中的前 16 个码点，出现非空白的控制字符即认为不是可读文本。
         * @return 可读返回 true, 否则返回 false
         */
        @JvmStatic
        fun isPlainText(source: DataBuffer): Boolean {
            return try {
                val prefix = DataBuffer()
                // Only the first 64 bytes or fewer are copied into prefix, so the loop never reads
                // past them; an empty source leaves prefix exhausted and the method returns true.
                val byteCount = if (source.size < 64L) source.size else 64L
                source.copyTo(prefix, 0L, byteCount)
                for (i in 0 until 16) {
                    if (prefix.exhausted()) {
                        break
                    }
                    val codePoint = prefix.readUtf8CodePoint()
                    if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                        return false
                    }
                }
                true
            } catch (_: EOFException) {
                false
            }
        }

        /**
         * Returns the index of the segment that contains `pos`.
         */
        @JvmStatic
        fun findSegment(segment: SegmentedBytes, pos: Int): Int {
            // The search compares directory values with pos + 1, not pos. With directory values 3
            // and 7 and pos 3, the target is 4: mid 0 holds 3, so lo becomes 1; mid 1 holds 7, so
            // hi becomes 0; the result is 1.
            val lastSegmentOffset = pos + 1
            var lo = 0
            // The first segments.size directory entries must be in ascending order for the halving
            // search to hold.
            var hi = segment.segments.size - 1
            while (lo <= hi) {
                val mid = (lo + hi).ushr(1)
                val midValue = segment.directory[mid]

                when {
                    midValue < lastSegmentOffset -> lo = mid + 1
                    midValue > lastSegmentOffset -> hi = mid - 1
                    else -> return mid
                }
            }
            return if (lo < 0) lo.inv() else lo
        }

        @JvmStatic
        fun byteToHex(value: Byte): String {
            val chars = CharArray(2)
            // The sign extension of a negative byte is masked off by 0xf, so both indices stay in
            // 0..15; byte -1 uses index 15 twice.
            chars[0] = HexDigits.CHARS[value.toInt().shr(4) and 0xf]
            chars[1] = HexDigits.CHARS[value.toInt() and 0xf]
            return String(chars)
        }

        @JvmStatic
        fun typeToDescriptor(type: SignatureType): String = when (type) {
            is SignatureType.ArrayType -> "[" + typeToDescriptor(type.elementType)
            is SignatureType.PrimitiveType -> type.primitive?.getDesc() ?: "V"
            is SignatureType.ObjectType -> "L${type.internalName};"
        }

        @JvmStatic
        fun wrapForSerialization(supplier: r5_2): r5_2 {
            return when {
                // Values that are already t5_2 or s5_2 are returned as they are, so wrapping twice
                // never nests.
                supplier is t5_2 || supplier is s5_2 -> supplier
                supplier is Serializable -> s5_2(supplier)
                else -> t5_2(supplier)
            }
        }

        @JvmStatic
        fun combineHash(i: Int, value: String): Int {
            return androidx.fragment.app.l.a(value, i, 31)
        }

        /**
         * 将 text 内容追加到 filepath 文件上(filepath 文件不存在会新建)。
         *
         * @param filePath 要写入的文件路径
         * @param logName  会在头部插入一行记录
         * @param log      追加到 filepath 上的内容
         */
        @JvmStatic
        fun appendTextToFile(filePath: String?, logName: String?, log: String?) {
            // A missing path, a missing name or a null log writes nothing; an empty log is still
            // written.
            if (TextUtils.isEmpty(filePath) || TextUtils.isEmpty(logName) || log == null) {
                return
            }
            val content = "\n\n$logName:\n$log\n\n"
            var raf: RandomAccessFile? = null
            try {
                // Mode "rws" writes content and metadata through to storage on every write; the
                // file is created if it does not exist.
                raf = RandomAccessFile(filePath, "rws")
                // 跳过文件尾部的 0 字节后再追加
                val len = if (raf.length() <= 0L) 0L else seekReversely(raf)
                raf.seek(len)
                raf.write(content.toByteArray(charset("UTF-8")))
            } catch (e: Exception) {
                // I/O failures are only logged, so callers never see an exception from this
                // method.
                Log.e("xcrash", "FileManager appendText failed", e)
            } finally {
                if (raf != null) {
                    try {
                        raf.close()
                    } catch (e: Exception) {
                        // ignore
                    }
                }
            }
        }

        /**
         * 从文件的尾部倒序查找，返回最后一个非 0 字节后的位置。
         */
        @Throws(IOException::class)
        private fun seekReversely(raf: RandomAccessFile): Long {
            // The whole file is mapped read-only so the backward scan can read single bytes
            // without extra read calls.
            val fileLength = raf.channel.map(
                FileChannel.MapMode.READ_ONLY, 0, raf.length()
            )
            var pos = raf.length()
            // A file of nothing but zero bytes gives 0, so the append then starts at the beginning
            // of the file.
            while (pos > 0) {
                if (fileLength[pos.toInt() - 1].toInt() != 0x00) break
                pos--
            }
            return pos
        }

        @JvmStatic
        fun regionMatches(aOffset: Int, bOffset: Int, byteCount: Int, a: ByteArray, b: ByteArray): Boolean {
            // No bounds are checked here; each range must lie inside its array or the loop throws.
            // A byteCount of 0 gives true.
            for (index in 0 until byteCount) {
                if (a[index + aOffset] != b[index + bOffset]) {
                    return false
                }
            }
            return true
        }

        @JvmStatic
        fun toFailure(exception: Throwable): Outcome.Failure {
            return Outcome.Failure(exception)
        }

        /**
         * 将单字符种字符串表示的类型描述转换为类型.
         * @param representation 字符串类型表示
         * @return 类型描述对应的类型.
         */
        @JvmStatic
        fun parseTypeDescriptor(representation: String): SignatureType {
            // An empty string throws StringIndexOutOfBoundsException here.
            val ch = representation[0]
            // A primitive is matched on the first character of its descriptor before the 'V', '['
            // and 'L' cases are tried.
            val type = JvmPrimitive.values().firstOrNull { primitiveType ->
                primitiveType.getDesc()[0] == ch
            }

            return when {
                type != null -> SignatureType.PrimitiveType(type)
                ch == 'V' -> SignatureType.PrimitiveType(null)
                // Each leading "[" recurses on the rest, so "[Ljava/lang/String;" gives an array
                // of ObjectType("java/lang/String").
                ch == '[' -> SignatureType.ArrayType(parseTypeDescriptor(representation.substring(1)))
                ch == 'L' && representation.isNotEmpty() && representation[representation.indexOfLast { true }] == ';' -> SignatureType.ObjectType(
                    representation.substring(
                        1,
                        representation.length - 1
                    )
                )

                else -> SignatureType.ObjectType(representation.substring(1, representation.length - 1))
            }
        }

        /**
         * 将 bits 的各位交错展开，结果分两部分写入 x[index] 和 x[index + 1]。
         */
        @JvmStatic
        fun spreadBits(x: LongArray, index: Int, bits: Long) {
            // Five delta-swap rounds follow, with group widths 16, 8, 4, 2 and 1. In each round,
            // the mask picks the groups that trade places with their neighbours.
            var swap = ((bits ushr 16) xor bits) and 0x00000000FFFF0000L
            var value = bits xor (swap xor (swap shl 16))
            swap = ((value ushr 8) xor value) and 0x0000FF000000FF00L
            value = value xor (swap xor (swap shl 8))
            swap = ((value ushr 4) xor value) and 0x00F000F000F000F0L
            value = value xor (swap xor (swap shl 4))
            swap = ((value ushr 2) xor value) and 0x0C0C0C0C0C0C0C0CL
            value = value xor (swap xor (swap shl 2))
            swap = ((value ushr 1) xor value) and 0x2222222222222222L
            value = value xor (swap xor (swap shl 1))
            // -0x5555555555555556L == 0xAAAAAAAAAAAAAAAA
            x[index + 0] = value and -0x5555555555555556L
            // The shift left by one moves the other alternate bits under the same mask, so both
            // words keep their bits in the same positions.
            x[index + 1] = (value shl 1) and -0x5555555555555556L
        }

        @JvmStatic
        fun throwOnFailure(value: Any?) {
            // Any value that is not an Outcome.Failure passes through without effect.
            if (value is Outcome.Failure) {
                throw value.exception
            }
        }

        /**
         * Checks that `offset` and `count` are valid within an array of size `arraySize`,
         * throwing [ArrayIndexOutOfBoundsException] otherwise.
         */
        @JvmStatic
        fun checkOffsetAndCount(arraySize: Long, offset: Long, byteCount: Long) {
            // With infix or before the comparison, (offset or byteCount) is negative exactly when
            // either value is negative. The subtraction form also avoids overflow: size 10, offset
            // 4, count 7 fails because 6 < 7.
            if (offset or byteCount < 0 || offset > arraySize || arraySize - offset < byteCount) {
                throw ArrayIndexOutOfBoundsException("size=$arraySize offset=$offset byteCount=$byteCount")
            }
        }
    }

    fun createClassType(internalName: String): SignatureType.ObjectType {
        return SignatureType.ObjectType(internalName)
    }

    /**
     * The when covers all eight PrimitiveKind values, so there is no else branch.
     */
    fun primitiveToType(primitive: PrimitiveKind): SignatureType.PrimitiveType = when (primitive) {
        PrimitiveKind.BOOLEAN -> SignatureType.BOOLEAN
        PrimitiveKind.CHAR -> SignatureType.CHAR
        PrimitiveKind.BYTE -> SignatureType.BYTE
        PrimitiveKind.SHORT -> SignatureType.SHORT
        PrimitiveKind.INT -> SignatureType.INT
        PrimitiveKind.FLOAT -> SignatureType.FLOAT
        PrimitiveKind.LONG -> SignatureType.LONG
        PrimitiveKind.DOUBLE -> SignatureType.DOUBLE
    }

    fun toDescriptor(type: Any): String {
        // Any argument that is not a SignatureType throws ClassCastException.
        return typeToDescriptor(type as SignatureType)
    }

    override fun a(): Any? {
        return ga_2.s.a().a()
    }

    override fun reportIncompleteHierarchy(
        descriptor: HierarchyClass,
        unresolvedClasses: ArrayList<String>,
    ) {
        // A hierarchy with unresolved classes is reported by throwing, so the lookup that found it
        // stops rather than carrying on.
        throw IllegalStateException("Incomplete hierarchy for class ${descriptor.getName()}, unresolved classes $unresolvedClasses")
    }

    override fun reportCannotInferVisibility(descriptor: CallableEntry) {
        throw IllegalStateException("Cannot infer visibility for $descriptor")
    }

    override fun getNeighbors(current: ClassEntry): Iterable<ClassEntry> {
        val supertypes = current.getTypeConstructor().getSupertypes()

        // The sequence is lazy: supertypes are mapped only while the result is iterated, and those
        // the mapper turns into null are dropped.
        return supertypes
            .asSequence()
            .mapNotNull(SupertypeClassMapper.INSTANCE)
            .asIterable()
    }

    fun javaClassType(): SignatureType.ObjectType {
        return SignatureType.ObjectType("java/lang/Class")
    }

    override fun create(container: InstanceContainer): Any {
        // The looked-up ProviderSource is not kept; each call returns a new ProviderInstance.
        container.get(ProviderSource::class.java)
        return ProviderInstance()
    }
}
