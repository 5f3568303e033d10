package app.common

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.google.android.gms.internal.measurement.ga_2
import com.google.android.gms.internal.measurement.i_2
import com.google.android.gms.internal.measurement.k_2
import com.google.android.gms.internal.measurement.o_2
import com.google.android.gms.internal.measurement.s4_2
import com.google.android.gms.internal.measurement.s_2
import com.google.android.gms.internal.measurement.v3_2
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.z0_2
import core.TaskFactory
import java.io.Closeable
import java.io.File
import java.lang.annotation.Annotation
import java.net.InetSocketAddress
import java.net.Socket
import java.util.Collections
import kk.a0_2
import kk.i0_2
import kk.u_2
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Intrinsics
import l4.f_2
import l4.w_2
import model.Ratio
import org.json.JSONException
import org.json.JSONObject
import z3.q2_2
import z3.s2_2
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

class AppUtils : f_2, x4.f_2, q2_2 {

    /**
     * 判断是否需要输出日志
     */
    fun shouldLog(priority: Int): Boolean = Log.INFO <= priority || Log.isLoggable(LOG_TAG, priority)

    /**
     * 记录详细日志
     * @param message：日志记录的消息
     */
    fun logVerbose(message: String?) {
        // Verbose messages bypass shouldLog and are written only when the tag is explicitly
        // loggable at VERBOSE.
        if (Log.isLoggable(LOG_TAG, Log.VERBOSE)) Log.v(LOG_TAG, message, null)
    }

    /**
     * 记录调试级别日志
     * @param message：日志记录的消息
     */
    fun logDebug(message: String?) {
        if (shouldLog(Log.DEBUG)) Log.d(LOG_TAG, message, null)
    }

    /**
     * 记录Warning日志
     * @param message：日志记录的消息
     */
    fun logWarning(message: String?, throwable: Exception?) {
        if (shouldLog(Log.WARN)) Log.w(LOG_TAG, message, throwable)
    }

    override fun a(): Any {
        s2_2.a_5
        return ga_2.s.a().H()
    }

    /**
     * 解析设置JSON，未给出expires_at时按cache_duration（秒）计算过期时间
     */
    @Throws(JSONException::class)
    override fun d(timeProvider: z0_2, json: JSONObject): y4.e_2 {
        json.optInt("settings_version", 0)
        val cacheDuration = json.optInt("cache_duration", 3600)
        val app = json.getJSONObject("app")
        app.getString("status")
        app.getString("url")
        app.getString("reports_url")
        app.getString("ndk_reports_url")
        app.optBoolean("update_required", false)
        // The "app", "session" and "features" objects are required, and a missing one throws
        // JSONException. Inside them each flag falls back to its default.
        val appData = y4.a_2(0)
        val maxCustomExceptionEvents = json.getJSONObject("session").optInt("max_custom_exception_events", 8)
        val sessionData = y4.c_2(maxCustomExceptionEvents)
        val features = json.getJSONObject("features")
        val collectReports = features.optBoolean("collect_reports", true)
        val collectAnrs = features.optBoolean("collect_anrs", false)
        val featureFlags = y4.b(collectReports, collectAnrs)
        val cacheDurationSeconds = cacheDuration.toLong()
        // A present expires_at is used as given, even if it is already in the past.
        val expiresAt = if (json.has("expires_at")) {
            json.optLong("expires_at")
        } else {
            // cacheDuration is in seconds and expires_at is in epoch milliseconds. With the
            // default 3600, the expiry is now + 3,600,000 ms. The Long multiply keeps large
            // durations from overflowing Int.
            cacheDurationSeconds * 1000L + System.currentTimeMillis()
        }
        return y4.e_2(expiresAt, appData, sessionData, featureFlags)
    }

    override fun g(container: w_2): Any {
        return i6.c_2(container.a(i6.d_2::class.java), container.a(c6.d_2::class.java), container.a(c6.h_2::class.java))
    }

