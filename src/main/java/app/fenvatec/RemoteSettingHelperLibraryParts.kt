/*
 * Static helpers, plus three interface overrides, that serve reflection, networking and coroutine
 * code. The descriptor helpers gather package fragments from a provider and use
 * JavaToKotlinClassMap to map Java class names and read-only collection classes to Kotlin
 * built-ins. toCanonicalHost normalizes a host name: it calls decodeIpv6 for IPv6 literals and
 * writes the compressed text into an okio Buffer. The coroutine helpers create scopes, rethrow
 * with suppressed causes, cancel with a cause and wrap suspend blocks into continuations. The
 * overrides trim repeating stack frames, read a value from a supplier and create a new concurrent
 * map.
 */
package app.fenvatec

import builtins.KotlinBuiltIns
import calls.Caller
import channels.CallbackScope
import com.google.android.gms.internal.measurement.MeasurementFeature
import com.module.data.error.RequestFailedException
import concurrent.Task
import concurrent.TaskQueue
import concurrent.TaskRunner
import crash.StackTraceTrimmer
import descriptors.ClassDescriptor
import descriptors.PackageFragmentProvider
import descriptors.PackageFragmentProviderOptimized
import factory.ObjectFactory
import flags.FlagSupplier
import httputil.HttpUtil
import kotlinx.coroutines.Job
import kotlinx.coroutines.JobImpl
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.internal.ContextScope
import names.FqName
import platform.JavaToKotlinClassMap
import resolve.DescriptorUtils
import resolveutil.DescriptorBuiltIns
import okio.Buffer
import java.net.IDN
import java.net.InetAddress
import java.util.AbstractCollection
import java.util.Arrays
import java.util.Locale
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.BaseContinuationImpl
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl

