package app.util

import android.content.Context
import androidx.lifecycle.MutableLiveData
import binary.BinaryClass
import binary.BinaryClassFinder
import app.video.BitUtils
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
import com.blankj.utilcode.util.Utils
import com.google.android.gms.internal.measurement.ga_2
import com.google.android.gms.internal.measurement.i_2
import com.google.android.gms.internal.measurement.n_2
import com.google.android.gms.internal.measurement.o_2
import com.google.android.gms.internal.measurement.s4_2
import com.google.android.gms.internal.measurement.v3_2
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.module.base.R as BaseR
import com.module.basicfunction.R
import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.usermanager.register.data.CountryRegion
import com.tencent.mars.xlog.Log
import app.dao.ChannelDao
import descriptors.CallableDeclaration
import descriptors.CallableMemberDeclaration
import descriptors.ClassDeclaration
import descriptors.ConstructorDeclaration
import descriptors.Declaration
import descriptors.PropertyDeclaration
import factory.ObjectFactory
import inlineclass.InlineClassChecks
import measurement.ValueSupplier
import names.ClassIdentifier
import platform.PlatformSupport
import reflection.JavaClassResolver
import reflection.ReflectionError
import resolve.ClassIdResolver
import util.ResourceUtils.getString
import types.ReflectType
import java.io.BufferedOutputStream
import java.io.BufferedReader
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStreamReader
import java.io.UnsupportedEncodingException
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import java.lang.reflect.Type
import java.nio.charset.Charset
import java.util.Arrays
import java.util.Collections
import java.util.Locale
import java.util.TreeMap

/**
 * The fields below are process-wide, since AppUtils is an object; only isEnabled starts as true.
 */
object AppUtils : ObjectFactory, ChannelDao, ValueSupplier {
    @JvmField var items: ArrayList<Any>? = null
    @JvmField var cachedText: String? = null
    @JvmField var isActive: Boolean = false
    @JvmField var isLoading: Boolean = false
    @JvmField var isCancelled: Boolean = false
    @JvmField var isVisible: Boolean = false
    @JvmField var isEnabled: Boolean = true
    @JvmField var listener: BitUtils? = null

    fun matchFilterString(type: String): String {
        when (type) {
            "Manual" -> return getString(R.string.ipc_record_type_manual_record)
            "Motion" -> return getString(R.string.ipc_record_type_motion)
            "JaltaVel" -> return getString(R.string.ipc_record_type_region_exiting)
            "Normal" -> return getString(R.string.ipc_record_type_normal)
            "Person" -> return getString(R.string.ipc_record_type_person)
            "NonMotorizedVehicle" -> return getString(R.string.ipc_record_type_non_motorized_vehicle)
            "PackageTakenAway" -> return getString(R.string.message_package_taken_away)
            "ShellBroken" -> return getString(R.string.ipc_playback_filter_separate)
            "Intrusion" -> return getString(R.string.ipc_record_type_perimeter_intrusion)
            "VelleNex" -> return getString(R.string.ipc_record_type_region_entrance)
            "ZaltaRix" -> return getString(R.string.ipc_record_type_pedestrian_and_vehicle)
            "AnsweredCall" -> return getString(R.string.ipc_record_type_answered_call)
            "sort_type" -> return getString(R.string.ipc_record_search_by_type)
            "All" -> return getString(R.string.ipc_record_type_all)
            "Pet" -> return getString(R.string.ipc_record_type_pet)
            "Sound" -> return getString(R.string.message_type_sound)
            "PackageDelivered" -> return getString(R.string.message_package_delivered)
            "ElbeRo" -> return getString(R.string.ipc_record_type_line_crossing)
            "sort_target" -> return getString(R.string.ipc_record_search_by_target)
            "MissedCall" -> return getString(R.string.ipc_record_type_missed_call)
            "Vehicle" -> return getString(R.string.ipc_record_type_vehicle)
        }
        // Unknown types are logged and produce an empty string, not an exception.
        Log.e("BaseVideoLineViewModel", "matchFilterString failed: $type")
        return ""
    }

