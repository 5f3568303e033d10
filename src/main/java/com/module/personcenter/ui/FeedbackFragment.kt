/*
 * Collects a feedback form made of nickname, contact email, description, up to three pictures, and
 * app and device log choices, re-checks it on every edit and asks before discarding changes.
 * Pictures come from the camera or the gallery through two activity-result launchers.
 * pendingImageView carries the target slot from the request to its result, and keepPicture stores
 * each picture in the activity-scoped view model, keyed by slot 0 to 2. UploadObserver reads this
 * fragment's file names, fields and loading calls while a submission is in flight. uploadAppLogs
 * zips the app's log directory and posts it to a given URL.
 */
package com.module.personcenter.ui

import account.AccountRepository
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.StrictMode
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import app.ui.bridge.ClickDispatcher2
import android.view.View
import android.widget.ImageView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.createViewModelLazy
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.ZipUtils
import com.google.android.material.color.MaterialColors
import com.module.base.BaseViewBindingFragment
import com.module.base.app.BaseApplication
import com.module.core.bean.DeviceStatusInfo
import com.module.personcenter.PersonCenterViewModel
import com.module.personcenter.R
import com.module.personcenter.adapter.DevicesLogAdapter
import com.module.personcenter.databinding.FragmentFeedbackBinding
import com.permissionx.guolindev.PermissionX
import com.tencent.mars.xlog.Log
import com.obrora.uikit.R.attr
import dialog.AlertDialogBuilder
import feedback.ObserveStickyInit
import sellevia.EventBus
import ext.dp
import app.ui.items.DevicesLogItem
import network.RetrofitBuilder
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import upload.MultipartUploadApi
import session.userId
import statusbar.StatusBarUtils
import org.reactivestreams.Subscription
import app.common.AppUtils
import util.loadRoundImage
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale

class FeedbackFragment : BaseViewBindingFragment<FragmentFeedbackBinding>() {

    /**
     * These hold the text the two fields showed right after initView filled them, and
     * confirmDiscardChanges compares against them to tell whether the user edited either field.
     */
    private lateinit var initialNickName: String
    private lateinit var initialContactEmail: String

    val logTag = "FeedbackFragment"
    /**
     * All three providers resolve against requireActivity(), so this is the activity's instance,
     * shared with its other fragments and outliving this view; feedbackPictures therefore survives
     * view recreation until onDestroy clears it.
     */
    val viewModel: PersonCenterViewModel by createViewModelLazy(
        PersonCenterViewModel::class,
        ViewModelStoreProvider(this),
        CreationExtrasProvider(this),
        ViewModelFactoryProvider(this)
    )

