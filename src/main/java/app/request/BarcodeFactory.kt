/*
 * Each invoke creates a new z0_2 instance, returned as Any.
 */
package app.request

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.z0_2

object BarcodeFactory : Function0<Any> {
    override fun invoke(): Any = z0_2()
}