    /**
     * Weaves two strings together character by character; the first may be at most one character longer.
     */
    fun interleave(first: String, second: String): String {
        // first must be equal in length to second or one character longer, else this throws.
        // Example: "abc" and "de" give "adbec".
        val difference = first.length - second.length
        if (difference < 0 || difference > 1) {
            throw IllegalArgumentException("Invalid input received")
        }
        val builder = StringBuilder(first.length + second.length)
        for (index in 0 until first.length) {
            builder.append(first[index])
            if (second.length > index) {
                builder.append(second[index])
            }
        }
        return builder.toString()
    }

    /**
     * Updates the live status text and failure flag for the given player state.
     */
    fun updateLiveState(state: String, observeLiveStatus: MutableLiveData<String>, observeShowLiveStatus: MutableLiveData<Boolean>, changeLiveStreamMode: (String)->Unit, updateShowState: (Boolean?)->Unit = {}, onCloseCallback:()->Unit = {}){
        // Starts from the current LiveData values, so the mode states ("relay mode", "p2p mode",
        // "close") republish the unchanged text and flag and still call updateShowState.
        var liveLoadTextValue = observeLiveStatus.value
        var isLiveLoadFailureValue = observeShowLiveStatus.value
        when(state){
            "no_permission" -> {
                liveLoadTextValue = getString(R.string.err_no_permission)
                isLiveLoadFailureValue = true
            }
            "max_num" -> {
                liveLoadTextValue = getString(R.string.video_player_max_num)
                isLiveLoadFailureValue = true
            }
            "preview active failed" -> {
                liveLoadTextValue = getString(R.string.video_player_preview_active_failed)
                isLiveLoadFailureValue = true
            }
            "create decoder failed" -> {
                liveLoadTextValue = getString(R.string.video_player_create_decoder_failed)
                isLiveLoadFailureValue = true
            }
            "no authority" -> {
                liveLoadTextValue = getString(R.string.video_player_no_authority)
                isLiveLoadFailureValue = true
            }
            "low_battery" -> {
                liveLoadTextValue = getString(R.string.err_ipc_low_battery)
                isLiveLoadFailureValue = true
            }
            "device playback" -> {
                liveLoadTextValue = getString(R.string.video_player_device_playback)
                isLiveLoadFailureValue = true
            }
            "device_upgrading" -> {
                liveLoadTextValue = getString(R.string.err_dev_upgrading)
                isLiveLoadFailureValue = true
            }
            "not enough bandwidth" -> {
                liveLoadTextValue = getString(R.string.video_player_not_enough_band_width)
                isLiveLoadFailureValue = true
            }
            "relay mode" -> {
                changeLiveStreamMode("relay")
            }
            "p2p mode" -> {
                changeLiveStreamMode("p2p")
            }
            "close" -> {
                changeLiveStreamMode("")
                onCloseCallback()
            }
            "unknown error" -> {
                liveLoadTextValue = getString(R.string.e_deafult)
                isLiveLoadFailureValue = true
            }
            else -> return
        }
        // MutableLiveData.setValue notifies observers immediately, so observers of the flag run
        // while the text still holds its previous value.
        observeShowLiveStatus.value = isLiveLoadFailureValue
        observeLiveStatus.value = liveLoadTextValue
        updateShowState(isLiveLoadFailureValue)
    }
    fun IntProgression.withStep(step: Int): IntProgression {
        require(step > 0)   {"Step must be positive, was: $step."}
        // Keeps the receiver's direction and replaces only the step size: (10 downTo
        // 1).withStep(3) gives 10, 7, 4, 1.
        return IntProgression.fromClosedRange(first, last, if (this.step > 0) step else -step )
    }
    fun List<Any>.simplifyList():List<Any>{
        // Size 0 and 1 produce new immutable lists; two or more elements return the receiver
        // itself.
        return when(this.size){
            0-> emptyList()
            1 ->singletonListOf(this[0])
            else -> this
        }
    }
    fun toArrayList(vararg elements: Any?): ArrayList<Any?> =
        if (elements.isEmpty()) ArrayList() else ArrayList(VarargArrayCollection(elements, true))

    fun ReflectType.toInlineClass(): Class<*>? = typeConstructor.declaration.toInlineClass()

