/*
 * Holds small stateless helpers: collection builders and singleton views, range and progression
 * helpers, reflection support for annotation proxies and inline-class callers, two callback-driven
 * array routines, argument checks, file writing and URL-safe encoding. Each helper works only on
 * its arguments, except get, which reads its value from elsewhere. As an object factory, create
 * hands out a new TreeMap on every call.
 */
package app.util

// Library code that R8 merged into AppUtils: Kotlin stdlib and kotlin-reflect internals (inline
// class callers, annotation proxies, collection builders), Firebase measurement internals and
// Base64 helpers. Nothing in the app calls it and its classes are not in the tree (the libraries
// themselves are used instead), so this file is left out of the build; AppUtils keeps the app's
// own code.

import binary.BinaryClass
import binary.BinaryClassFinder
import builders.MutableListBuilder
import builders.MutableSetBuilder
import calls.AnnotationComparator
import calls.AnnotationDescription
import calls.AnnotationInvocationHandler
import calls.AnnotationValuesHash
import calls.BoundMemberCaller
import calls.InlineClassMemberCaller
import calls.MemberCaller
import util.ByteCodec
import collections.VarargArrayCollection
import com.google.android.gms.internal.measurement.ga_2
import com.google.android.gms.internal.measurement.i_2
import com.google.android.gms.internal.measurement.n_2
import com.google.android.gms.internal.measurement.o_2
import com.google.android.gms.internal.measurement.s4_2
import com.google.android.gms.internal.measurement.v3_2
import descriptors.CallableDeclaration
import descriptors.CallableMemberDeclaration
import descriptors.ClassDeclaration
import descriptors.ConstructorDeclaration
import descriptors.Declaration
import descriptors.PropertyDeclaration
import inlineclass.InlineClassChecks
import names.ClassIdentifier
import platform.PlatformSupport
import reflection.JavaClassResolver
import reflection.ReflectionError
import resolve.ClassIdResolver
import types.ReflectType
import java.io.FileOutputStream
import java.io.IOException
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import java.nio.charset.Charset
import java.util.Arrays
import java.util.Collections
import java.util.TreeMap

object AppUtilsLibraryParts : ObjectFactory, ValueSupplier {

    /**
     * Keeps the receiver's direction and replaces only the step size: (10 downTo 1).withStep(3)
     * yields 10, 7, 4, 1, because the sign of the old step is reapplied to 3. A step of zero or
     * less throws.
     */
    fun IntProgression.withStep(step: Int): IntProgression {
        require(step > 0)   {"Step must be positive, was: $step."}
        return IntProgression.fromClosedRange(first, last, if (this.step > 0) step else -step )
    }

    /**
     * Sizes 0 and 1 map to shared empty and singleton lists; larger lists are returned as they
     * are, not copied.
     */
    fun List<Any>.simplifyList():List<Any>{
        return when(this.size){
            0-> emptyList()
            1 ->singletonListOf(this[0])
            else -> this
        }
    }

    /**
     * An empty vararg gives a fresh empty list; otherwise the elements are wrapped and copied by
     * the ArrayList constructor, so later changes do not touch the array.
     */
    fun toArrayList(vararg elements: Any?): ArrayList<Any?> =
        if (elements.isEmpty()) ArrayList() else ArrayList(VarargArrayCollection(elements, true))

    /**
     * Goes from the type to its declaration, so any type whose declaration is not an inline class
     * yields null.
     */
    fun ReflectType.toInlineClass(): Class<*>? = typeConstructor.declaration.toInlineClass()

    /**
     * Anything other than an inline class declaration gives null, but an inline class whose Java
     * class cannot be resolved throws ReflectionError with its name and class id.
     */
    fun Declaration?.toInlineClass(): Class<*>? {
        if (this !is ClassDeclaration || !InlineClassChecks.isInlineClass(this)) {
            return null
        }
        return JavaClassResolver.toJavaClass(this)
            ?: throw ReflectionError("Class object for the class " + name + " cannot be found (classId=" + ClassIdResolver.classIdOf(this) + ")")
    }

