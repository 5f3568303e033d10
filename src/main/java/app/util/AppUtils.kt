/*
 * Provides shared helpers for a camera and video app. It maps record-type keys to labels and
 * icons, and turns player state strings into LiveData and callback updates. It also copies bundled
 * assets to files, loads the country/region list from a JSON asset and looks up one entry, and
 * picks a device icon by product code with a prefix search over drawable resources. The object's
 * mutable fields are process-wide state that any caller can read or change. findCountryRegion
 * reloads and reparses the asset through getAllCountryRegion on every call.
 */
package app.util

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.video.BitUtils
import com.blankj.utilcode.util.Utils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.module.base.R as BaseR
import com.module.basicfunction.R
import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.usermanager.register.data.CountryRegion
import com.tencent.mars.xlog.Log
import app.dao.ChannelDao
import util.ResourceUtils.getString
import java.io.BufferedOutputStream
import java.io.BufferedReader
import java.io.File
import java.io.IOException
import java.io.InputStreamReader
import java.io.UnsupportedEncodingException
import java.lang.reflect.Type
import java.util.Locale

object AppUtils : ChannelDao {
    @JvmField var items: ArrayList<Any>? = null
    @JvmField var cachedText: String? = null
    @JvmField var isActive: Boolean = false
    @JvmField var isLoading: Boolean = false
    @JvmField var isCancelled: Boolean = false
    @JvmField var isVisible: Boolean = false
    @JvmField var isEnabled: Boolean = true
    @JvmField var listener: BitUtils? = null

    /** The signed-in user's id, held in cachedText, which the login paths set. */
    var userId: String
        get() = cachedText ?: ""
        set(value) {
            // Writes go straight to the shared field. Reads turn a null field into an empty
            // string, so callers of userId never see null, even before any login path has set it.
            cachedText = value
        }

