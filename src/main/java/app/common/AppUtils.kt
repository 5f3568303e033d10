/*
 * Collects stateless helpers: log gating under one tag, per-user storage paths and their folders,
 * file-tree deletion, and Glide image loading that checks the host is still alive first. It also
 * has small parsing and formatting routines. Every path builder starts from USER_HOME_PATH, so
 * that field must be assigned before any of them runs, and initUserDirectories creates each folder
 * they name. Capture and recording paths share one album-style file name, so a video and its cover
 * carry the same name.
 */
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
import java.io.Closeable
import java.io.File
import java.net.InetSocketAddress
import java.net.Socket
import java.util.Collections
import model.Ratio
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

/**
 * Has no instance fields, so the three companion instances below behave the same.
 */
class AppUtils {

    /**
     * 判断是否需要输出日志
     */
    fun shouldLog(priority: Int): Boolean = Log.INFO <= priority || Log.isLoggable(LOG_TAG, priority)

    /**
     * 记录详细日志
     * @param message：日志记录的消息
     */
    fun logVerbose(message: String?) {
        // Checks Log.isLoggable directly instead of shouldLog, so verbose output depends only on
        // the tag's configured level.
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

    companion object {
        // 全局logTag
        private const val LOG_TAG = "FirebaseCrashlytics"

        @JvmField
        var rootPath: String? = null

        @JvmField
        var tmpPath: String? = null

        /**
         * Must hold a trailing separator. getUserHomePath appends the id directly, so "/data/u/"
         * plus "42" gives "/data/u/42/".
         */
        lateinit var USER_HOME_PATH: String

        /**
         * Read only when useSharePath is true. Reading it before assignment throws
         * UninitializedPropertyAccessException.
         */
        lateinit var SHARE_PATH: String

        @JvmField
        var useSharePath = false

        @JvmField
        val INSTANCE = AppUtils()

        @JvmField
        val DEFAULT = AppUtils()

        @JvmField
        val SHARED = AppUtils()

        /**
         * The result always ends with a separator, so each sub-path builder below appends a folder
         * name and its own separator.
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

        @JvmStatic
        fun getSharePath(userId: String): String {
            // When useSharePath is set, every user gets the same SHARE_PATH and userId is ignored.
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
            // The name is computed once, so the video and cover carry the same timestamp.
            val name = albumName(userId, deviceId, deviceName, channelNo, multiChannel)
            return arrayOf(getVideosPath(userId) + name + ".mp4", getVideoCoversPath(userId) + name + ".jpg")
        }

        /**
         * A device without a name is listed under its id; a single-channel device always as
         * channel 0.
         */
        private fun albumName(userId: String, deviceId: String, deviceName: String, channelNo: Int, multiChannel: Boolean): String {
            // Example: deviceName "" with deviceId "d9", channel 3, multiChannel false, user "u1"
            // gives "u1%^%d9%^%0%^%" followed by the current milliseconds.
            val name = deviceName.ifEmpty { deviceId }
            val channel = if (multiChannel) channelNo else 0
            return "$userId%^%$name%^%$channel%^%${System.currentTimeMillis()}"
        }

        @JvmStatic
        fun getFeedbackPath(userId: String) = "${getUserHomePath(userId)}Feedback${File.separator}"

        @JvmStatic
        fun initUserDirectories(userId: String) {
            Log.i("FileUtils", "initUserHomePath, userId: $userId")
            // mkdirs creates missing parents, so the order of these calls only affects which call
            // creates them.
            ensureDirectory(getUserHomePath(userId))
            ensureDirectory("${getUserHomePath(userId)}room${File.separator}")
            ensureDirectory(getImagesPath(userId))
            ensureDirectory(getVideosPath(userId))
            ensureDirectory(getVideoCoversPath(userId))
            ensureDirectory(getDeviceCoversPath(userId))
            ensureDirectory(getTmpDeviceCoversPath(userId))
            ensureDirectory(getPanoramaPath(userId))
            // This may create SHARE_PATH instead of a per-user folder, depending on useSharePath.
            ensureDirectory(getSharePath(userId))
            ensureDirectory(getFeedbackPath(userId))
            ensureDirectory(getDoorbellCoverPath(userId))
            ensureDirectory(getDoorbellTopCoverPath(userId))
            ensureDirectory(getDoorbellBottomCoverPath(userId))
        }

        @JvmStatic
        fun ensureDirectory(dirPath: String) {
            if (dirPath.isNullOrEmpty()) return
            val dir = File(dirPath)
            // An existing path is left as is, whether it is a file or a directory. The mkdirs
            // result is not inspected.
            if (!dir.exists()) dir.mkdirs() else if (dir.isDirectory.not()) {}
        }

        /**
         * 删除目录下的所有内容，保留目录本身
         */
        @JvmStatic
        fun deleteDirectoryContents(file: File): Boolean {
            // A missing path counts as already empty and returns true.
            if (file.exists()) {
                if (!file.isDirectory) return false
                val files = file.listFiles()
                if (files != null && files.isNotEmpty()) {
                    for (child in files) {
                        // Files are deleted directly, and subdirectories are removed whole through
                        // deleteRecursively. The loop stops at the first failure, leaving later
                        // children in place.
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
            if (!file.exists()) return true
            // A plain file is not deleted here and yields false. Only directories are handled.
            if (!file.isDirectory) return false
            file.listFiles()?.forEach { f ->
                if (f.isFile && !f.delete()) return false
                // forEach is inline, so these returns leave deleteRecursively itself, not just the
                // lambda.
                if (f.isDirectory && !deleteRecursively(f)) return false
            }
            // The directory is removed last, once its children are gone.
            return file.delete()
        }

        /**
         * 判断Activity是否正常存活
         */
        @JvmStatic
        fun isActivityAlive(context: Any?): Boolean {
            if (context == null) return false
            // Any other non-null value, such as an application Context, is treated as alive.
            return when (context) {
                is Activity -> !context.isDestroyed
                is Fragment -> { context.activity != null && !context.requireActivity().isDestroyed}
                else -> true
            }
        }

        @JvmStatic
        fun loadImageModel(context: Context?, model: Comparable<*>?, imageView: AppCompatImageView) {
            if (!isActivityAlive(context)) return
            // The non-null assertion cannot fail, because isActivityAlive returned false for null.
            Glide.with(context!!).asDrawable().load(model).into(imageView)
        }

        @JvmStatic
        fun loadImageFromUrl(context: Context?, url: String, imageView: ImageView?) {
            if (!isActivityAlive(context)) return
            // A null imageView throws here after the liveness check has passed.
            Glide.with(context!!).asDrawable().load(url).into(imageView!!)
        }

        @JvmStatic
        fun loadThumbnail(context: Context?, url: String?, imageView: ImageView?) {
            if (isActivityAlive(context)) {
                // Int.MIN_VALUE is Glide's original-size marker, so the image is not downscaled.
                // The memory cache stays enabled.
                Glide.with(context!!).asDrawable().load(url).override(Int.MIN_VALUE, Int.MIN_VALUE)
                    .skipMemoryCache(false).into(imageView!!)
            }
        }

        @JvmStatic
        fun loadImageWithTransform(context: Context?, any: Any?, imageView: ImageView?, mCornerRadius: Int) {
            if (isActivityAlive(context)) {
                val request = Glide.with(context!!).asBitmap().load(any)
                // The bitmap is fitted into the view and then given rounded corners of
                // mCornerRadius pixels.
                request.fitCenter().skipMemoryCache(false)
                    .transform(RoundedCorners(mCornerRadius)).into(imageView!!)
            }
        }

        @JvmStatic
        fun checkSocketConnection(port: Int, host: String): String {
            val tag = "$host(port $port)"
            // A refused or timed-out connection is reported in the returned text instead of being
            // thrown.
            return try {
                val socket = Socket()
                val socketAddress = InetSocketAddress(host, port)
                // Waits at most 1500 ms for the connection.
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
            return input > (-65).toByte()
        }

        @JvmStatic
        fun Int.formatDuration() = formatDuration("minute")

        /**
         * The JVM name keeps this from clashing with the Int extension above, which also compiles
         * to formatDuration(int).
         */
        @JvmStatic
        @JvmName("formatDurationOf")
        fun formatDuration(value: Int): String = value.formatDuration()

        private fun Int.formatDuration(unit: String): String {
            var min: Int
            var sec: Int
            // Only "minute" is ever passed. Any other unit would give "00:00".
            when (unit) {
                "minute" -> {
                    min = this / 60
                    // Example: 125 gives min 2 and sec 5, so "02:05". Minutes are not capped, so
                    // 3725 gives "62:05".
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

        @JvmStatic
        @JvmName("formatClockOf")
        fun formatClock(value: Int, clock: Int): String = value.formatClock(clock)

        /**
         * Pads only 0 to 9. A negative value such as -5 stays "-5".
         */
        private fun Int.timeFormat() = if (this in 0..9) "0$this" else "$this"

        @JvmStatic
        fun closeBuilder(builder: StringBuilder, value: Boolean): String {
            // Example: a builder holding "Foo(x=" with true gives "Foo(x=true)".
            return builder.append(value).append(')').toString()
        }

        @JvmStatic
        fun parseRatio(aspectRatio: String): Ratio {
            // "16:9" gives Ratio(16, 9). Input without a colon throws IndexOutOfBoundsException,
            // and non-digits throw NumberFormatException.
            val ratio = aspectRatio.split(":")
            val anInt = ratio[0].toInt()
            val anotherInt = ratio[1].toInt()
            return Ratio(anInt, anotherInt)
        }

        /**
         * 解析URI中的查询参数，輔助函数
         */
        @JvmStatic
        fun parseQueryParams(uri: Uri): Map<String, String> {
            // Works on the still-encoded query, so an encoded '&' or '=' inside a value does not
            // split it.
            val queryString = uri.encodedQuery ?: return Collections.emptyMap()
            val queryParams = mutableMapOf<String, String>()
            var start = 0
            do {
                var next = queryString.indexOf('&', start)
                // Each pass covers one pair from start up to the next '&', or up to the end of the
                // string.
                val end = if (next == -1) queryString.length else next

                // Parse the key-value pair.
                next = queryString.indexOf('=', start)
                // An '=' found past this pair's end belongs to a later pair, so this pair is read
                // as a bare name.
                if (next > end || next == -1) next = end

                val name = queryString.substring(start, next)
                // Pairs with an empty name, such as "=v", are dropped. A repeated name keeps its
                // last value.
                if (false == TextUtils.isEmpty(name)) {
                    // Example: "a=1&b&c=x%20y" gives a to "1", b to "" and c to "x y".
                    val value = if (next == end) "" else queryString.substring(next + 1, end)
                    queryParams[Uri.decode(name)] = Uri.decode(value)
                }
                // Skips past the '&'. On an empty query the loop runs once and returns an empty
                // map.
                start = end + 1
            } while (start < queryString.length)

            return Collections.unmodifiableMap(queryParams)
        }

        @JvmStatic
        fun stackTraceToString(stackTrace: Array<StackTraceElement>): String {
            return buildString {
                stackTrace.forEach { element: StackTraceElement ->
                    append("    at ")
                    // Each frame goes on its own line, prefixed with four spaces and "at ".
                    appendLine(element.toString())
                }
            }
        }

        /**
         * 对hashCode做位扰动，null按0处理
         */
        @JvmStatic
        fun smearHash(value: Any?): Int {
            // Multiplies in Long and truncates to Int, which matches Int overflow. Then it rotates
            // left 15 bits and multiplies again the same way.
            return (Integer.rotateLeft(((value?.hashCode() ?: 0) * -862048943L).toInt(), 15) * 461845907L).toInt()
        }

        /**
         * 关闭资源；已有异常时把关闭时的异常附加为suppressed
         */
        @JvmStatic
        fun closeFinally(closeable: Closeable?, cause: Throwable?) {
            if (closeable != null) {
                if (cause == null) {
                    // With no earlier exception, a failure while closing propagates to the caller.
                    closeable.close()
                } else {
                    try {
                        closeable.close()
                    } catch (closeException: Throwable) {
                        // The original exception stays primary, and the close failure is attached
                        // to it instead of replacing it.
                        cause.addSuppressed(closeException)
                    }
                }
            }
        }
    }
}
