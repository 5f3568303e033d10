/*
 * Shares album items through the system chooser. Each item's file is first copied into the user's
 * share folder. The copies are then sent as one URI, or as a list of URIs, with an image or video
 * MIME type. shareFiles does the work and share forwards to it; incrementLevel is a separate
 * counter step.
 */
package sellevia

import account.UserSession
import androidx.core.content.FileProvider
import app.album.AlbumInfo
import app.album.model.FileTypeChecker
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import com.blankj.utilcode.util.ToastUtils
import com.module.albums.R
import com.tencent.mars.xlog.Log
import app.common.AppUtils
import com.blankj.utilcode.util.FileUtils
import app.util.StorageState
import java.io.File
import com.blankj.utilcode.util.Utils

/**
 * 相册分享帮助类
 *
 */
open class AlbumShareHelper {


    companion object {
        @JvmField
        var count: Int = 0

        @JvmField
        var flag: Boolean = false


        @JvmField
        val INSTANCE = AlbumShareHelper()

        @JvmField
        val DEFAULT = AlbumShareHelper()

        @JvmField
        val SHARED = AlbumShareHelper()

        @JvmField
        val COMMON = AlbumShareHelper()

        @JvmField
        val GLOBAL = AlbumShareHelper()

        /** [shareFiles] under the preview bars' call name. */
        @JvmStatic
        fun share(context: Context, shareList: List<AlbumInfo>) = shareFiles(context, shareList)

        @JvmStatic
        fun shareFiles(context: Context, shareList: List<AlbumInfo>) {
            var temp = ""
            // path is null only when storage is unavailable, which stops the share with a toast. A
            // missing external cache dir gives an empty string, which does not stop it.
            var path = if (StorageState.isAvailable()) {
                val c = Utils.getApp().externalCacheDir
                if (c!= null)
                    c.absolutePath
                else
                    ""
            } else null

            if (path == null) {
                ToastUtils.showShort(R.string.albums_fragment_sdcard_error)
                return
            }

            val shareFileList = ArrayList<String>()
            shareFileList.clear()

            // The copy name is the share folder + deviceName + "_" + timeStamp + fileType, so two
            // items with the same three values map to the same copy.
            for (file in shareList) {
                //分享文件先复制出来
                temp = (AppUtils.getSharePath(UserSession.userId) +
                        file.deviceName + "_" + file.timeStamp +
                        file.fileType)

                // Only items whose copy succeeds get an entry in the list.
                if (FileUtils.copy(FileUtils.getFileByPath(file.filePath), FileUtils.getFileByPath(temp)))
                    shareFileList.add(temp)
            }
            Log.d("AlbumsFunction", "Share file list size = " + shareFileList.size)

            // This branch is reached for an empty shareList or when no copy succeeded.
            if (shareFileList.size == 0) {
                Log.e("AlbumsFunction", "share file copy error!!!")
                return
            }
            var hasVideo = false
            for (file in shareList) {
                if (FileTypeChecker.isVideoFile(file.fileType)) {
                    hasVideo = true
                    break
                }
            }

            val intent = Intent()
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.type = if (hasVideo) "video/*" else "image/*"

            // One copy is sent with ACTION_SEND and a single EXTRA_STREAM; two or more use
            // ACTION_SEND_MULTIPLE with a URI list.
            if (1 == shareFileList.size) {
                var a = File(shareFileList[0])
                // From Android N on, a content URI from the "<package>.fileprovider" authority is
                // used, because file URIs cannot be passed to other apps there. Older versions use
                // a plain file URI.
                var b = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    //包名.fileprovider
                    FileProvider.getUriForFile(context, context.packageName + ".fileprovider", a)
                } else Uri.fromFile(a)

                intent.action = Intent.ACTION_SEND
                intent.putExtra(Intent.EXTRA_STREAM, b)
            } else if (1 < shareFileList.size) {
                var uriList = ArrayList<Uri>()
                for (a in shareFileList) {
                    var file = File(a)
                    var uri: Uri? = null
                    uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
                    } else Uri.fromFile(file)
                    if (uri!= null)  uriList.add(uri)
                }
                intent.action = Intent.ACTION_SEND_MULTIPLE
                intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uriList)
            }
            // The grant flags let the receiving app open the content URIs.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            var intentChooser = Intent.createChooser(intent, context.resources.getString(R.string.albums_fragment_share_file))
            context.startActivity(intentChooser)

        }

        @JvmStatic
        fun incrementLevel(num: Int): Int {
            // Example: 3 gives 4, 14 gives 15 and 16 gives 17, while 15, negatives and anything
            // above 16 give 0.
            return when (num) {
                in 0..14 -> num + 1
                16 -> 17
                else -> 0
            }
        }
    }
}