    fun Declaration?.toInlineClass(): Class<*>? {
        // Returns null for anything that is not an inline class declaration; an inline class with
        // no resolvable Java class throws instead.
        if (this !is ClassDeclaration || !InlineClassChecks.isInlineClass(this)) {
            return null
        }
        return JavaClassResolver.toJavaClass(this)
            ?: throw ReflectionError("Class object for the class " + name + " cannot be found (classId=" + ClassIdResolver.classIdOf(this) + ")")
    }

    fun ClassLoader.loadClassOrNull(fqName: String): Class<*>? =
        try {
            // initialize = false keeps the class's static initializers from running; only
            // ClassNotFoundException is turned into null.
            Class.forName(fqName, false, this)
        } catch (e: ClassNotFoundException) {
            null
        }
    infix fun Int.untilRange(to: Int): IntRange {
        // Guards the to - 1 step, which would wrap around to Int.MAX_VALUE when to is
        // Int.MIN_VALUE. Example: 5 untilRange 5 gives the empty 5..4.
        return if (to <= Int.MIN_VALUE) IntRange.EMPTY else this..(to - 1)
    }

    /**
     * Returns the value whose zero-based position is [index], or 1 when none matches.
     */
    fun valueForIndex(index: Int): Int {
        // Index 0, 1 and 2 map to 1, 2 and 3; any other index, including negatives, yields 1.
        val values = intArrayOf(1, 2, 3)
        for (value in values) {
            if (value - 1 == index) {
                return value
            }
        }
        return 1
    }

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
                // Stops at the first callback result equal to stopValue and returns what was
                // collected so far, without that element.
                if (value.h().equals(stopValue)) {
                    return result
                }
                // When keepValue is null every result is kept; otherwise only results equal to it
                // are kept.
                if (keepValue != null && !value.h().equals(keepValue)) {
                    continue
                }
                // Results keep their original index, and the stored value is the callback result,
                // not the source element.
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
        if (callback !is i_2) {
            throw IllegalArgumentException("Callback should be a method")
        }
        var accumulator: o_2?
        if (args.size == 2) {
            accumulator = scope.b(args[1])
            if (accumulator is com.google.android.gms.internal.measurement.g_2) {
                throw IllegalArgumentException("Failed to parse initial value")
            }
        } else {
            // The empty check applies only without an initial value; with one, an empty array
            // returns the initial value unchanged.
            if (array.u() == 0) {
                throw IllegalStateException("Empty array with no initial value error")
            }
            accumulator = null
        }
        // Indices run from the start or the end, and the loop stops once index passes end. For
        // length 3 going forward, index 0, end 2, direction 1 visits 0, 1, 2; going backward,
        // index 2, end 0, direction -1 visits 2, 1, 0.
        val length = array.u()
        var index = if (fromStart) 0 else length - 1
        val end = if (fromStart) length - 1 else 0
        val direction = if (fromStart) 1 else -1
        // Without an initial value the first visited element becomes the accumulator and is
        // skipped by the loop, so the callback runs length - 1 times.
        if (accumulator == null) {
            accumulator = array.x(index)
            index += direction
        }
        while ((end - index) * direction >= 0) {
            if (array.D(index)) {
                // The callback receives the accumulator, the element, the index converted to
                // Double, and the array itself, in that order.
                accumulator = callback.a(
                    scope,
                    Arrays.asList<o_2>(accumulator, array.x(index), com.google.android.gms.internal.measurement.h_2(index.toDouble()), array)
                )
                if (accumulator is com.google.android.gms.internal.measurement.g_2) {
                    throw IllegalStateException("Reduce operation failed")
                }
            }
            index += direction
        }
        return accumulator
    }

    fun copyAssetToFile(context: Context, modelFileName: String, dstFileName: String){
        val file = File(dstFileName)
        // An existing destination file is never overwritten.
        if (!file.exists()){
            // Opening the asset and creating the file happen outside the try, so their
            // IOExceptions reach the caller; only copy errors are caught.
            val inputStream = context.assets.open(modelFileName)
            file.createNewFile()
            if (!file.exists()){
                Log.e("FileUtil", "inputStream null or file is not exists.")
                return
            }
            var outputStream: BufferedOutputStream? = null
            try {
                // Both the stream buffer and the read buffer are 512 KiB, that is 524288 bytes.
                outputStream = file.outputStream().buffered(1024 * 512)
                val buffer = ByteArray(1024 * 512)
                while (true){
                    val len = inputStream.read(buffer)
                    if (-1 == len){
                        break
                    }
                    outputStream.write(buffer, 0, len)
                }
            }catch (e: IOException){
                e.printStackTrace()
            }finally {
                try {
                    inputStream.close()
                }catch (e: IOException){
                    e.printStackTrace()
                }
                try {
                    outputStream?.close()
                }catch (e: IOException){
                    e.printStackTrace()
                }
            }
        }
    }
    val BaseDeviceParamResponse.isSuccess: Boolean get() = androidx.constraintlayout.core.state.c_2.e(this, "it", "success")

    fun addSuppressedException(self: Throwable, exception: Throwable) {
        // Throwable.addSuppressed throws IllegalArgumentException when given itself, so
        // self-suppression is skipped.
        if (self !== exception) {
            PlatformSupport.implementation.addSuppressed(self, exception)
        }
    }

    fun <E> build(builder: MutableListBuilder<E>): MutableListBuilder<E> {
        // Only a builder whose backing is null is accepted; it is marked read-only in place and
        // the same instance is returned.
        if (builder.backing != null) {
            throw IllegalStateException()
        }
        builder.checkIsMutable()
        builder.isReadOnly = true
        return builder
    }

    fun <E> build(builder: MutableSetBuilder<E>): MutableSetBuilder<E> {
        // For sets the read-only flag is set on the backing, and the wrapper is returned.
        val backing = builder.backing
        backing.checkIsMutable()
        backing.isReadOnly = true
        return builder
    }

    fun unboxInlineValue(value: Any?, descriptor: CallableDeclaration): Any? {
        // For an underlying property the value is already unboxed and is returned as is.
        if (descriptor is PropertyDeclaration && InlineClassChecks.isUnderlyingProperty(descriptor)) {
            return value
        }
        val receiverType = expectedReceiverType(descriptor) ?: return value
        val inlineClass = receiverType.toInlineClass() ?: return value
        // value must be an instance of inlineClass, or Method.invoke throws.
        return unboxMethod(inlineClass, descriptor).invoke(value)
    }

    /**
     * Creates a proxy instance of [annotationClass] backed by the given values.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> createAnnotationInstance(annotationClass: Class<T>, methods: List<Method>, values: Map<String, Any>): T {
        val comparator = AnnotationComparator(annotationClass, methods, values)
        // The hash and description are computed on first use and then reused.
        val hashCode = lazy(AnnotationValuesHash(values))
        val description = lazy(AnnotationDescription(annotationClass, values))
        // The proxy is defined in the annotation's own class loader so its interface is visible
        // there.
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
        val needsWrapper = InlineClassChecks.isInlineClassAccessor(descriptor) ||
            descriptor.valueParameters.any { InlineClassChecks.isInlineClassType(it.type) } ||
            descriptor.returnType?.let { InlineClassChecks.isInlineClassType(it) } == true ||
            (caller !is BoundMemberCaller &&
                expectedReceiverType(descriptor)?.let { InlineClassChecks.isInlineClassType(it) } == true)
        return if (needsWrapper) InlineClassMemberCaller(caller, descriptor, isDefault) else caller
    }

    fun writeToFile(data: String, fileName: String) {
        var outputStream: ByteCodec.CodecOutputStream? = null
        try {
            outputStream = ByteCodec.CodecOutputStream(FileOutputStream(fileName), 0)
            // US-ASCII replaces characters outside ASCII with '?'. FileOutputStream truncates an
            // existing file.
            outputStream.write(data.toByteArray(charset("US-ASCII")))
        } catch (e: IOException) {
            e.printStackTrace()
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
            // The replacements match the URL-safe Base64 alphabet with padding removed. On
            // IOException the empty string is returned.
            result = ByteCodec.encode(bytes, bytes.size, 16).replace("=", "").replace("+", "-").replace("/", "_")
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return result
    }

    fun BinaryClassFinder.findBinaryClass(classId: ClassIdentifier): BinaryClass? = find(classId)?.binaryClass

    fun getAllCountryRegion(context: Context): List<CountryRegion> {
        val stream = context.assets.open("region.json")
        var data = ""
        try {
            val reader = BufferedReader(InputStreamReader(stream, "utf-8"))
            // readLine drops line terminators and lines are joined without separators, which is
            // harmless for JSON whitespace.
            var line = reader.readLine()
            var text = ""
            while (line != null) {
                text += line
                line = reader.readLine()
            }
            stream.close()
            data = text
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        val type: Type = object : TypeToken<List<CountryRegion>>() {}.type
        return Gson().fromJson(data, type)
    }

    fun findCountryRegion(context: Context, country: String, countryCode: String): CountryRegion? {
        Log.i("JsonReadUtil", "--> countryName: $country, countryCode: $countryCode")
        // The asset is read and parsed again on every call.
        val regions = getAllCountryRegion(context)
        // A non-empty name takes priority: if no region matches it, null is returned without
        // trying countryCode. Both comparisons ignore case.
        if (country.isNotEmpty()) {
            val region = regions.firstOrNull { it.name.equals(country, true) }
            Log.i("JsonReadUtil", "<-- CountryRegion Name: ${region?.name}, ISO2: ${region?.ISO2}")
            return region
        }
        if (countryCode.isNotEmpty()) {
            val region = regions.firstOrNull { it.ISO2.equals(countryCode, true) }
            Log.i("JsonReadUtil", "<-- CountryRegion Name: ${region?.name}, ISO2: ${region?.ISO2}")
            return region
        }
        Log.e("JsonReadUtil", "<-- CountryRegion Not Found")
        return null
    }

    /**
     * Resolves the device icon for [productCode], falling back to the longest matching prefix
     * and then to the default icon.
     */
    fun getDeviceIconRes(productCode: String): Int {
        // Locale.ROOT keeps the lowercasing independent of the device locale, and resource lookups
        // by name expect lowercase names.
        val code = productCode.lowercase(Locale.ROOT)
        // Exact codes are matched first; the prefix search below runs only for codes not listed
        // here.
        when (code) {
            "cb" -> return BaseR.drawable.ic_dm_dev_c1_icon
            "cf" -> return BaseR.drawable.ic_dm_dev_e1_icon
            "bxf" -> return BaseR.drawable.ic_dm_dev_b1_icon
            "bxt" -> return BaseR.drawable.ic_dm_dev_b2_icon
            "ccs" -> return BaseR.drawable.ic_dm_dev_w1_icon
            "ccw" -> return BaseR.drawable.ic_dm_dev_w2_icon
            "shf" -> return BaseR.drawable.ic_dm_dev_s1_icon
        }
        if (code.isEmpty()) {
            return BaseR.drawable.ic_dm_dev_default_icon
        }
        // Tries ever shorter prefixes, then the first letter plus "1". For "bxf2":
        // ic_dm_dev_bxf2_icon, ic_dm_dev_bxf_icon, ic_dm_dev_bx_icon, then ic_dm_dev_b1_icon.
        var iconId = 0
        var length = code.length
        while (length > 0) {
            if (length == 1) {
                val iconName = String.format("ic_dm_dev_%s_icon", *arrayOf<Any>(code[0].toString().lowercase(Locale.ROOT) + "1"))
                iconId = Utils.getApp().resources.getIdentifier(iconName, "drawable", Utils.getApp().packageName)
                if (iconId != 0) {
                    Log.d("DeviceIconUtils", "productCode: $code, found same model default DeviceIcon: $iconName")
                }
                break
            }
            val iconName = String.format("ic_dm_dev_%s_icon", *arrayOf<Any>(code.substring(0, length).lowercase(Locale.ROOT)))
            val identifier = Utils.getApp().resources.getIdentifier(iconName, "drawable", Utils.getApp().packageName)
            if (identifier == 0) {
                length--
                continue
            }
            Log.d("DeviceIconUtils", "productCode: $code, found similar DeviceIcon: $iconName")
            iconId = identifier
            break
        }
        if (iconId != 0) {
            return iconId
        }
        Log.w("DeviceIconUtils", "unknown productCode: $productCode")
        return BaseR.drawable.ic_dm_dev_default_icon
    }

    fun expectedReceiverType(descriptor: CallableDeclaration): ReflectType? {
        val extensionReceiver = descriptor.extensionReceiverParameter
        val dispatchReceiver = descriptor.dispatchReceiverParameter
        // An extension receiver wins over a dispatch receiver.
        if (extensionReceiver != null) {
            return extensionReceiver.type
        }
        if (dispatchReceiver != null) {
            // For constructors the dispatch receiver's own type is used; other members use the
            // containing class's default type.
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

    val List<*>.lastIndex: Int
        get() = size - 1

    fun unboxMethod(inlineClass: Class<*>, descriptor: CallableDeclaration): Method {
        try {
            // Relies on the "unbox-impl" method that the Kotlin compiler generates for inline
            // classes.
            return inlineClass.getDeclaredMethod("unbox-impl")
        } catch (e: NoSuchMethodException) {
            throw ReflectionError("No unbox method found in inline class: $inlineClass (calling $descriptor)")
        }
    }

    fun isProcessCanceledException(e: Throwable): Boolean {
        var cls: Class<*>? = e.javaClass
        while (cls != null) {
            // Matches by name along the superclass chain, so subclasses are recognized without
            // that class being loadable here.
            if (cls.canonicalName == "com.intellij.openapi.progress.ProcessCanceledException") {
                return true
            }
            cls = cls.superclass
        }
        return false
    }

    fun <T> arrayIterator(array: Array<T>): Iterator<T> = array.iterator()

    fun listOfItems(vararg elements: Any?): List<Any?> =
        if (elements.size > 0) elements.asList() else emptyList()

    /**
     * Unknown types, including "All", "sort_type" and "sort_target", fall back to ic_normal.
     */
    fun recordTypeIcon(type: String): Int {
        when (type) {
            "Manual" -> return R.drawable.ic_manual_record
            "Motion" -> return R.drawable.ic_motion
            "JaltaVel" -> return R.drawable.ic_region_exiting
            "Normal" -> return R.drawable.ic_normal
            "Person" -> return R.drawable.ic_filter_person
            "NonMotorizedVehicle" -> return R.drawable.ic_non_motorized_vehicle
            "PackageTakenAway" -> return R.drawable.ic_package_taken_away
            "ShellBroken" -> return R.drawable.ic_separate
            "Intrusion" -> return R.drawable.ic_perimeter_intrusion
            "VelleNex" -> return R.drawable.ic_region_entrance
            "ZaltaRix" -> return R.drawable.ic_pedestrian_vehicle
            "AnsweredCall" -> return R.drawable.ic_connected
            "Pet" -> return R.drawable.ic_pet
            "Sound" -> return R.drawable.ic_sound_gray
            "PackageDelivered" -> return R.drawable.ic_package_delivered
            "ElbeRo" -> return R.drawable.ic_line_crossing
            "MissedCall" -> return R.drawable.ic_noconnected
            "Vehicle" -> return R.drawable.ic_vehicle
        }
        return R.drawable.ic_normal
    }

    override fun get(): Any? {
        return ga_2.s.a().j()
    }

    fun Any?.requireNonNull(message: String) {
        if (this == null) {
            throw NullPointerException(message)
        }
    }
    fun setOf(vararg elements: Any?): Set<Any?> {
        // Duplicates collapse and first-occurrence order is kept.
        return if (elements.isNotEmpty()) elements.toSet() else emptySet()
    }
    fun <T> singletonSet(element: T): Set<T> = Collections.singleton(element)
    fun throwIndexOverflow() {
        throw ArithmeticException("Index overflow has happened.")
    }
    fun requirePositive(v: Int, msg: String) {
        if (v <= 0) {
            // Zero is rejected too: requirePositive(0, "count") throws "count > 0 required but it
            // was 0".
            throw IllegalArgumentException("$msg > 0 required but it was $v")
        }
    }
    fun checkArgument(condition: Boolean) {
        if (!condition) {
            throw IllegalArgumentException()
        }
    }
    fun <T> singletonListOf(element: T): List<T> = Collections.singletonList(element)
    fun Any?.listOfNullable(): List<Any> = when (this) {
        null -> emptyList()
        else -> singletonListOf(this)
    }
    /**
     * The TreeMap uses natural ordering, so its keys must be Comparable or put throws
     * ClassCastException.
     */
    override fun create(): Any = TreeMap<Any, Any>()
}