    /**
     * The false argument loads the class without initialising it; only ClassNotFoundException
     * becomes null, and other errors still propagate.
     */
    fun ClassLoader.loadClassOrNull(fqName: String): Class<*>? =
        try {
            Class.forName(fqName, false, this)
        } catch (e: ClassNotFoundException) {
            null
        }

    /**
     * Half-open range: 1 untilRange 4 is 1..3. For Int.MIN_VALUE, to - 1 would wrap to
     * Int.MAX_VALUE, so the empty range is returned instead.
     */
    infix fun Int.untilRange(to: Int): IntRange {
        return if (to <= Int.MIN_VALUE) IntRange.EMPTY else this..(to - 1)
    }

    /**
     * For each index where array.D(index) is true, callback gets the element, the index as a
     * Double and the array. A result whose h() equals stopValue ends the walk and returns what is
     * built so far. When keepValue is non-null and h() differs from it, the index is skipped.
     * Otherwise the callback's value is stored at the same index, so kept entries keep their
     * positions.
     */
    fun filterArray(
        array: com.google.android.gms.internal.measurement.e_2,
        scope: v3_2,
        callback: n_2,
        stopValue: Boolean?,
        keepValue: Boolean?
    ): com.google.android.gms.internal.measurement.e_2 {
        val result = com.google.android.gms.internal.measurement.e_2()
        val iterator = array.z()
        while (iterator.hasNext()) {
            val index = iterator.next() as Int
            if (array.D(index)) {
                val value = callback.a(
                    scope,
                    Arrays.asList<o_2>(array.x(index), com.google.android.gms.internal.measurement.h_2(index.toDouble()), array)
                )
                if (value.h().equals(stopValue)) {
                    return result
                }
                if (keepValue != null && !value.h().equals(keepValue)) {
                    continue
                }
                result.C(index, value)
            }
        }
        return result
    }

    fun reduceArray(
        array: com.google.android.gms.internal.measurement.e_2,
        scope: v3_2,
        args: ArrayList<o_2>,
        fromStart: Boolean
    ): o_2? {
        s4_2.i("reduce", 1, args)
        s4_2.j("reduce", 2, args)
        val callback = scope.b(args[0])
        // Rejects a first argument that does not evaluate to an i_2, with
        // IllegalArgumentException.
        if (callback !is i_2) {
            throw IllegalArgumentException("Callback should be a method")
        }
        // With a second argument, that argument is the initial value; with none, an empty array
        // throws and the first visited element becomes the accumulator below.
        var accumulator: o_2?
        if (args.size == 2) {
            accumulator = scope.b(args[1])
            if (accumulator is com.google.android.gms.internal.measurement.g_2) {
                throw IllegalArgumentException("Failed to parse initial value")
            }
        } else {
            if (array.u() == 0) {
                throw IllegalStateException("Empty array with no initial value error")
            }
            accumulator = null
        }
        val length = array.u()
        // Sets up the walk: forward runs 0 up to length - 1, backward runs length - 1 down to 0;
        // for length 3 backward, index starts at 2, end is 0 and direction is -1.
        var index = if (fromStart) 0 else length - 1
        val end = if (fromStart) length - 1 else 0
        val direction = if (fromStart) 1 else -1
        if (accumulator == null) {
            accumulator = array.x(index)
            index += direction
        }
        // The loop runs until index passes end in either direction: forward with end 2, index 3
        // gives (2 - 3) * 1 = -1 and stops; backward with end 0, index -1 gives (0 + 1) * -1 = -1
        // and stops.
        while ((end - index) * direction >= 0) {
            if (array.D(index)) {
                accumulator = callback.a(
                    scope,
                    Arrays.asList<o_2>(accumulator, array.x(index), com.google.android.gms.internal.measurement.h_2(index.toDouble()), array)
                )
                // A g_2 result aborts the reduce instead of being carried into the next step.
                if (accumulator is com.google.android.gms.internal.measurement.g_2) {
                    throw IllegalStateException("Reduce operation failed")
                }
            }
            index += direction
        }
        return accumulator
    }

    /**
     * Skips adding an exception to itself, which Throwable.addSuppressed rejects with
     * IllegalArgumentException.
     */
    fun addSuppressedException(self: Throwable, exception: Throwable) {
        if (self !== exception) {
            PlatformSupport.implementation.addSuppressed(self, exception)
        }
    }

