/*
 * Retrofit interface whose suspend methods each send a list of multipart parts by PUT to an
 * absolute URL given by the caller, and return the raw response body.
 */
package upload

import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.PUT
import retrofit2.http.Url
import retrofit2.http.Part
import okhttp3.MultipartBody
import okhttp3.ResponseBody

interface MultipartUploadApi {

    /**
     * All three methods have the same annotations and signature; only their names differ.
     */
    @Headers("Content-Type: multipart/form-data")
    @Multipart
    @PUT
    suspend fun uploadParts(@Url fileUrl: String, @Part parts: List<MultipartBody.Part>): ResponseBody

    @Headers("Content-Type: multipart/form-data")
    @Multipart
    @PUT
    suspend fun uploadPartsRetry(@Url fileUrl: String, @Part parts: List<MultipartBody.Part>): ResponseBody

    @Headers("Content-Type: multipart/form-data")
    @Multipart
    @PUT
    suspend fun uploadPartsAlt(@Url fileUrl: String, @Part parts: List<MultipartBody.Part>): ResponseBody
}