    /**
     * Matching is exact and case-sensitive, so "motion" finds no branch and returns "".
     * "sort_type", "sort_target" and "All" have labels here but no icon in either icon method.
     */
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
        // Any key without a branch ends here and is logged as an error. The caller gets an empty
        // label, not an exception.
        Log.e("BaseVideoLineViewModel", "matchFilterString failed: $type")
        return ""
    }

    /** The label of a record type, as the video-line filters show it (matchFilterString). */
    fun getRecordTypeString(type: String): String = matchFilterString(type)

    /** The icon of a record type in the filter lists; 0 (no icon) for types without one. */
    fun getRecordTypeIcon(type: String): Int = when (type) {
        "Manual" -> R.drawable.ic_manual_record
        "Motion" -> R.drawable.ic_motion
        "Normal" -> R.drawable.ic_normal
        "Person" -> R.drawable.ic_filter_person
        "Vehicle" -> R.drawable.ic_vehicle
        "NonMotorizedVehicle" -> R.drawable.ic_non_motorized_vehicle
        "ZaltaRix" -> R.drawable.ic_pedestrian_vehicle
        "Pet" -> R.drawable.ic_pet
        "Sound" -> R.drawable.ic_sound
        "PackageDelivered" -> R.drawable.ic_package_delivered
        "PackageTakenAway" -> R.drawable.ic_package_taken_away
        "ElbeRo" -> R.drawable.ic_line_crossing
        "VelleNex" -> R.drawable.ic_region_entrance
        "JaltaVel" -> R.drawable.ic_region_exiting
        else -> 0
    }

    /**
     * Weaves two strings together character by character; the first may be at most one character longer.
     */
    fun interleave(first: String, second: String): String {
        // Only a length difference of 0 or 1 is accepted. For example, "abc" and "de" give
        // "adbec", "ab" and "cd" give "acbd", and "a" with "bcd" (difference -2) throws.
        val difference = first.length - second.length
        if (difference < 0 || difference > 1) {
            throw IllegalArgumentException("Invalid input received")
        }
        val builder = StringBuilder(first.length + second.length)
        for (index in 0 until first.length) {
            builder.append(first[index])
            // When first is one character longer, its last character has no partner. This guard
            // stops second from being indexed past its end.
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
        // Starts from the current LiveData values. The mode-only states ("relay mode", "p2p mode",
        // "close") therefore write back unchanged text and flag, but still post them and call
        // updateShowState. No branch here sets the failure flag back to false.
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
                // "close" clears the stream mode with an empty string and runs onCloseCallback
                // before the LiveData writes below.
                changeLiveStreamMode("")
                onCloseCallback()
            }
            "unknown error" -> {
                liveLoadTextValue = getString(R.string.e_deafult)
                isLiveLoadFailureValue = true
            }
            else -> return
        }
        // Assigning MutableLiveData.value must happen on the main thread, so this method must be
        // called there. Any unrecognised state has already returned above, leaving both LiveData
        // objects and updateShowState untouched.
        observeShowLiveStatus.value = isLiveLoadFailureValue
        observeLiveStatus.value = liveLoadTextValue
        updateShowState(isLiveLoadFailureValue)
    }

    /**
     * Returns the value whose zero-based position is [index], or 1 when none matches.
     */
    fun valueForIndex(index: Int): Int {
        // Position n maps to n + 1 for n in 0..2. Any other index, such as -1 or 5, falls back to
        // 1, the same result as index 0.
        val values = intArrayOf(1, 2, 3)
        for (value in values) {
            if (value - 1 == index) {
                return value
            }
        }
        return 1
    }

    fun copyAssetToFile(context: Context, modelFileName: String, dstFileName: String){
        val file = File(dstFileName)
        // An existing destination file is left as it is, with no check of its size or content.
        // Only a missing file is copied.
        if (!file.exists()){
            // The asset is opened before the file is created, so a missing asset throws here and
            // no empty file is left behind.
            val inputStream = context.assets.open(modelFileName)
            try {
                file.createNewFile()
            }catch (e: IOException){
                inputStream.close()
                // On a creation failure, the asset stream is closed first so it does not leak, and
                // then the error is passed on to the caller.
                throw e
            }
            if (!file.exists()){
                Log.e("FileUtil", "inputStream null or file is not exists.")
                inputStream.close()
                return
            }
            var outputStream: BufferedOutputStream? = null
            try {
                // The buffered writer and the read buffer both use 512 KiB, so each chunk read is
                // written out in one call.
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
                // A partly written file is deleted. Without this, the exists check above would
                // skip the copy on every later call.
                file.delete()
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
    /**
     * As an extension declared inside the object, this is only in scope inside AppUtils or inside
     * a with(AppUtils) block.
     */
    val BaseDeviceParamResponse<*>.isSuccess: Boolean get() = isSuccessResponse()

    fun getAllCountryRegion(context: Context): List<CountryRegion> {
        val stream = context.assets.open("region.json")
        var data = ""
        try {
            // The asset is decoded as UTF-8, and its lines are joined with no separator. For JSON
            // this only removes whitespace between tokens.
            val reader = BufferedReader(InputStreamReader(stream, "utf-8"))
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
        // The anonymous TypeToken subclass keeps the full List<CountryRegion> type, which would
        // otherwise be erased, so Gson can build CountryRegion elements.
        val type: Type = object : TypeToken<List<CountryRegion>>() {}.type
        return Gson().fromJson(data, type)
    }

    fun findCountryRegion(context: Context, country: String, countryCode: String): CountryRegion? {
        Log.i("JsonReadUtil", "--> countryName: $country, countryCode: $countryCode")
        val regions = getAllCountryRegion(context)
        // A non-empty name takes precedence. The match is case-insensitive, and a miss returns
        // null without trying the code: "france" with "DE" searches names only.
        if (country.isNotEmpty()) {
            val region = regions.firstOrNull { it.name.equals(country, true) }
            Log.i("JsonReadUtil", "<-- CountryRegion Name: ${region?.name}, ISO2: ${region?.ISO2}")
            return region
        }
        if (countryCode.isNotEmpty()) {
            // The code is used only when the name is empty, and it is compared case-insensitively
            // with ISO2, so "de" matches "DE". When both are empty, the method logs an error and
            // returns null.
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
        // Locale.ROOT keeps lowercasing the same on every device locale, so the codes compare the
        // same everywhere.
        val code = productCode.lowercase(Locale.ROOT)
        when (code) {
            "cb" -> return BaseR.drawable.ic_dm_dev_c1_icon
            "cf" -> return BaseR.drawable.ic_dm_dev_e1_icon
            "bxf" -> return BaseR.drawable.ic_dm_dev_b1_icon
            "bxt" -> return BaseR.drawable.ic_dm_dev_b2_icon
            "ccs" -> return BaseR.drawable.ic_dm_dev_w1_icon
            "ccw" -> return BaseR.drawable.ic_dm_dev_w2_icon
            "shf" -> return BaseR.drawable.ic_dm_dev_s1_icon
        }
        // An empty code would never enter the prefix loop, so it returns the default icon
        // directly.
        if (code.isEmpty()) {
            return BaseR.drawable.ic_dm_dev_default_icon
        }
        var iconId = 0
        var length = code.length
        // Tries drawable names for shorter and shorter prefixes, down to two characters, then one
        // last name made of the first character plus "1". For example, "cbx9" tries
        // ic_dm_dev_cbx9_icon, ic_dm_dev_cbx_icon, ic_dm_dev_cb_icon and then ic_dm_dev_c1_icon.
        while (length > 0) {
            if (length == 1) {
                val iconName = String.format("ic_dm_dev_%s_icon", *arrayOf<Any>(code[0].toString().lowercase(Locale.ROOT) + "1"))
                // getIdentifier returns 0 when no resource has that name, which is how every miss
                // is detected in this loop.
                iconId = Utils.getApp().resources.getIdentifier(iconName, "drawable", Utils.getApp().packageName)
                if (iconId != 0) {
                    Log.d("DeviceIconUtils", "productCode: $code, found same model default DeviceIcon: $iconName")
                }
                // The one-character step is the last try whether it finds an icon or not, so the
                // loop ends here.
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
        // Zero means no prefix name matched. The code is logged as unknown and the default icon is
        // used.
        if (iconId != 0) {
            return iconId
        }
        Log.w("DeviceIconUtils", "unknown productCode: $productCode")
        return BaseR.drawable.ic_dm_dev_default_icon
    }

    /**
     * Covers more types than getRecordTypeIcon, including "ShellBroken", "Intrusion",
     * "AnsweredCall" and "MissedCall", and uses ic_sound_gray for "Sound". Unmatched keys get
     * ic_normal instead of 0.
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

}
