/*
 * Packs the files of the app's log directory into a timestamped zip and offers it through the
 * system share chooser. onCreate replaces the StrictMode VM policy before the view exists.
 * initView then sets up the app bar and installs two callbacks on the tab layout. The app log
 * callback flushes, zips and shares the logs, while the device log callback is LogAuthorizeAction,
 * which only logs a line. The zip goes only to whichever app the user picks in the chooser.
 */
package com.module.personcenter.ui

import android.annotation.SuppressLint
import androidx.core.content.FileProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.StrictMode
import android.view.LayoutInflater
import androidx.navigation.fragment.findNavController
import com.blankj.utilcode.util.ZipUtils
import com.module.base.BaseViewBindingFragment
import com.module.base.app.BaseApplication
import com.module.personcenter.R
import com.module.personcenter.databinding.UploadLogFragmentBinding
import com.tencent.mars.xlog.Log
import app.common.AppUtils
import com.blankj.utilcode.util.TimeUtils
import java.io.File

class UploadLogFragment : BaseViewBindingFragment<UploadLogFragmentBinding>() {

    /** Leaves the page the way its back arrow does. */
    fun navigateBack() = findNavController().navigateUp()


    companion object {
        private const val TAG = "UploadLogFragment"
    }

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Installs an empty VM policy so that file URIs can be handed to other apps
        StrictMode.VmPolicy.Builder().apply {
            StrictMode.setVmPolicy(build())
            detectFileUriExposure()
        }
    }

    override fun createBinding(inflater: LayoutInflater): UploadLogFragmentBinding = UploadLogFragmentBinding.inflate(inflater, null, false)
    @SuppressLint("CheckResult")
    @Suppress("DEPRECATION")
    override fun initView() {

        binding!!.appbar.tvTitle.setText(R.string.person_center_upload_log)
        binding!!.appbar.ivStart.setOnClickListener {
            findNavController().navigateUp()
        }
        //Setting up the log upload callback
        binding!!.tabLayout.appLogAct = {
            Log.appenderFlush(true)
            context?.let {
                val logsDirPath = it.filesDir.absolutePath + "${File.separator}log" + File.separator
                Log.d(TAG,"logPath = $logsDirPath")
                // listFiles returns null when the directory is missing or unreadable, which falls
                // through to the error log below and shares nothing. An empty directory still
                // yields an empty array and goes on to the zip step.
                File(logsDirPath).listFiles()?.let { files ->
                    Log.d(TAG,"Log File size =${files.size}")
                    // The timestamp is a four-digit year, month and day, then an underscore, then
                    // hours, minutes and seconds, so zips made in different seconds get different
                    // names.
                    val s = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyyMMdd_HHmmss"))

                    // The name reads android_<app
                    // name>_<versionName>_<versionCode>_<timestamp>.zip. If the package lookup
                    // fails, the version code is left out and the application's own version string
                    // is used.
                    val zipFileName = try {
                        val info = it.packageManager.getPackageInfo(it.packageName,0)
                        // longVersionCode exists from API 28; older releases only offer the int
                        // versionCode.
                        val versionCode = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            info.longVersionCode
                        } else {
                            info.versionCode
                        }
                        "android_${getString(R.string.app_name)}_${info.versionName}_${versionCode}_$s.zip"
                    }catch (ignore : PackageManager.NameNotFoundException) {
                        "android_${getString(R.string.app_name)}_${BaseApplication.sInstance.appVersion}_$s.zip"
                    }
                    Log.d(TAG, "Log file name is = $zipFileName")
                    // The target folder is AppUtils.SHARE_PATH when useSharePath is set, otherwise
                    // the Share folder under USER_HOME_PATH.
                    val zipPath = StringBuilder().apply {
                        append(if(AppUtils.useSharePath) {
                            AppUtils.SHARE_PATH
                            } else {
                                "${AppUtils.USER_HOME_PATH}Share${File.separator}"
                            }
                        )
                        append(zipFileName)
                    }.toString()


                    val zipFile = File(zipPath)
                    Log.e(TAG,"zipFile.path is: ${zipFile.path}")
                    // Creates only the immediate parent folder, and only when it is missing.
                    zipFile.parentFile?.also { parentDir ->
                        if (!parentDir.exists()) {
                            parentDir.mkdir()
                        }
                    }
                    if(!zipFile.exists()){
                        zipFile.createNewFile()
                    }
                    val fileAfterTar = mutableListOf<File>().also { list ->
                        list.addAll(files)
                    }
                    if(ZipUtils.zipFiles(fileAfterTar, zipFile)) {
                        val uri = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            // From API 24 a FileProvider content URI is used; the authority
                            // <package>.fileprovider must match a provider declared for this app.
                            FileProvider.getUriForFile(it,"${it.packageName}.fileprovider",zipFile)
                        } else {
                            Uri.fromFile(zipFile)
                        }
                        Log.d(TAG, "URI = $uri")
                        Intent().also { intent ->
                            intent.action = Intent.ACTION_SEND
                            intent.type = "application/zip"
                            intent.putExtra(Intent.EXTRA_STREAM, uri)
                            // Read and write grants let the receiving app open the content URI,
                            // and NEW_TASK lets the chooser start from a plain Context.
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                            it.startActivity(Intent.createChooser(intent,it.getString(R.string.share_devices_title)))
                        }
                    } else {
                        Log.e(TAG, "Zip Failed")
                    }

                }?: Log.e(TAG,"listFiles is null,please check file list!!!")

            }
        }

        // The device log tab only writes a debug line through LogAuthorizeAction.
        binding!!.tabLayout.deviceLogAct = LogAuthorizeAction

    }

}
