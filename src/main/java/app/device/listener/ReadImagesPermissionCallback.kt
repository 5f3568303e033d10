package app.device.listener

import com.module.device.add.common.ScanQrCodeFragment
import com.permissionx.guolindev.callback.RequestCallback

/** Opens the album to pick a QR code picture once reading images is allowed. */
class ReadImagesPermissionCallback(private val fragment: ScanQrCodeFragment) : RequestCallback {
    override fun onResult(allGranted: Boolean, grantedList: List<String>, deniedList: List<String>) {
        if (allGranted) {
            fragment.openAlbum()
        }
    }
}