    /**
     * Only a builder with no backing can be built; it must still be mutable, is then flagged
     * read-only, and is returned itself rather than copied.
     */
    fun <E> build(builder: MutableListBuilder<E>): MutableListBuilder<E> {
        if (builder.backing != null) {
            throw IllegalStateException()
        }
        builder.checkIsMutable()
        builder.isReadOnly = true
        return builder
    }

    /**
     * A set builder is frozen through its backing, and the same builder is returned.
     */
    fun <E> build(builder: MutableSetBuilder<E>): MutableSetBuilder<E> {
        val backing = builder.backing
        backing.checkIsMutable()
        backing.isReadOnly = true
        return builder
    }

    /**
     * The underlying property of an inline class, and callables with no receiver type or a
     * non-inline receiver, pass the value through unchanged; otherwise the value is unboxed by
     * calling unbox-impl reflectively.
     */
    fun unboxInlineValue(value: Any?, descriptor: CallableDeclaration): Any? {
        if (descriptor is PropertyDeclaration && InlineClassChecks.isUnderlyingProperty(descriptor)) {
            return value
        }
        val receiverType = expectedReceiverType(descriptor) ?: return value
        val inlineClass = receiverType.toInlineClass() ?: return value
        return unboxMethod(inlineClass, descriptor).invoke(value)
    }

    /**
     * Creates a proxy instance of [annotationClass] backed by the given values.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> createAnnotationInstance(annotationClass: Class<T>, methods: List<Method>, values: Map<String, Any>): T {
        // Equality, hash code and description all come from the same values map; the hash and
        // description are lazy, so each is computed on first use and then kept.
        val comparator = AnnotationComparator(annotationClass, methods, values)
        val hashCode = lazy(AnnotationValuesHash(values))
        val description = lazy(AnnotationDescription(annotationClass, values))
        // The proxy implements only annotationClass and is created in that class's own loader.
        val instance = Proxy.newProxyInstance(
            annotationClass.classLoader,
            arrayOf<Class<*>>(annotationClass),
            AnnotationInvocationHandler(annotationClass, description, hashCode, comparator, values)
        )
        return instance as T
    }

    /**
     * Wraps [caller] when the callable's receiver, parameters or return type involve an inline class.
     */
    fun <M> inlineClassAwareCaller(caller: MemberCaller<M>, descriptor: CallableMemberDeclaration, isDefault: Boolean): MemberCaller<M> {
        // A wrapper is needed when the callable is an inline-class accessor, when any parameter or
        // the return type is an inline class type, or, for a caller that is not a
        // BoundMemberCaller, when the expected receiver type is one.
        val needsWrapper = InlineClassChecks.isInlineClassAccessor(descriptor) ||
            descriptor.valueParameters.any { InlineClassChecks.isInlineClassType(it.type) } ||
            descriptor.returnType?.let { InlineClassChecks.isInlineClassType(it) } == true ||
            (caller !is BoundMemberCaller &&
                expectedReceiverType(descriptor)?.let { InlineClassChecks.isInlineClassType(it) } == true)
        return if (needsWrapper) InlineClassMemberCaller(caller, descriptor, isDefault) else caller
    }

    /**
     * Null when the finder has no entry for classId.
     */
    fun BinaryClassFinder.findBinaryClass(classId: ClassIdentifier): BinaryClass? = find(classId)?.binaryClass

    /**
     * The extension receiver wins; otherwise a constructor uses its dispatch receiver's type and a
     * member uses its containing class's default type. Top-level callables, and members not inside
     * a ClassDeclaration, give null.
     */
    fun expectedReceiverType(descriptor: CallableDeclaration): ReflectType? {
        val extensionReceiver = descriptor.extensionReceiverParameter
        val dispatchReceiver = descriptor.dispatchReceiverParameter
        if (extensionReceiver != null) {
            return extensionReceiver.type
        }
        if (dispatchReceiver != null) {
            if (descriptor is ConstructorDeclaration) {
                return dispatchReceiver.type
            }
            val classDeclaration = descriptor.containingDeclaration as? ClassDeclaration
            if (classDeclaration != null) {
                return classDeclaration.defaultType
            }
        }
        return null
    }

