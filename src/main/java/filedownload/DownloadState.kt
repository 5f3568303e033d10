/*
 * Reports download status as an Int progress value or the finished File.
 */
package filedownload

import java.io.File

sealed class DownloadState {
    data class Progress(val progress: Int) : DownloadState()
    data class Done(val file: File) : DownloadState()
}
