/*
 * Acts on the barcodes decoded for ScanQrCodeFragment. It hands the first barcode's raw text to
 * the fragment, or shows a retry notice when the list is empty.
 */
package app.device.listener

import com.google.mlkit.vision.barcode.common.Barcode
import com.module.device.R
import com.module.device.add.common.ScanQrCodeFragment

/**
 * Handles the decoded qr code results of [ScanQrCodeFragment]
 */
class ScanQrResultHandler(private val fragment: ScanQrCodeFragment) : (List<Barcode?>) -> Unit {

    override fun invoke(results: List<Barcode?>) {
        if (results.isNotEmpty()) {
            // Only the first barcode is used, and a null rawValue is passed on as an empty string.
            val result = results[0]
            val content = result!!.rawValue ?: ""
            fragment.handleQrCodeContent(content)
        } else {
            fragment.showNoticeDialog(
                R.string.add_device_incorrect_qrcode_message,
                R.string.add_device_incorrect_qrcode,
                R.string.remote_setting_retry
            )
        }
    }

}
