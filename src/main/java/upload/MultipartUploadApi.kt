package upload

import cl.f0_2
import cl.w_2
import im.k_2
import im.l
import im.p_2
import im.q_2
import im.y_2

/**
 * All three methods declare the same header, annotations and parameters and differ only in name.
 */
interface MultipartUploadApi {

    @k_2("Content-Type: multipart/form-data")
    @l
    @p_2
    suspend fun uploadParts(@y_2 fileUrl: String, @q_2 parts: List<w_2.b>): f0_2

    @k_2("Content-Type: multipart/form-data")
    @l
    @p_2
    suspend fun uploadPartsRetry(@y_2 fileUrl: String, @q_2 parts: List<w_2.b>): f0_2

    @k_2("Content-Type: multipart/form-data")
    @l
    @p_2
    suspend fun uploadPartsAlt(@y_2 fileUrl: String, @q_2 parts: List<w_2.b>): f0_2
}