    var disposable: Subscription? = null
    var pictureUri: Uri? = null
    val desFileName = "des.json"
    val picturesZipName = "pictures.zip"
    /**
     * Evaluated once when the fragment is built: with a launch count of 7 it is "android-7.zip",
     * and UploadObserver finds its upload URL by matching "android".
     */
    val appLogZipName = "android-${BaseApplication.instance.launchCount}.zip"
    val deviceLogsFileName = "devicelogs.tar.gz"
    var pendingPictures: List<DevicesLogItem> = arrayListOf()
    /** The devices whose logs go with the feedback, as the upload coroutines read them. */
    val pictures: List<DevicesLogItem>
        get() = pendingPictures
    var pendingImageView: ImageView? = null
    /**
     * The endpoint is built on the first read of value and then reused for every later upload from
     * this fragment.
     */
    val apiClientLazy = lazy { ApiClientFactory() }
    var devicesLogAdapter: DevicesLogAdapter? = null
    /** The device-log list's adapter once the devices are loaded (the select-all listener's name). */
    val adapter: DevicesLogAdapter get() = devicesLogAdapter!!
    /**
     * Cleared in onDestroyView, so its contents last only as long as the current view.
     */
    val pickedFiles = arrayListOf<DevicesLogItem>()
    val dayFormat = SimpleDateFormat("d", Locale.ENGLISH)
    val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)

    companion object {
        /** The first picture slot. */
        const val DEFAULT_INDEX = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses take the same path as the toolbar arrow, so both ask before discarding
        // edits.
        registerOnBackPressed {
            confirmDiscardChanges()
        }
        val builder = StrictMode.VmPolicy.Builder()
        StrictMode.setVmPolicy(builder.build())
        builder.detectFileUriExposure()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs only when the fragment itself is destroyed; because the view model belongs to the
        // activity, a new feedback fragment in the same activity would otherwise redraw these
        // pictures in initView.
        viewModel.feedbackPictures.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        pickedFiles.clear()
    }

    override fun createBinding(inflater: LayoutInflater): FragmentFeedbackBinding {
        return FragmentFeedbackBinding.inflate(inflater)
    }

    override fun navigateUp(): Boolean {
        // The view model's stored feedback text is cleared before leaving, whichever way the
        // screen is left.
        viewModel.feedbackInfo = ""
        // When there is nothing left to pop, the host activity is finished instead, and the back
        // event is reported as handled either way.
        if (!super.navigateUp()) {
            requireActivity().finish()
        }

        return true
    }

    override fun initView() {
        // The fallback -1 is used when the current theme lacks the toolbar colour attribute.
        val appbarColor = MaterialColors.getColor(requireContext(), attr.app_skin_contrast_toolbar_bg_color, -0x1)
        StatusBarUtils.setStatusBarColor(requireActivity(), appbarColor)

        // 设置 Appbar 视图
        binding.appbar.run {
            this.tvTitle.setText(R.string.person_center_feedback)
            this.ivBack.setOnClickListener {
                confirmDiscardChanges()
            }
        }

        // 昵称
        val ceNickNameCE = binding.ceNickname
        val cusCloseIcon = R.drawable.ic_red_delete
        val nickNameIcon = ceNickNameCE.context.getDrawable(cusCloseIcon)
        ceNickNameCE.clearDrawable = nickNameIcon
        // setCompoundDrawables draws only within the drawable's bounds, so the bounds are set from
        // the field's drawable size before attaching it; a null from getDrawable throws at the !!.
        nickNameIcon!!.setBounds(0, 0, ceNickNameCE.drawableWidth, ceNickNameCE.drawableHeight)
        ceNickNameCE.setCompoundDrawables(null, null, ceNickNameCE.clearDrawable, null)

        // A nickname saved by an earlier accepted submission, which UploadObserver stores, takes
        // precedence over the account nickname; an absent or empty saved value falls back to the
        // account one.
        val feedbackNickname = AccountRepository.instance?.getValue("feedbackNickname")
        if (feedbackNickname.isNullOrEmpty()) {
            ceNickNameCE.setText(AccountRepository.instance?.getValue("nickname"))
        } else {
            ceNickNameCE.setText(AccountRepository.instance?.getValue("feedbackNickname"))
        }
        // Read back from the field after setText, so a null account value is recorded as the empty
        // text the field actually shows.
        initialNickName = ceNickNameCE.text.toString()

        ceNickNameCE.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                val isBlank = s.toString().isBlank()
                binding.tvNicknameError.visibility = if (isBlank) View.VISIBLE else View.GONE
                // Every edit re-evaluates canSubmit over all three inputs, so the button reflects
                // the whole form and not just this field.
                binding.btnSubmit.isEnabled = canSubmit()
            }
        })

        val ceContactEmailCE = binding.ceContactEmail
        val emailIcon = ceContactEmailCE.context.getDrawable(cusCloseIcon)
        ceContactEmailCE.clearDrawable = emailIcon
        emailIcon!!.setBounds(0, 0, ceContactEmailCE.drawableWidth, ceContactEmailCE.drawableHeight)
        ceContactEmailCE.setCompoundDrawables(null, null, ceContactEmailCE.clearDrawable, null)

        val feedbackContactEmail = AccountRepository.instance?.getValue("feedbackContactEmail")
        if (feedbackContactEmail.isNullOrEmpty()) {
            ceContactEmailCE.setText(AccountRepository.instance?.getValue("email"))
        } else {
            ceContactEmailCE.setText(AccountRepository.instance?.getValue("feedbackContactEmail"))
        }
        initialContactEmail = ceContactEmailCE.text.toString()

        ceContactEmailCE.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                val emailStr = s.toString()
                // The email error label stays visible until the text passes the library's email
                // regex, the same check canSubmit uses.
                binding.tvEmailError.visibility = if (RegexUtils.isEmail(emailStr)) View.GONE else View.VISIBLE
                binding.btnSubmit.isEnabled = canSubmit()
            }
        })

        binding.etFeedbackContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                binding.btnSubmit.isEnabled = canSubmit()
            }
        })

        // 设置初始拍照图片
        for ((key, value) in viewModel.feedbackPictures) {
            lateinit var imageView: AppCompatImageView
            when (key) {
                0 -> {
                    imageView = binding.ivPicture1
                    binding.ivDeletePicture1.visibility = View.VISIBLE
                }

                1 -> {
                    imageView = binding.ivPicture2
                    binding.ivDeletePicture2.visibility = View.VISIBLE
                }

                2 -> {
                    imageView = binding.ivPicture3
                    binding.ivDeletePicture3.visibility = View.VISIBLE
                }
            }
            loadRoundImage(requireContext(), value, imageView, radius = 8.dp)
        }

        // Each picture slot opens the same chooser, whose item positions follow the
        // feedback_take_pictures_list array, and passes its own view on so the result lands in
        // that slot.
        binding.ivPicture1.setOnClickListener {
            AlertDialog.Builder(requireContext())
                .setItems(R.array.feedback_take_pictures_list) { dialog, position ->
                    dialog.dismiss()

                    when (position) {
                        0 -> {         // 拍照
                            requestCameraPermission(binding.ivPicture1)
                        }

                        1 -> {  // 相册
                            selectImage(binding.ivPicture1)
                        }
                    }
                }
                .setNegativeButton(R.string.dialog_cancel_text, null)
                .show()
        }
        binding.ivPicture2.setOnClickListener {
            AlertDialog.Builder(requireContext())
                .setItems(R.array.feedback_take_pictures_list) { dialog, position ->
                    dialog.dismiss()

                    when (position) {
                        0 -> {         // 拍照
                            requestCameraPermission(binding.ivPicture2)
                        }

                        1 -> {  // 相册
                            selectImage(binding.ivPicture2)
                        }
                    }
                }
                .setNegativeButton(R.string.dialog_cancel_text, null)
                .show()
        }
        binding.ivPicture3.setOnClickListener {
            AlertDialog.Builder(requireContext())
                .setItems(R.array.feedback_take_pictures_list) { dialog, position ->
                    dialog.dismiss()

                    when (position) {
                        0 -> {         // 拍照
                            requestCameraPermission(binding.ivPicture3)
                        }

                        1 -> {  // 相册
                            selectImage(binding.ivPicture3)
                        }
                    }
                }
                .setNegativeButton(R.string.dialog_cancel_text, null)
                .show()
        }
        // 删除图片1
        binding.ivDeletePicture1.setOnClickListener {
            // Once the key is gone, initView no longer redraws this slot and confirmDiscardChanges
            // no longer counts it as a kept picture.
            viewModel.feedbackPictures.remove(0)
            loadRoundImage(requireContext(), "", binding.ivPicture1, radius = 8.dp)
            binding.ivDeletePicture1.visibility = View.GONE
        }
        // 删除图片2
        binding.ivDeletePicture2.setOnClickListener {
            viewModel.feedbackPictures.remove(1)
            loadRoundImage(requireContext(), "", binding.ivPicture2, radius = 8.dp)
            binding.ivDeletePicture2.visibility = View.GONE
        }
        // 删除图片3
        binding.ivDeletePicture3.setOnClickListener {
            viewModel.feedbackPictures.remove(2)
            loadRoundImage(requireContext(), "", binding.ivPicture3, radius = 8.dp)
            binding.ivDeletePicture3.visibility = View.GONE
        }

        // app logs
        binding.ivAppLogs.setOnClickListener {
            // Tapping the icon toggles its checkbox exactly as tapping the checkbox would.
            binding.cbAppLogs.isChecked = !binding.cbAppLogs.isChecked
        }
        // devices logs
        binding.ivAppDevicesLogs.setOnClickListener {
            binding.cbAppDevicesLogs.isChecked = !binding.cbAppDevicesLogs.isChecked
        }

        // Whenever the select-all box changes, its state is copied to every device in the list and
        // the whole list is redrawn; before the adapter exists this does nothing.
        binding.cbAppDevicesLogs.setOnCheckedChangeListener { _, isChecked ->
            devicesLogAdapter?.data?.forEach {
                it.isChecked = isChecked
            }

            devicesLogAdapter?.notifyDataSetChanged()
        }

        binding.btnSubmit.setOnClickListener(ClickDispatcher2(12, this))

        // The devices' states (the last one kept, then each new one) fill the device-log list.
        EventBus.get(Array<DeviceStatusInfo>::class.java, "refresh_dev_status").observeSticky(viewLifecycleOwner, ObserveStickyInit(this))
        // On each device-state event the list scrolls to its last item; the casts require the
        // recycler to already hold a LinearLayoutManager and a DevicesLogAdapter.
        EventBus.get(Array<DeviceStatusInfo>::class.java, "refresh_dev_status").observe(viewLifecycleOwner) { onChanged = {
            (binding.recyclerDeviceLog.layoutManager as LinearLayoutManager).scrollToPosition((binding.recyclerDeviceLog.adapter as DevicesLogAdapter).itemCount - 1)
        } }
    }

    /**
     * Submitting needs a non-empty nickname, an email the regex accepts and a non-empty
     * description; pictures and log choices are optional.
     */
    private fun canSubmit(): Boolean {
        val nickName = binding.ceNickname.text.toString()
        val contactEmail = binding.ceContactEmail.text.toString()
        val desStr = binding.etFeedbackContent.text.toString()

        return nickName.isNotEmpty() && RegexUtils.isEmail(contactEmail) && desStr.isNotEmpty()
    }

    /**
     * 反馈弹窗
     */
    fun confirmDiscardChanges() {
        val strNickName = binding.ceNickname.text.toString()
        val strContactEmail = binding.ceContactEmail.text.toString()
        // When selectStr is true the screen counts as edited and the discard dialog is shown;
        // false leaves at once.
        var selectStr = true
        // The form counts as untouched only when both fields equal their initial text, the
        // description is empty, no picture is kept, app logs are checked, the devices box is
        // checked or disabled, and no device with status 0 is unchecked.
        if (strNickName == initialNickName &&
            strContactEmail == initialContactEmail &&
            binding.etFeedbackContent.text.toString().isEmpty() &&
            viewModel.feedbackPictures.isEmpty() &&
            binding.cbAppLogs.isChecked &&
            !(binding.cbAppDevicesLogs.isEnabled && !binding.cbAppDevicesLogs.isChecked) &&
            (devicesLogAdapter?.data?.any { it.status == 0 && !it.isChecked } == true).not()
        ) {
            selectStr = false
        }

        if (!selectStr) {
            // 前 4 条日志中有已勾选的，或之后的日志中有未勾选的
            selectStr = devicesLogAdapter?.data?.any { device ->
                device.logs.filterIndexed { index, _ -> index <= 3 }.any { it.isChecked } ||
                    device.logs.filterIndexed { index, _ -> index > 3 }.any { !it.isChecked }
            } == true
        }

        if (selectStr) {
            // Confirm leaves through navigateUp, which also clears feedbackInfo; the cancel
            // handler is empty, so the edits stay on screen.
            val dialog = AlertDialogBuilder(requireContext(), Gravity.CENTER)
            dialog.create()
            dialog.setMessage(R.string.person_center_feedback_cancel_editing)
            dialog.setNegativeButton(R.string.dialog_cancel_text) {
            }
            dialog.setPositiveButton(R.string.dialog_confirm_text) {
                navigateUp()
            }
            dialog.create()
            dialog.show()
        } else {
            navigateUp()
        }
    }

    /** [viewModel] under the R8 click handlers' call form. */
    @JvmName("viewModelOf")
    fun getViewModel(): PersonCenterViewModel = viewModel

    /** The camera and gallery pickers of the add-picture sheet; they fill the third slot. */
    fun openCamera() = requestCameraPermission(binding.ivPicture3)

    fun openAlbum() = selectImage(binding.ivPicture3)

    /**
     * PermissionX explains the reason before asking and, when the permission is blocked, offers a
     * dialog leading to settings; a denial ends here without opening the camera.
     */
    fun requestCameraPermission(imageView: AppCompatImageView) {
        PermissionX.init(this).permissions("android.permission.CAMERA")
            .onExplainRequestReason { scope, deniedList ->
                scope.showRequestReasonDialog(
                    deniedList,
                    getString(R.string.person_center_feedback),
                    getString(R.string.dialog_confirm_text),
                    getString(R.string.dialog_cancel_text)
                )
            }
            .explainReasonBeforeRequest()
            .onForwardToSettings { scope, deniedList ->
                scope.showForwardToSettingsDialog(
                    deniedList,
                    getString(R.string.person_center_feedback),
                    getString(R.string.dialog_confirm_text),
                    getString(R.string.dialog_cancel_text)
                )
            }
            .request { allGranted, _, _ ->
                if (allGranted) {
                    pendingImageView = imageView
                    // pictureUri is cleared and the capture intent carries no output URI, so the
                    // camera returns only a Bitmap thumbnail in the result's "data" extra, which
                    // pickFileLauncher reads.
                    pictureUri = null
                    pickFileLauncher.launch(Intent(MediaStore.ACTION_IMAGE_CAPTURE))
                }
            }
    }

    /**
     * Only the permission the running version needs is requested: READ_EXTERNAL_STORAGE below
     * Android 10, none from 10 through 12, and READ_MEDIA_IMAGES from 13; if it is refused, the
     * gallery never opens.
     */
    fun selectImage(imageView: AppCompatImageView) {
        // pendingImageView is set only when the gallery actually opens, so a refused permission
        // leaves the previous target as it was.
        val openGallery = {
            pendingImageView = imageView
            val intent = Intent(Intent.ACTION_PICK)
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
            pickImageLauncher.launch(intent)
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            PermissionX.init(this).permissions("android.permission.READ_EXTERNAL_STORAGE").request { allGranted, _, _ ->
                if (allGranted) {
                    openGallery()
                }
            }
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            openGallery()
        } else {
            PermissionX.init(this).permissions("android.permission.READ_MEDIA_IMAGES").request { allGranted, _, _ ->
                if (allGranted) {
                    openGallery()
                }
            }
        }
    }

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the fragment is created; results other than RESULT_OK, and a missing URI or target, are
     * ignored.
     */
    val pickImageLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        when (it.resultCode) {
            Activity.RESULT_OK -> {
                val uri = it.data?.data
                val imageView = pendingImageView
                if (uri != null && imageView != null) {
                    loadRoundImage(requireContext(), uri, imageView, radius = 8.dp)
                    keepPicture(imageView, uri)
                }
            }
        }
    }

    val pickFileLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        when (it.resultCode) {
            Activity.RESULT_OK -> {
                // The result is a Uri when pictureUri was set and otherwise the camera's Bitmap
                // thumbnail; the file branch below casts it to Bitmap, so any other extra type
                // throws.
                val picture = pictureUri ?: it.data?.extras?.get("data")
                val imageView = pendingImageView
                if (picture != null && imageView != null) {
                    loadRoundImage(requireContext(), picture, imageView, radius = 8.dp)
                    // The camera's thumbnail is kept as a file, as the slots hold URIs.
                    keepPicture(imageView, picture as? Uri ?: Uri.fromFile(
                        File(requireContext().cacheDir, "feedback_picture_${imageView.id}.jpg").apply {
                            outputStream().use { (picture as Bitmap).compress(Bitmap.CompressFormat.JPEG, 90, it) }
                        }
                    ))
                }
            }
        }
    }

    /**
     * The slot of imageView keeps the picture (initView draws the kept ones, the submit zips them)
     * and shows its delete icon.
     */
    private fun keepPicture(imageView: View, picture: Uri) {
        // imageView must be one of the three picture views: its index 0 to 2 is both the
        // view-model key that initView reads and the index of the delete icon shown; any other
        // view gives -1.
        val slot = listOf(binding.ivPicture1, binding.ivPicture2, binding.ivPicture3).indexOf(imageView)
        viewModel.feedbackPictures[slot] = picture
        listOf(binding.ivDeletePicture1, binding.ivDeletePicture2, binding.ivDeletePicture3)[slot].visibility = View.VISIBLE
    }

    /**
     * An empty list leaves the box as it is. Setting isChecked fires the initView listener only
     * when the value changes, and that listener copies the value to every device in the adapter.
     */
    fun syncSelectAllCheckbox(devices: List<DevicesLogItem>) {
        if (devices.isNotEmpty())
            binding.cbAppDevicesLogs.isChecked = devices.all { it.isChecked }
    }

    /**
     * Each source file is deleted first and the zip itself last.
     */
    fun deleteFiles(files: List<File>, zipFile: File) {
        for (file in files) {
            FileUtils.delete(file)
        }
        FileUtils.delete(zipFile)
    }

    /**
     * Returns without uploading when the fragment is detached, the log directory cannot be listed
     * or zipping fails, and none of these cases is reported to the caller.
     */
    internal suspend fun uploadAppLogs(url: String) {
        val context = context ?: return
        val logDir = context.filesDir.absolutePath + File.separator + "log" + File.separator
        val listFiles = File(logDir).listFiles()
        if (listFiles != null) {
            Log.d(logTag, "Log File size =${listFiles.size}")
        } else {
            Log.e(logTag, "listFiles is null,please check file list!!!")
        }
        // xlog's buffered output is flushed to its files before the directory is zipped.
        Log.appenderFlush(true)
        if (listFiles == null) {
            return
        }
        val files = ArrayList<File>()
        files.addAll(listFiles)
        // The zip is written under the user's home path with appLogZipName and is not deleted
        // here.
        val zipFile = File(AppUtils.getUserHomePath(userId) + appLogZipName)
        if (!ZipUtils.zipFiles(files, zipFile)) {
            return
        }
        // The multipart body has a single part that holds the whole zip.
        val multipartBody = MultipartBody.Builder().addPart(zipFile.asRequestBody()).build()
        try {
            val feedbackApi = apiClientLazy.value
            val retrofitBuilder = RetrofitBuilder()
            // Retrofit is built on each call against the endpoint's base URL, while url names the
            // upload target itself.
            retrofitBuilder.baseUrl(feedbackApi.baseUrl)
            retrofitBuilder.build().create(MultipartUploadApi::class.java).uploadParts(url, multipartBody.parts)
            Log.d(logTag, "uploadAppLogs success")
        } catch (e: Exception) {
            Log.e(logTag, "uploadAppLogs error: $e")
        }
    }
}
