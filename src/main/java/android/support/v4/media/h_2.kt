package android.support.v4.media

import android.content.Context
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.util.JsonReader
import androidx.camera.core.impl.a0_2
import callback.ErrorCallback
import callback.StringCallback
import com.alibaba.android.arouter.facade.Postcard
import com.module.base.app.BaseApplication
import com.tencent.mars.xlog.Log
import device.DeviceParamHandler
import json.JsonParsers
import kotlin.jvm.internal.j_2
import logging.LogConfig
import payload.Payload
import report.FrameList
import report.ThreadRecord
import com.alibaba.android.arouter.launcher.ARouter
import text.TextValue
import values.IntValue
import version.VersionComponent
import xcrash.i_2
import java.io.BufferedReader
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileReader
import java.io.IOException
import java.io.StringReader
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Date
import java.util.HashMap
import java.util.Locale

class h_2 : StringCallback, VersionComponent.Extractor, JsonParsers.ObjectParser, ErrorCallback {
    /**
     * An IOException is swallowed, so the result may be partial or empty.
     */
    override fun apply(o: Any): Any {
        o as Payload

        val encoder = DeviceParamHandler.encoder
        val outputStream = ByteArrayOutputStream()
        try {
            encoder.encode(o, outputStream)
        } catch (e: IOException) {
            // Ignored; whatever was written so far is returned.
        }
        return outputStream.toByteArray()
    }

