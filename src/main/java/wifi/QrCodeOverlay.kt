package wifi

import android.graphics.Bitmap
import android.graphics.Canvas

object QrCodeOverlay {
    /**
     * Draws the logo in the middle of the QR code at a fifth of its width (error correction H
     * keeps the code readable) and returns a new bitmap; the code itself is left unchanged.
     */
    @JvmStatic
    fun addLogo(qrCode: Bitmap, logo: Bitmap): Bitmap {
        val result = qrCode.copy(Bitmap.Config.ARGB_8888, true)
        val size = qrCode.width / 5
        val scaled = Bitmap.createScaledBitmap(logo, size, size * logo.height / logo.width.coerceAtLeast(1), true)
        Canvas(result).drawBitmap(scaled, (qrCode.width - scaled.width) / 2f, (qrCode.height - scaled.height) / 2f, null)
        return result
    }
}