    /**
     * -1 for an empty list.
     */
    val List<*>.lastIndex: Int
        get() = size - 1

    /**
     * Looks only at methods declared on the inline class itself and turns their absence into
     * ReflectionError naming the class and the callable.
     */
    fun unboxMethod(inlineClass: Class<*>, descriptor: CallableDeclaration): Method {
        try {
            return inlineClass.getDeclaredMethod("unbox-impl")
        } catch (e: NoSuchMethodException) {
            throw ReflectionError("No unbox method found in inline class: $inlineClass (calling $descriptor)")
        }
    }

    /**
     * Compares canonical names up the superclass chain, so no reference to that class is needed
     * and any subclass also matches.
     */
    fun isProcessCanceledException(e: Throwable): Boolean {
        var cls: Class<*>? = e.javaClass
        while (cls != null) {
            if (cls.canonicalName == "com.intellij.openapi.progress.ProcessCanceledException") {
                return true
            }
            cls = cls.superclass
        }
        return false
    }

    fun <T> arrayIterator(array: Array<T>): Iterator<T> = array.iterator()

    /**
     * Non-empty input is viewed directly, so the list is backed by the vararg array.
     */
    fun listOfItems(vararg elements: Any?): List<Any?> =
        if (elements.size > 0) elements.asList() else emptyList()

    override fun get(): Any? {
        return ga_2.s.a().j()
    }

    fun Any?.requireNonNull(message: String) {
        if (this == null) {
            throw NullPointerException(message)
        }
    }

    /**
     * toSet drops duplicates and keeps first-seen order: setOf(1, 2, 1) gives {1, 2}.
     */
    fun setOf(vararg elements: Any?): Set<Any?> {
        return if (elements.isNotEmpty()) elements.toSet() else emptySet()
    }

    fun <T> singletonSet(element: T): Set<T> = Collections.singleton(element)

    fun throwIndexOverflow() {
        throw ArithmeticException("Index overflow has happened.")
    }

    /**
     * Zero counts as invalid: requirePositive(0, "count") throws "count > 0 required but it was
     * 0".
     */
    fun requirePositive(v: Int, msg: String) {
        if (v <= 0) {
            throw IllegalArgumentException("$msg > 0 required but it was $v")
        }
    }

    fun checkArgument(condition: Boolean) {
        if (!condition) {
            throw IllegalArgumentException()
        }
    }

    fun <T> singletonListOf(element: T): List<T> = Collections.singletonList(element)

    /**
     * Null becomes an empty list and any other value a one-element list.
     */
    fun Any?.listOfNullable(): List<Any> = when (this) {
        null -> emptyList()
        else -> singletonListOf(this)
    }

    /**
     * Each call returns a new empty TreeMap, so keys put into it must be mutually comparable.
     */
    override fun create(): Any = TreeMap<Any, Any>()
}

    /**
     * Writes data as US-ASCII bytes through a codec stream over the file, so characters outside
     * ASCII become '?'. An IOException still reaches the caller, and the close in finally swallows
     * its own failure so it cannot replace that exception.
     */
    fun writeToFile(data: String, fileName: String) {
        var outputStream: ByteCodec.CodecOutputStream? = null
        try {
            outputStream = ByteCodec.CodecOutputStream(FileOutputStream(fileName), 0)
            outputStream.write(data.toByteArray(charset("US-ASCII")))
        } catch (e: IOException) {
            throw e
        } finally {
            try {
                outputStream?.close()
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Encodes the UTF-8 bytes of [text] and makes the result safe for URLs.
     */
    fun toUrlSafeString(text: String): String {
        val bytes = text.toByteArray(Charset.forName("UTF-8"))
        var result = ""
        try {
            // Removes '=' padding and maps '+' to '-' and '/' to '_' so the text can sit in a URL;
            // if encode throws IOException, the trace is printed and the empty string is returned.
            result = ByteCodec.encode(bytes, bytes.size, 16).replace("=", "").replace("+", "-").replace("/", "_")
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return result
    }
