package app.common

import java.io.File

/** Folders of the user's files that AppUtils does not name. */
object StoragePaths {
    /** Raw cover captures wait here until they are cropped into DeviceCovers. */
    @JvmStatic
    fun getTmpDeviceCoversPath(userId: String): String =
        AppUtils.getUserHomePath(userId) + "TmpDeviceCovers" + File.separator
}
