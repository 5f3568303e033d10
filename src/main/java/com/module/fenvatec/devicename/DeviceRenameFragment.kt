/*
 * Edits a device's name: it reads DID and CLOUD_ID from its arguments, loads the current name
 * asynchronously into the edit field, checks input as it is typed, and saves on button press. The
 * load subscription is kept in disposable, which initView sets and onDestroyView disposes, so the
 * load callback does not write into a destroyed view. On save, it copies the stored settings with
 * the new name, passes them to saveSetting and then to modifyDeviceName, and finishes the host
 * activity.
 */
package com.module.fenvatec.devicename

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.module.base.BaseViewBindingFragment
import com.module.fenvatec.R
import com.module.fenvatec.databinding.FragmentDeviceRenameBinding
import com.tencent.mars.xlog.Log
import com.obrora.uikit.edittext.CustomEditLayout
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.rxjava3.disposables.Disposable
import app.device.DeviceRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import app.device.getDeviceSettingsSync
import app.device.saveSetting
import app.device.modifyDeviceName

class DeviceRenameFragment : BaseViewBindingFragment<ViewBinding>() {

    /**
     * Stays null when initView returns early for an empty DID.
     */
    var disposable: Disposable? = null
    private lateinit var did: String
    /**
     * Reading this before initView has run throws, because did is lateinit.
     */
    val deviceId: String get() = did
    private lateinit var cloudId: String
    /**
     * Used by both the length filter and the watcher. Because the filter rejects a 33rd character,
     * the watcher's equality check catches every full field.
     */
    private val maxLength = 32

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposes only when a subscription exists and is still live. The null case, from the
        // early return, skips this block.
        if (disposable?.isDisposed() == false) {
            disposable?.let {
                it.dispose()
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater): ViewBinding {
        val view = inflater.inflate(R.layout.fragment_device_rename, null, false)
        // Holds the id of the view being looked up, reported if it is missing
        var missingId = R.id.btn_save
        val button = ViewBindings.findChildViewById<MaterialButton>(view, missingId)
        if (button != null) {
            missingId = R.id.et_device_name
            val customEditLayout = ViewBindings.findChildViewById<CustomEditLayout>(view, missingId)
            if (customEditLayout != null) {
                return FragmentDeviceRenameBinding(view as ConstraintLayout, button, customEditLayout)
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initView() {
        did = arguments?.getString("DID", "") ?: ""
        cloudId = arguments?.getString("CLOUD_ID", "") ?: ""
        // With an empty DID, nothing is loaded and neither the watcher nor the click listener is
        // attached, so the save button does nothing.
        if (did.isEmpty()) {
            return
        }
        // Results are observed on the main thread, so the success callback can set the edit
        // field's text directly.
        val settingsObserver = DeviceRepository.getDeviceSettings(cloudId).observeOn(
            AndroidSchedulers.mainThread()
        )
            .subscribeWith(
                ConsumerSingleObserver(
                    { device ->
                        (binding as FragmentDeviceRenameBinding).customEditLayout.setText(device.devName)
                    },
                    {
                        // A failed load is only logged, and the edit field keeps whatever text it
                        // had.
                        Log.e(TAG, "cloudId $cloudId not find in db!?")
                    }
                )
            )
        // Wraps the observer so onDestroyView can cancel the load through the shared disposable
        // field.
        disposable = Disposable.fromAction { settingsObserver.dispose() }

        val fragmentBinding = binding as FragmentDeviceRenameBinding
        fragmentBinding.customEditLayout.editTextView.apply {
            // Replaces any existing filters with a single 32-character cap, so pasted text longer
            // than that is cut off.
            filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
            addTextChangedListener(object :TextWatcher{
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                // Runs on every edit, including the setText from the load above. Empty or blank text
                // disables save and shows an error. Text at maxLength keeps save enabled but warns
                // that the limit is reached.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    if (s.isNullOrBlank()) {
                        fragmentBinding.button.isEnabled = false
                        fragmentBinding.customEditLayout.showError(getString(R.string.remote_setting_device_name_cannot_be_empty))
                        return
                    }
                    if (s.length == maxLength) {
                        fragmentBinding.button.isEnabled = true
                        fragmentBinding.customEditLayout.showError(getString(R.string.remote_setting_content_reach_max_count))
                        return
                    }
                    fragmentBinding.button.isEnabled = true
                    fragmentBinding.customEditLayout.clearError()
                }

                override fun afterTextChanged(s: Editable?) {
                }
            })
        }

        fragmentBinding.button.setOnClickListener {
            // Stops repeat taps from saving twice. It is not turned back on, because the screen
            // then finishes.
            it.isClickable = false
            fragmentBinding.customEditLayout.editTextView.clearFocus()
            // The stored settings are read at click time, so the copy below keeps the latest
            // values of every field except the name.
            val stored = DeviceRepository.getDeviceSettingsSync(cloudId)

            // Leading and trailing spaces are dropped before saving. The blank check above
            // keeps names of only spaces from reaching here.
            val newDevName = fragmentBinding.customEditLayout.editTextView.text.toString().trim()
            // copy changes only devName and leaves every other field as it was read.
            val device = stored.copy(devName = newDevName)
            DeviceRepository.saveSetting(device)
            DeviceRepository.modifyDeviceName(device)
            // activity is null if the fragment is detached, in which case nothing is finished.
            activity?.finish()
        }
    }

    companion object {

        private const val TAG: String = "DeviceRenameFragment"
    }
}