    @Throws(IOException::class)
    override fun b(reader: JsonReader): Any? {
        // Touches JsonParsers so its static state is initialized.
        JsonParsers.encoder
        var name: String? = null
        var importance: Int? = null
        var frames: FrameList? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.nextName()) {
                "name" -> {
                    val result = reader.nextString()
                    // A null name fails at once; the other required fields are checked after the
                    // object ends.
                    name = result ?: throw NullPointerException("Null name")
                }
                "importance" -> {
                    importance = reader.nextInt()
                }
                "frames" -> {
                    frames = JsonParsers.readArray(reader, androidx.activity.e_2())
                }
                else -> reader.skipValue()
            }
        }
        reader.endObject()
        // Every missing field is collected before failing, so no name and no frames gives "Missing
        // required properties: name frames".
        var missing = if (name == null) " name" else ""
        if (importance == null) {
            missing = missing + " importance"
        }
        if (frames == null) {
            missing = a0_2.a(missing, " frames")
        }
        if (!missing.isEmpty()) {
            throw IllegalStateException("Missing required properties:" + missing)
        }
        // These assertions cannot fail, because the missing-field check above has passed.
        return ThreadRecord(name!!, importance!!, frames!!)
    }

    override fun c(context: Context): String {
        val applicationInfo = context.applicationInfo
        // minSdkVersion exists on ApplicationInfo only from API 24; earlier devices get an empty
        // string.
        return if (applicationInfo != null && 24 <= Build.VERSION.SDK_INT) applicationInfo.minSdkVersion.toString()
        else ""
    }

    override fun e(e: Exception) {
        // Errors are ignored.
    }

    companion object {
        @JvmStatic
        fun a(creator: Parcelable.Creator<*>, parcel: Parcel, list: ArrayList<Any?>, index: Int, step: Int): Int {
            // Adds one element read from the parcel and returns the index advanced by step.
            list.add(creator.createFromParcel(parcel))
            return index + step
        }

        @JvmStatic
        fun d(path: String): Postcard {
            ARouter.getInstance()
            return ARouter.getInstance().build(path)
        }

        @JvmStatic
        fun f(first: String, separator: Char, second: String): String = "$first$separator$second"

        @JvmStatic
        fun g(first: String, second: String, third: String): String = first + second + third

        @JvmStatic
        fun h(first: String, firstValue: Int, second: String, secondValue: Int, third: String): StringBuilder =
            StringBuilder(first).append(firstValue).append(second).append(secondValue).append(third)

        @JvmStatic
        fun i(first: String, second: String, third: String): StringBuilder =
            StringBuilder(first).append(second).append(third)

        @JvmStatic
        fun j(value: String?, expression: String, text: String): TextValue {
            j_2.e(value, expression)
            return TextValue(text)
        }

        @JvmStatic
        fun k(map: HashMap<Any?, Any?>, value: Int): IntValue {
            // The copied map is not kept, and only the value reaches IntValue.
            Collections.unmodifiableMap(HashMap(map))
            return IntValue(value)
        }

        /**
         * Logs the basic information of an xCrash tombstone, filling in fields that the log lacks.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun l(logPath: String?, emergency: String?) {
            val message = "ICrashCallback, logPath: $logPath, emergency: $emergency"
            // Touches LogConfig so its static state is initialized.
            LogConfig.level
            val tag = BaseApplication.TAG
            Log.e(tag, message)
            // Touches the tombstone parser so its patterns are initialized.
            xcrash.f_2.a

            val info = HashMap<String, String>()
            if (logPath != null) {
                // The log file is parsed before the emergency text, and both write into the same
                // map.
                val reader = BufferedReader(FileReader(logPath))
                xcrash.f_2.a(info, reader, true)
                reader.close()
            }
            if (emergency != null) {
                val reader = BufferedReader(StringReader(emergency))
                xcrash.f_2.a(info, reader, false)
                reader.close()
            }
            if (logPath != null) {
                // A missing crash time falls back to the log file's last-modified time.
                if (TextUtils.isEmpty(info["Crash time"])) {
                    info["Crash time"] =
                            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US).format(
                                Date(
                                    File(logPath).lastModified()
                                )
                            )
                }
                val startTime = info["Start time"]
                val appVersion = info["App version"]
                val pname = info["pname"]
                val crashType = info["Crash type"]
                // The file name is parsed only when a field it can supply is still empty.
                if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(appVersion) ||
                    TextUtils.isEmpty(pname) || TextUtils.isEmpty(crashType)
                ) {
                    val fileName = logPath.substring(logPath.lastIndexOf('/') + 1)
                    if (!fileName.isEmpty() && fileName.startsWith("tombstone_")) {
                        // 10 is the length of "tombstone_".
                        val fileName2 = fileName.substring(10)
                        // The file name without the "tombstone_" prefix and the type suffix.
                        val name = if (fileName2.endsWith(".java.xcrash")) {
                            if (TextUtils.isEmpty(crashType)) info["Crash type"] = "java"
                            // 12, 14 and 11 are the lengths of ".java.xcrash", ".native.xcrash"
                            // and ".anr.xcrash", so "tombstone_X.java.xcrash" leaves "X".
                            fileName2.substring(0, fileName2.length - 12)
                        } else if (fileName2.endsWith(".native.xcrash")) {
                            if (TextUtils.isEmpty(crashType)) info["Crash type"] = "native"
                            fileName2.substring(0, fileName2.length - 14)
                        } else if (fileName2.endsWith(".anr.xcrash")) {
                            if (TextUtils.isEmpty(crashType)) info["Crash type"] = "anr"
                            fileName2.substring(0, fileName2.length - 11)
                        } else {
                            null
                        }
                        // These checks use the values read before the file-name step, so a field
                        // found in the log is never overwritten.
                        if (name != null &&
                            (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(appVersion) || TextUtils.isEmpty(pname))
                        ) {
                            val matcher = xcrash.f_2.e.matcher(name)
                            // The name is used only when all three groups match: group 1 start
                            // time, group 2 app version, group 3 process name.
                            if (matcher.find() && matcher.groupCount() == 3) {
                                if (TextUtils.isEmpty(startTime)) {
                                    // Group 1 is divided by 1000 before being formatted as epoch
                                    // milliseconds, so 5000000 becomes 5000 ms.
                                    val timestamp: Long = matcher.group(1).toLong(10) / 1000L
                                    info["Start time"] =
                                            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US).format(
                                                Date(timestamp)
                                            )
                                }
                                if (TextUtils.isEmpty(appVersion)) info["App version"] = matcher.group(2)
                                if (TextUtils.isEmpty(pname)) info["pname"] = matcher.group(3)
                            }
                        }
                    }
                }
            }
            // From here on, each field still empty gets a default from the running app or device.
            if (TextUtils.isEmpty(info["App version"])) {
                val version = i_2.c
                info["App version"] = if (TextUtils.isEmpty(version)) "unknown" else version
            }
            if (TextUtils.isEmpty(info["App ID"])) {
                info["App ID"] = i_2.b_3
            }
            if (TextUtils.isEmpty(info["Tombstone maker"])) {
                info["Tombstone maker"] = "xCrash 3.1.0"
            }
            if (TextUtils.isEmpty(info["Rooted"])) {
                var rooted = false
                try {
                    val paths = xcrash.h_2.a
                    // Only the first 11 entries are checked; the first path that exists marks the
                    // device rooted.
                    for (index in 0 until 11) {
                        if (File(paths[index]).exists()) {
                            rooted = true
                            break
                        }
                    }
                } catch (e: Exception) {
                    rooted = false
                }
                info["Rooted"] = (if (rooted) "Yes" else "No")
            }
            if (TextUtils.isEmpty(info["API level"])) {
                info["API level"] = Build.VERSION.SDK_INT.toString()
            }
            if (TextUtils.isEmpty(info["OS version"])) {
                info["OS version"] = Build.VERSION.RELEASE
            }
            if (TextUtils.isEmpty(info["Build fingerprint"])) {
                info["Build fingerprint"] = Build.FINGERPRINT
            }
            if (TextUtils.isEmpty(info["Manufacturer"])) {
                info["Manufacturer"] = Build.MANUFACTURER
            }
            if (TextUtils.isEmpty(info["Brand"])) {
                info["Brand"] = Build.BRAND
            }
            if (TextUtils.isEmpty(info["Model"])) {
                info["Model"] = xcrash.h_2.f()
            }
            if (TextUtils.isEmpty(info["ABI list"])) {
                info["ABI list"] = TextUtils.join(",", Build.SUPPORTED_ABIS)
            }
            // Each field is logged as its own line under the tag with "_XCrash" appended.
            info.forEach { (key, value) -> Log.e(a0_2.a(tag, "_XCrash"), "$key : $value") }
        }

        @JvmStatic
        fun m(value: Int): String = when (value) {
            1 -> "ORIGIN_SURFACE"
            2 -> "OTHER_SURFACE"
            else -> "null"
        }
    }
}