// R8 merged these library helpers (kotlin-reflect, okhttp, coroutines, measurement) into
// RemoteSettingHelper; they are not the app's code and stay out of the build.

        @JvmStatic
        fun packageFragments(provider: PackageFragmentProvider, fqName: FqName): ArrayList<Any?> {
            // Builds a new list through collectPackageFragments, so both kinds of provider are
            // handled in one place.
            val list = ArrayList<Any?>()
            collectPackageFragments(provider, fqName, list)
            return list
        }

        /**
         * An optimized provider fills list itself; any other provider returns a collection that
         * addAll appends after whatever list already held.
         */
        @JvmStatic
        fun collectPackageFragments(provider: PackageFragmentProvider, fqName: FqName, list: ArrayList<Any?>) {
            if (provider is PackageFragmentProviderOptimized) {
                provider.collectPackageFragments(fqName, list)
            } else {
                list.addAll(provider.getPackageFragments(fqName) as Collection<Any?>)
            }
        }

        /**
         * An optimized provider answers directly; otherwise every fragment is collected only to
         * test whether the list is empty.
         */
        @JvmStatic
        fun isEmpty(provider: PackageFragmentProvider, fqName: FqName): Boolean {
            return if (provider is PackageFragmentProviderOptimized) {
                provider.isEmpty(fqName)
            } else {
                packageFragments(provider, fqName).isEmpty()
            }
        }

        /**
         * A list with 0 elements becomes the shared empty list and one with 1 element a
         * single-element list, both read-only; a list with 2 or more elements has its spare
         * capacity trimmed and is returned as the same list.
         */
        @JvmStatic
        fun <T> compact(list: ArrayList<T>): List<T> {
            return when (list.size) {
                0 -> emptyList()
                1 -> listOf(list.first())
                else -> list.apply { trimToSize() }
            }
        }

        /**
         * Maps a read-only collection class to its mutable built-in by fully qualified name, for
         * example kotlin.collections.List to kotlin.collections.MutableList; a class with no entry
         * in readOnlyToMutable throws IllegalArgumentException.
         */
        @JvmStatic
        fun convertReadOnlyToMutable(readOnly: ClassDescriptor): ClassDescriptor {
            val readOnlyFqName = DescriptorUtils.getFqName(readOnly)
            val mutableFqName = JavaToKotlinClassMap.readOnlyToMutable[readOnlyFqName]
                ?: throw IllegalArgumentException("Given class $readOnly is not a read-only collection")
            return DescriptorBuiltIns.getBuiltIns(readOnly).getBuiltInClassByFqName(mutableFqName)
        }

        /**
         * True only when the class's fully qualified name is a key of mutableToReadOnly, that is,
         * when it is one of the mutable collection built-ins.
         */
        @JvmStatic
        fun isMutable(mutable: ClassDescriptor): Boolean {
            val fqName = DescriptorUtils.getFqName(mutable)
            return JavaToKotlinClassMap.mutableToReadOnly.containsKey(fqName)
        }

        /**
         * Looks up the Kotlin class id for a Java name, such as java.lang.String to kotlin.String,
         * and resolves it in builtIns; a Java name with no mapping gives null.
         */
        @JvmStatic
        fun mapJavaToKotlin(mapper: FenvaTecHelper, fqName: FqName, builtIns: KotlinBuiltIns): ClassDescriptor? {
            val classId = JavaToKotlinClassMap.mapJavaToKotlin(fqName)
            return if (classId != null) builtIns.getBuiltInClassByFqName(classId.asSingleFqName()) else null
        }

        /**
         * The arity is the number of parameter types the caller declares.
         */
        @JvmStatic
        fun arity(caller: Caller): Int {
            return caller.parameterTypes.size
        }

        /**
         * Rethrows VirtualMachineError (such as OutOfMemoryError), ThreadDeath and LinkageError;
         * for any other throwable it returns normally, so the caller can handle it.
         */
        @JvmStatic
        fun throwIfFatal(e: Throwable) {
            if (e is VirtualMachineError) {
                throw e
            }
            if (e is ThreadDeath) {
                throw e
            }
            if (e is LinkageError) {
                throw e
            }
        }

        /**
         * Returns null for a host that cannot be used. Text that contains a colon is taken as an
         * IPv6 literal. Anything else goes through IDN.toASCII and is lowercased with Locale.US,
         * so the result does not depend on the device locale.
         */
        @JvmStatic
        fun toCanonicalHost(host: String): String? {
            if (host.contains(":")) {
                // IPv6 literal, optionally wrapped in square brackets.
                val inetAddress = (if (host.startsWith("[") && host.endsWith("]")) {
                    decodeIpv6(1, host.length - 1, host)
                } else {
                    decodeIpv6(0, host.length, host)
                }) ?: return null
                val address = inetAddress.address
                // A 16-byte address is printed in its shortest form. For example, 1:0:0:0:0:0:0:1
                // has a zero run at offset 2 with length 12, so it becomes "1::1".
                if (address.size == 16) {
                    // Find the longest run of at least two zero groups to collapse into "::".
                    var longestRunOffset = -1
                    var longestRunLength = 0
                    var i = 0
                    while (i < address.size) {
                        val runStart = i
                        while (i < 16 && address[i].toInt() == 0 && address[i + 1].toInt() == 0) {
                            i += 2
                        }
                        val runLength = i - runStart
                        // A run of at least 4 bytes is two or more groups, so a single zero group
                        // is still printed as 0; because the test is a strict greater-than, the
                        // first of two equal runs wins.
                        if (runLength > longestRunLength && runLength >= 4) {
                            longestRunOffset = runStart
                            longestRunLength = runLength
                        }
                        i += 2
                    }
                    val result = Buffer()
                    i = 0
                    while (i < address.size) {
                        if (i == longestRunOffset) {
                            result.writeByte(':'.code)
                            i += longestRunLength
                            // A run that ends the address needs a second colon, so that "1::" is
                            // printed and not "1:".
                            if (i == 16) {
                                result.writeByte(':'.code)
                            }
                            continue
                        }
                        if (i > 0) {
                            result.writeByte(':'.code)
                        }
                        // Two bytes form one 16-bit group, masked with 0xff so that negative bytes
                        // do not sign-extend; the group is then printed in hex without leading
                        // zeros, so 0x00ab prints as "ab".
                        val group = (address[i].toInt() and 0xff) shl 8 or (address[i + 1].toInt() and 0xff)
                        result.writeHexadecimalUnsignedLong(group.toLong())
                        i += 2
                    }
                    return result.readUtf8()
                }
                // InetAddress.getByAddress returns an IPv4-mapped address as an Inet4Address, so
                // its 4-byte form is returned in dotted notation; any other length throws
                // AssertionError.
                if (address.size != 4) {
                    throw AssertionError("Invalid IPv6 address: '$host'")
                }
                return inetAddress.hostAddress
            }
            return try {
                val result = IDN.toASCII(host).lowercase(Locale.US)
                if (result.isEmpty()) {
                    return null
                }
                // The ASCII result is rejected if it still holds a control character, DEL or
                // higher, a space, or any character of the listed set.
                var containsInvalid = false
                for (c in result) {
                    if (c <= '\u001f' || c >= '\u007f' || " #%/:?@[\\]".indexOf(c, 0, false) != -1) {
                        containsInvalid = true
                        break
                    }
                }
                if (containsInvalid) null else result
            } catch (e: IllegalArgumentException) {
                null
            }
        }

        /**
         * Parses input from pos to limit into 16 bytes. b is the next byte to write, compress is
         * the byte index of the "::" gap (-1 until one is seen), and groupOffset is where the
         * current group's digits start. Malformed input gives null and never throws.
         */
        @JvmStatic
        fun decodeIpv6(pos: Int, limit: Int, input: String): InetAddress? {
            val address = ByteArray(16)
            var b = 0
            var compress = -1
            var groupOffset = -1
            var i = pos
            while (i < limit) {
                // More text after eight groups means there are too many groups.
                if (b == 16) {
                    return null
                }
                if (i + 2 <= limit && input.startsWith("::", i)) {
                    // Only one "::" compression is allowed.
                    if (compress != -1) {
                        return null
                    }
                    // The "::" itself stands for at least one group, so b moves on by 2 before
                    // compress is recorded; a trailing "::" ends the parse.
                    b += 2
                    compress = b
                    if (i + 2 == limit) {
                        break
                    }
                    groupOffset = i + 2
                } else {
                    // Each group after the first must follow a single colon; a dot there instead
                    // means the group just read was the first octet of an IPv4 suffix.
                    if (b != 0) {
                        if (!input.startsWith(":", i)) {
                            if (input.startsWith(".", i)) {
                                // Rewind to the previous group and read the rest as an IPv4 suffix.
                                val addressOffset = b - 2
                                var byteIndex = addressOffset
                                var digitOffset = groupOffset
                                var decoded = false
                                while (true) {
                                    if (digitOffset < limit) {
                                        if (byteIndex == 16) {
                                            break
                                        }
                                        if (byteIndex != addressOffset) {
                                            if (input[digitOffset] != '.') {
                                                break
                                            }
                                            digitOffset++
                                        }
                                        var value = 0
                                        var end = digitOffset
                                        var invalid = false
                                        while (end < limit) {
                                            val c = input[end]
                                            if (c < '0' || c > '9') {
                                                break
                                            }
                                            // Leading zeros are not allowed.
                                            if (value == 0 && digitOffset != end) {
                                                invalid = true
                                                break
                                            }
                                            value = value * 10 + c.code - '0'.code
                                            if (value > 255) {
                                                invalid = true
                                                break
                                            }
                                            end++
                                        }
                                        if (invalid || end - digitOffset == 0) {
                                            break
                                        }
                                        address[byteIndex++] = value.toByte()
                                        digitOffset = end
                                    } else {
                                        // decoded is true only when exactly four octets were read
                                        // by the time the text runs out, so the IPv4 part must end
                                        // the input.
                                        decoded = byteIndex == addressOffset + 4
                                        break
                                    }
                                }
                                if (!decoded) {
                                    return null
                                }
                                // The hex group already moved b on by 2, so 2 more covers the 4
                                // IPv4 bytes, and the loop ends.
                                b += 2
                                break
                            }
                            return null
                        }
                        i++
                    }
                    groupOffset = i
                }
                // Reads up to the first non-hex character; one to four hex digits make a group,
                // while none or more than four make the input invalid.
                i = groupOffset
                var value = 0
                while (i < limit) {
                    val hexDigit = HttpUtil.parseHexDigit(input[i])
                    if (hexDigit == -1) {
                        break
                    }
                    value = (value shl 4) + hexDigit
                    i++
                }
                val groupLength = i - groupOffset
                if (groupLength == 0 || groupLength > 4) {
                    return null
                }
                // Stores the group big-endian: the value 0x1234 writes 0x12 and then 0x34.
                address[b++] = (value ushr 8 and 0xff).toByte()
                address[b++] = (value and 0xff).toByte()
            }
            if (b != 16) {
                if (compress == -1) {
                    return null
                }
                val compressedLength = b - compress
                System.arraycopy(address, compress, address, 16 - compressedLength, compressedLength)
                Arrays.fill(address, compress, 16 - b + compress, 0.toByte())
            }
            return InetAddress.getByAddress(address)
        }

        /**
         * A context without a Job gets a new one, so the scope can be cancelled; a context that
         * already has a Job is used as it is.
         */
        @JvmStatic
        fun createScope(context: CoroutineContext): ContextScope {
            return ContextScope(if (context[Job] == null) context + JobImpl(null) else context)
        }

        /**
         * Runs action with the upstream cause. If the action throws, cause is added to that
         * exception as suppressed so that neither is lost; this is skipped when cause is null or
         * is the same exception, since a throwable cannot suppress itself.
         */
        @JvmStatic
        suspend fun invokeSafely(
            collector: FlowCollector<Any?>,
            action: suspend FlowCollector<Any?>.(Throwable?) -> Unit,
            cause: Throwable?
        ) {
            try {
                collector.action(cause)
            } catch (e: Throwable) {
                if (cause !== null && cause !== e) {
                    e.addSuppressed(cause)
                }
                throw e
            }
        }

        /**
         * Logs at FINE level as "<queue> <message padded to 22 chars>: <task>", so the task names
         * line up in one column.
         */
        @JvmStatic
        fun log(task: Task, queue: TaskQueue, message: String) {
            val logger = TaskRunner.logger
            logger.fine(queue.name + " " + String.format("%-22s", message) + ": " + task.name)
        }

        /**
         * Cancels the scope's Job with a CancellationException whose cause is the failed request;
         * a scope without a Job throws IllegalStateException.
         */
        @JvmStatic
        fun cancel(scope: CallbackScope, message: String, cause: RequestFailedException) {
            val exception = CancellationException(message)
            exception.initCause(cause)
            val job = scope.coroutineContext[Job]
                ?: throw IllegalStateException("Scope cannot be cancelled because it does not have a job: $scope")
            job.cancel(exception)
        }

        /**
         * Turns block into a continuation that has not started yet, without interception. A
         * compiled suspend lambda (a BaseContinuationImpl) creates its own. Any other block is
         * wrapped in an object whose first resume (label 0) runs the block with receiver and whose
         * later resume only returns the result. An empty context gets the restricted kind of
         * continuation; any other context gets the general kind.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun createCoroutineUnintercepted(
            receiver: Any?,
            completion: Continuation<Any?>,
            block: suspend Any?.() -> Any?
        ): Continuation<Unit> {
            if (block is BaseContinuationImpl) {
                return block.create(receiver, completion)
            }
            val context = completion.context
            return if (context === EmptyCoroutineContext) {
                object : RestrictedContinuationImpl(completion) {
                    private var label = 0

                    override fun invokeSuspend(result: Result<Any?>): Any? {
                        if (label == 0) {
                            label = 1
                            // A failure passed to the first resume is thrown before the block
                            // runs.
                            result.getOrThrow()
                            return (block as Function2<Any?, Continuation<Any?>, Any?>).invoke(receiver, this)
                        }
                        return result.getOrThrow()
                    }
                } as Continuation<Unit>
            } else {
                object : ContinuationImpl(completion, context) {
                    private var label = 0

                    override fun invokeSuspend(result: Result<Any?>): Any? {
                        if (label == 0) {
                            label = 1
                            result.getOrThrow()
                            return (block as Function2<Any?, Continuation<Any?>, Any?>).invoke(receiver, this)
                        }
                        return result.getOrThrow()
                    }
                } as Continuation<Unit>
            }
        }

        /**
         * Only a ContinuationImpl can be routed through its context's interceptor; any other
         * continuation is returned unchanged.
         */
        @JvmStatic
        fun intercepted(continuation: Continuation<Any?>): Continuation<Any?> {
            return (continuation as? ContinuationImpl)?.intercepted() ?: continuation
        }

        /**
         * Rounds to the nearest µs, ms or s, with halves rounded away from zero, and pads the text
         * to width 6. The "s" unit carries a trailing space to match the two-letter units. For
         * example, 1,500,000 ns gives (1500000 + 500000) / 1000000 = 2, shown as "  2 ms"; 999,500
         * ns already counts as 1 ms.
         */
        @JvmStatic
        fun formatDuration(ns: Long): String {
            val text = when {
                ns <= -999500000 -> "${(ns - 500000000) / 1000000000} s "
                ns <= -999500 -> "${(ns - 500000) / 1000000} ms"
                ns <= 0L -> "${(ns - 500) / 1000} \u00b5s"
                ns < 999500 -> "${(ns + 500) / 1000} \u00b5s"
                ns < 999500000 -> "${(ns + 500000) / 1000000} ms"
                else -> "${(ns + 500000000) / 1000000000} s "
            }
            return String.format("%6s", text)
        }

        @JvmStatic
        fun addIfNotNull(element: Any?, collection: AbstractCollection<Any?>) {
            // A null element is skipped.
            if (element != null) {
                collection.add(element)
            }
        }

        /**
         * A toIndex equal to size passes because the end index is exclusive; only a larger value
         * throws.
         */
        @JvmStatic
        fun checkToIndex(toIndex: Int, size: Int) {
            if (toIndex > size) {
                throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
            }
        }

    /**
     * Reads the current value from MeasurementFeature's supplier on each call.
     */
    override fun get(): Any? {
        return MeasurementFeature.supplier.get().value()
    }

    /**
     * Collapses a block of frames that repeats right after itself: up to 10 occurrences in a row
     * are kept, and the rest are dropped. For example, 40 frames made of A B repeated 20 times
     * keep the first A B plus 9 copies, 20 frames in all.
     */
    override fun trim(elements: Array<StackTraceElement>): Array<StackTraceElement> {
        val lastIndexes = HashMap<StackTraceElement, Int>()
        val trimmed = arrayOfNulls<StackTraceElement>(elements.size)
        var repeatCount = 1
        var trimmedSize = 0
        var i = 0
        while (i < elements.size) {
            val element = elements[i]
            val previousIndex = lastIndexes[element]
            var lastIndex = i
            // A sequence repeats when the elements since the previous occurrence appear again right after.
            var isRepeat = false
            var length = 0
            // lastIndexes holds where each frame was last seen. The distance to that index is the
            // length of the candidate block, which counts as a repeat only if the next length
            // frames equal those starting at previousIndex.
            if (previousIndex != null) {
                length = i - previousIndex
                if (i + length <= elements.size) {
                    isRepeat = true
                    for (offset in 0 until length) {
                        if (elements[previousIndex + offset] != elements[i + offset]) {
                            isRepeat = false
                            break
                        }
                    }
                }
            }
            if (isRepeat) {
                if (repeatCount < 10) {
                    System.arraycopy(elements, i, trimmed, trimmedSize, length)
                    trimmedSize += length
                    repeatCount++
                }
                // A repeated block is skipped as a whole, whether it was copied or dropped.
                lastIndex = length - 1 + i
            } else {
                // A frame that starts no repeat is kept and resets the count, so a later run of
                // repeats is counted from 1 again.
                trimmed[trimmedSize] = elements[i]
                trimmedSize++
                repeatCount = 1
            }
            lastIndexes[element] = i
            i = lastIndex + 1
        }
        // When no frame was dropped, the original array is returned and the copy is discarded.
        val result = arrayOfNulls<StackTraceElement>(trimmedSize)
        System.arraycopy(trimmed, 0, result, 0, trimmedSize)
        @Suppress("UNCHECKED_CAST")
        return if (trimmedSize < elements.size) result as Array<StackTraceElement> else elements
    }

    /**
     * Each call creates a new, empty ConcurrentHashMap.
     */
    override fun create(): Any {
        return ConcurrentHashMap<Any, Any>()
    }