    companion object {
        // 全局logTag
        private const val LOG_TAG = "FirebaseCrashlytics"

        @JvmField
        var rootPath: String? = null

        @JvmField
        var tmpPath: String? = null

        lateinit var USER_HOME_PATH: String

        lateinit var SHARE_PATH: String

        @JvmField
        var useSharePath = false

        @JvmField
        val INSTANCE = AppUtils()

        @JvmField
        val UNLOCK_FAIL = kotlinx.coroutines.internal.s_2("UNLOCK_FAIL")

        @JvmField
        val LOCKED = kotlinx.coroutines.internal.s_2("LOCKED")

        @JvmField
        val UNLOCKED = kotlinx.coroutines.internal.s_2("UNLOCKED")

        @JvmField
        val EMPTY_LOCKED = kotlinx.coroutines.sync.a_2(LOCKED)

        @JvmField
        val EMPTY_UNLOCKED = kotlinx.coroutines.sync.a_2(UNLOCKED)

        @JvmField
        val DEFAULT = AppUtils()

        @JvmField
        val SHARED = AppUtils()

        /**
         * The result is USER_HOME_PATH + userId + separator, so USER_HOME_PATH must be set, and
         * must end with a separator, before any path getter is called.
         */
        @JvmStatic
        fun getUserHomePath(userId: String): String = "${USER_HOME_PATH}${userId}${File.separator}"

        @JvmStatic
        fun getImagesPath(userId: String) = "${getUserHomePath(userId)}Images${File.separator}"

        @JvmStatic
        fun getVideosPath(userId: String) = "${getUserHomePath(userId)}Videos${File.separator}"

        @JvmStatic
        fun getVideoCoversPath(userId: String) = "${getUserHomePath(userId)}VideoCovers${File.separator}"

        @JvmStatic
        fun getDeviceCoversPath(userId: String) = "${getUserHomePath(userId)}DeviceCovers${File.separator}"

        @JvmStatic
        fun getDoorbellCoverPath(userId: String) = "${getUserHomePath(userId)}DoorbellCover${File.separator}"

        @JvmStatic
        fun getDoorbellTopCoverPath(userId: String) =
            "${getUserHomePath(userId)}DoorbellCover${File.separator}Top${File.separator}"

        @JvmStatic
        fun getDoorbellBottomCoverPath(userId: String) =
            "${getUserHomePath(userId)}DoorbellCover${File.separator}Bottom${File.separator}"

        @JvmStatic
        fun getPanoramaPath(userId: String) = "${getUserHomePath(userId)}Panorama${File.separator}"

        /**
         * When useSharePath is set, every user gets the same SHARE_PATH and userId is ignored.
         * SHARE_PATH must then be initialised.
         */
        @JvmStatic
        fun getSharePath(userId: String): String {
            return if (useSharePath) {
                SHARE_PATH
            } else {
                "${getUserHomePath(userId)}Share${File.separator}"
            }
        }

        @JvmStatic
        fun getTmpDeviceCoversPath(userId: String) = "${getUserHomePath(userId)}TmpDeviceCovers${File.separator}"

        /**
         * Snapshot file in the user's Images folder, named as the album parses it:
         * userId%^%deviceName%^%channelNo%^%timeStamp.jpg.
         */
        @JvmStatic
        fun buildCapturePath(userId: String, deviceId: String, deviceName: String, channelNo: Int, multiChannel: Boolean): String {
            return getImagesPath(userId) + albumName(userId, deviceId, deviceName, channelNo, multiChannel) + ".jpg"
        }

        /**
         * Recording file and its cover, as [video, cover], with the same album name in the Videos
         * and VideoCovers folders.
         */
        @JvmStatic
        fun buildRecordPaths(userId: String, deviceId: String, deviceName: String, channelNo: Int, multiChannel: Boolean): Array<String> {
            val name = albumName(userId, deviceId, deviceName, channelNo, multiChannel)
            return arrayOf(getVideosPath(userId) + name + ".mp4", getVideoCoversPath(userId) + name + ".jpg")
        }

        /**
         * A device without a name is listed under its id; a single-channel device always as
         * channel 0.
         */
        private fun albumName(userId: String, deviceId: String, deviceName: String, channelNo: Int, multiChannel: Boolean): String {
            val name = deviceName.ifEmpty { deviceId }
            val channel = if (multiChannel) channelNo else 0
            return "$userId%^%$name%^%$channel%^%${System.currentTimeMillis()}"
        }

        @JvmStatic
        fun getFeedbackPath(userId: String) = "${getUserHomePath(userId)}Feedback${File.separator}"

        @JvmStatic
        fun initUserDirectories(userId: String) {
            Log.i("FileUtils", "initUserHomePath, userId: $userId")
            ensureDirectory(getUserHomePath(userId))
            ensureDirectory("${getUserHomePath(userId)}room${File.separator}")
            ensureDirectory(getImagesPath(userId))
            ensureDirectory(getVideosPath(userId))
            ensureDirectory(getVideoCoversPath(userId))
            ensureDirectory(getDeviceCoversPath(userId))
            ensureDirectory(getTmpDeviceCoversPath(userId))
            ensureDirectory(getPanoramaPath(userId))
            ensureDirectory(getSharePath(userId))
            ensureDirectory(getFeedbackPath(userId))
            ensureDirectory(getDoorbellCoverPath(userId))
            ensureDirectory(getDoorbellTopCoverPath(userId))
            ensureDirectory(getDoorbellBottomCoverPath(userId))
        }

        @JvmStatic
        fun ensureDirectory(dirPath: String) {
            // Empty paths are ignored. mkdirs() creates missing parents, and an existing path is
            // left as it is.
            if (dirPath.isNullOrEmpty()) return
            val dir = File(dirPath)
            if (!dir.exists()) dir.mkdirs() else if (dir.isDirectory.not()) {}
        }

        /**
         * 删除目录下的所有内容，保留目录本身
         */
        @JvmStatic
        fun deleteDirectoryContents(file: File): Boolean {
            // A missing path counts as success and a regular file as failure. Deletion stops at
            // the first entry that cannot be removed, leaving the rest. A null listing also
            // returns true.
            if (file.exists()) {
                if (!file.isDirectory) return false
                val files = file.listFiles()
                if (files != null && files.isNotEmpty()) {
                    for (child in files) {
                        if (if (child.isFile) !child.delete() else child.isDirectory && !deleteRecursively(child)) {
                            return false
                        }
                    }
                }
            }
            return true
        }

        @JvmStatic
        fun deleteRecursively(file: File): Boolean {
            // Unlike deleteDirectoryContents, this also removes the directory itself. A regular
            // file passed in is refused with false.
            if (!file.exists()) return true
            if (!file.isDirectory) return false
            file.listFiles()?.forEach { f ->
                if (f.isFile && !f.delete()) return false
                if (f.isDirectory && !deleteRecursively(f)) return false
            }
            return file.delete()
        }

        /**
         * 判断Activity是否正常存活
         */
        @JvmStatic
        fun isActivityAlive(context: Any?): Boolean {
            // Null and a Fragment without an activity count as not alive. Checking activity first
            // keeps requireActivity() from throwing. Any other object, such as an application
            // Context, counts as alive.
            if (context == null) return false
            return when (context) {
                is Activity -> !context.isDestroyed
                is Fragment -> { context.activity != null && !context.requireActivity().isDestroyed}
                else -> true
            }
        }

        @JvmStatic
        fun loadImageModel(context: Context?, model: Comparable<*>?, imageView: AppCompatImageView) {
            // The isActivityAlive check rejects null, so context!! cannot throw here.
            if (!isActivityAlive(context)) return
            Glide.with(context!!).asDrawable().load(model).into(imageView)
        }

        @JvmStatic
        fun loadImageFromUrl(context: Context?, url: String, imageView: ImageView?) {
            if (!isActivityAlive(context)) return
            Glide.with(context!!).asDrawable().load(url).into(imageView!!)
        }

        @JvmStatic
        fun loadThumbnail(context: Context?, url: String?, imageView: ImageView?) {
            if (isActivityAlive(context)) {
                Glide.with(context!!).asDrawable().load(url).override(Int.MIN_VALUE, Int.MIN_VALUE)
                    .skipMemoryCache(false).into(imageView!!)
            }
        }

        @JvmStatic
        fun loadImageWithTransform(context: Context?, any: Any?, imageView: ImageView?, mCornerRadius: Int) {
            if (isActivityAlive(context)) {
                val request = Glide.with(context!!).asBitmap().load(any)
                request.fitCenter().skipMemoryCache(false)
                    .transform(RoundedCorners(mCornerRadius)).into(imageView!!)
            }
        }

        @JvmStatic
        fun checkSocketConnection(port: Int, host: String): String {
            val tag = "$host(port $port)"
            return try {
                val socket = Socket()
                val socketAddress = InetSocketAddress(host, port)
                // Waits at most 1500 ms. No exception escapes; the outcome is reported in the
                // returned text, for example "SocketAddress Connect Successful host(port 80)".
                socket.connect(socketAddress, 1500)
                socket.close()
                "SocketAddress Connect Successful $tag"
            } catch (e: Exception) {
                "SocketAddress Connect Failed $e $tag"
            }
        }

        @JvmStatic
        fun isEmpty(input: CharSequence?) = input == null || input.isEmpty()

        @JvmStatic
        fun isContinuationByte(input: Byte): Boolean {
            // This compares signed bytes. It is false only for -128..-65 (0x80..0xBF) and true for
            // 0x00..0x7F and 0xC0..0xFF.
            return input > (-65).toByte()
        }

        /**
         * Converts seconds to mm:ss. 125 gives "02:05", and minutes are not capped, so 3725 gives
         * "62:05".
         */
        @JvmStatic
        fun Int.formatDuration() = formatDuration("minute")

        private fun Int.formatDuration(unit: String): String {
            var min: Int
            var sec: Int
            when (unit) {
                "minute" -> {
                    min = this / 60
                    sec = (this-min*60)%60
                }

                else -> {
                    min = 0
                    sec = 0
                }
            }
            return "${min.timeFormat()}:${sec.timeFormat()}"
        }

        @JvmStatic
        fun Int.formatClock(clock: Int) = "${timeFormat()}:${clock.timeFormat()}"

        /**
         * Only 0..9 are zero-padded, so 100 stays "100" and -5 stays "-5".
         */
        private fun Int.timeFormat() = if (this in 0..9) "0$this" else "$this"

        @JvmStatic
        fun closeBuilder(builder: StringBuilder, value: Boolean): String {
            return builder.append(value).append(')').toString()
        }

        @JvmStatic
        fun parseRatio(aspectRatio: String): Ratio {
            // "16:9" gives Ratio(16, 9). A value without ':' throws IndexOutOfBoundsException,
            // non-digits throw NumberFormatException, and parts after the second are ignored.
            val ratio = aspectRatio.split(":")
            val anInt = ratio[0].toInt()
            val anotherInt = ratio[1].toInt()
            return Ratio(anInt, anotherInt)
        }

        /**
         * 以任务当前状态恢复协程；undispatched时在续体的线程上下文中直接恢复
         */
        @JvmStatic
        fun resumeCoroutine(state: vk.j0_2<*>, continuation: Continuation<Any?>, shouldSchedule: Boolean) {
            val out = state.j()
            val exception = state.e(out)
            val result: Result<Any?> = if (exception != null) Result.failure(exception) else Result.success(state.g(out))
            // In both branches the result is a failure when the state carries an exception and a
            // success value otherwise.
            if (shouldSchedule) {
                val dispatched = continuation as kotlinx.coroutines.internal.e_2<Any?>
                val delegate = dispatched.v
                val context = delegate.context
                val oldValue = kotlinx.coroutines.internal.u_2.c(context, dispatched.x)
                val undispatchedCompletion = if (oldValue !== kotlinx.coroutines.internal.u_2.a_5) {
                    vk.v_2.c(delegate, context, oldValue)
                } else {
                    null
                }
                // The context is restored in finally, so a throwing resumeWith still restores it.
                // When a completion object exists, the restore happens only if its g0() returns
                // true.
                try {
                    dispatched.v.resumeWith(result)
                } finally {
                    if (undispatchedCompletion == null || undispatchedCompletion.g0()) {
                        kotlinx.coroutines.internal.u_2.a(context, oldValue)
                    }
                }
            } else {
                continuation.resumeWith(result)
            }
        }

        /**
         * 解析URI中的查询参数，輔助函数
         */
        @JvmStatic
        fun parseQueryParams(uri: Uri): Map<String, String> {
            // Pairs are split on '&' and then on the first '=' before decoding, so encoded '&' or
            // '=' inside names and values survive. For "a=1&b&=x&a=2" the result is {a=2, b=""}: a
            // key without '=' gets "", an empty name is skipped, and a repeated key keeps its last
            // value. An empty query yields an empty map.
            val queryString = uri.encodedQuery ?: return Collections.emptyMap()
            val queryParams = mutableMapOf<String, String>()
            var start = 0
            do {
                var next = queryString.indexOf('&', start)
                val end = if (next == -1) queryString.length else next

                // Parse the key-value pair.
                next = queryString.indexOf('=', start)
                if (next > end || next == -1) next = end

                val name = queryString.substring(start, next)
                if (false == TextUtils.isEmpty(name)) {
                    val value = if (next == end) "" else queryString.substring(next + 1, end)
                    queryParams[Uri.decode(name)] = Uri.decode(value)
                }
                start = end + 1
            } while (start < queryString.length)

            // Callers get a read-only view and cannot change the parsed parameters.
            return Collections.unmodifiableMap(queryParams)
        }

        /**
         * 校验参数后创建请求任务
         */
        @JvmStatic
        fun buildSignatureParams(
            accessKey: String?, secretKey: String?, region: String?, service: String?,
            srcPath: String?, time: String?, contentLength: Int, code: Int
        ) = run {
            // Fails with an exception when accessKey or region is null. The remaining arguments
            // reach TaskFactory unchecked.
            Intrinsics.checkNotNullParameter(accessKey, secretKey)
            Intrinsics.checkNotNullParameter(region, "param")
            TaskFactory.create(service, contentLength, srcPath, time, code)
        }

        @JvmStatic
        fun a0_2.isLazyType() = this.K0() is u_2

        @JvmStatic
        fun a0_2.getLowerBound(): i0_2 {
            val type = this.K0()
            return when(type) {
                is u_2 -> type.s
                is i0_2 -> type
                else -> throw NoWhenBranchMatchedException()
            }
        }

        @JvmStatic
        fun a0_2.getUpperBound(): i0_2 {
            val type = this.K0()
            return when(type) {
                is u_2 -> type.t
                is i0_2 -> type
                else -> throw NoWhenBranchMatchedException()
            }
        }

        @JvmStatic
        fun Array<out Annotation>.wrapAnnotations(): ArrayList<bj.c_2> {
            // Keeps the original order, one wrapper per annotation.
            val out = ArrayList<bj.c_2>(size)
            return forEach { out.add(bj.c_2(it)) }.run { out }
        }

        @JvmStatic
        fun Array<out Annotation>.findAnnotation(fqName: tj.c_2): bj.c_2? {
            var matchedAnnotation: Annotation? = null
            // The first annotation whose name matches wins. The result is null when none matches.
            for (annotation in this) {
                if (bj.b.a(dj.f_2.p(dj.f_2.l(annotation))).b() == fqName) {
                    matchedAnnotation = annotation
                    break
                }
            }
            return if (matchedAnnotation == null) null
            else bj.c_2(matchedAnnotation)
        }

        @JvmStatic
        fun createTypeSubstitutor(from: vi.e_2, to: yi.b): kk.t0 {
            from.r().size
            to.r().size
            kk.u0_2.b
            // Parameters and arguments are paired by position. zip stops at the shorter list, and
            // a repeated key keeps its last value.
            val typeArguments = from.r().map { it.i() } // `put` all type parameters as is
                .zip(to.r().map { cl.n_2.e(it.o()) }) // `typeArguments` are `put`
            val substitution = typeArguments.toMap()
            return kk.t0(substitution, false)
        }

        @JvmStatic
        fun stackTraceToString(stackTrace: Array<StackTraceElement>): String {
            return buildString {
                // Each frame becomes its own line with four spaces and "at ", as in JVM stack
                // traces. An empty array gives "".
                stackTrace.forEach { element: StackTraceElement ->
                    append("    at ")
                    appendLine(element.toString())
                }
            }
        }

        /**
         * 对hashCode做位扰动，null按0处理
         */
        @JvmStatic
        fun smearHash(value: Any?): Int {
            // A null value hashes as 0, and 0 always maps to 0. Both products are done in Long and
            // truncated, which keeps the same low 32 bits as wrapping Int multiplication.
            return (Integer.rotateLeft(((value?.hashCode() ?: 0) * -862048943L).toInt(), 15) * 461845907L).toInt()
        }

        /**
         * 调用目标对象上的同名函数，另外支持hasOwnProperty
         */
        @JvmStatic
        fun callFunction(target: k_2, call: s_2, scope: v3_2, args: ArrayList<o_2>): o_2 {
            val name = call.r
            // A member of the target with this name takes precedence, even one named
            // hasOwnProperty. It must be an i_2, or the call fails.
            if (target.j(name)) {
                val value = target.r(name)
                if (value !is i_2) {
                    throw IllegalArgumentException(String.format("%s is not a function", name))
                }
                return value.a(scope, args)
            }
            if ("hasOwnProperty" != name) {
                throw IllegalArgumentException(String.format("Object has no function %s", name))
            }
            s4_2.h("hasOwnProperty", 1, args)
            // Only when the target has no such member does hasOwnProperty answer whether the first
            // argument names a property of the target.
            if (target.j(scope.b(args[0]).g())) {
                return o_2.i
            }
            return o_2.j
        }

        /**
         * 关闭资源；已有异常时把关闭时的异常附加为suppressed
         */
        @JvmStatic
        fun closeFinally(closeable: Closeable?, cause: Throwable?) {
            if (closeable != null) {
                // With no earlier failure, an exception from close() propagates. Otherwise it is
                // attached to cause so the original exception is not replaced.
                if (cause == null) {
                    closeable.close()
                } else {
                    try {
                        closeable.close()
                    } catch (closeException: Throwable) {
                        cause.addSuppressed(closeException)
                    }
                }
            }
        }
    }
}
