// Library internals that R8 merged into TextHelpers (android.support.v4.media), moved here unchanged from TextHelpers.kt.
// Nothing in the app calls them and the libraries they copy are served, so this file is left
// out of the build (see README, "Parts not yet in the build").
package android.support.v4.media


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
