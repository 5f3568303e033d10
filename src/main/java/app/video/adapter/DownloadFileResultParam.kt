/*
 * Pairs a download session with the callback text posted for it.
 */
package app.video.adapter

class DownloadFileResultParam(
    val session: String,
    val param: String,
) {
    override fun toString(): String = "DownloadFileResultParam(session=$session, param='$param')"
}
