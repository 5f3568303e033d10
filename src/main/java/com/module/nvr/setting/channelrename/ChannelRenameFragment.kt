/*
 * Loads a channel's name from a device, lets the user edit it, and writes it back. initView reads
 * the device id and requests ChannelName/Get for the configured channel tag. It parses the JSON
 * into a Resource and fills the input on the main thread. The confirm button sends the loaded
 * structure, with the edited name, through ChannelName/Set. The load subscription is kept in
 * loadJob and disposed when the view is destroyed. Saving needs the load to have succeeded first,
 * because it reuses the channelName object that the load fills.
 */
package com.module.nvr.setting.channelrename

import common.requestDeviceParam

import android.annotation.SuppressLint
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import io.reactivex.rxjava3.internal.disposables.DisposableHelper
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import com.module.base.BaseViewBindingFragment
import com.module.core.bean.param.BaseDeviceParamResponse
import app.result2.Resource
import com.module.nvr.databinding.FragmentChannelRenameBinding
import com.module.fenvatec.R
import com.module.fenvatec.bean.ChannelNameData
import com.module.fenvatec.util.ParameterizedTypeImpl
import app.fenvatec.delete.RemoteSettingConfig
import java.lang.reflect.Type
import app.result.ResultException
import app.json.JsonUtils
import app.connection.DataApiManager
import com.module.core.bean.param.DeviceParamRequestBody
import com.module.core.bean.param.createDeviceParamRequest
import fenvatec.response.DismissFragmentAction
import fenvatec.response.MapDeviceResponse
import fenvatec.response.ParseDeviceResponse
import fenvatec.response.SaveChannelNameAction
import fenvatec.response.SaveFailureHandler
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.schedulers.Schedulers
import messageactions.DeferredAction

class ChannelRenameFragment : BaseViewBindingFragment<FragmentChannelRenameBinding>() {
    companion object {
        const val DEVICE_ID = "DID"
        const val CLOUD_ID = "CLOUD_ID"
    }

    /**
     * Set from the DEVICE_ID argument in initView; an empty value stops all further setup.
     */
    lateinit var did: String

    /**
     * Assigned only after a successful Get. The click handler checks isInitialized so that it does
     * not throw before then.
     */
    lateinit var channelName: ChannelNameData

    /**
     * Holds the single channel tag that is sent with the Get request.
     */
    val tags = mutableListOf<String>()

    /**
     * Only the load subscription is stored; the save subscription is not kept here.
     */
    var loadJob: LambdaObserver<*>? = null
    /**
     * Used both by the input's LengthFilter and by the text watcher's length check.
     */
    val maxNameLength: Int = 32

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposes only a subscription that is still active.
        if (loadJob?.isDisposed() == false) {
            loadJob?.let { DisposableHelper.dispose(it) }
        }
    }

    override fun createBinding(inflater: LayoutInflater): FragmentChannelRenameBinding = FragmentChannelRenameBinding.inflate(inflater)

    @SuppressLint("CheckResult")
    override fun initView() {
        did = arguments?.getString(DEVICE_ID, "") ?: ""
        arguments?.getString(CLOUD_ID, "")
        tags.add(RemoteSettingConfig.channelTag)
        // An empty did returns here, before the length filter, the text watcher and the confirm
        // listener are set up.
        if (did.isEmpty()) return
        binding.nameInput.run {
            rightIcon.visibility = View.GONE
            hideRightIcon = true
        }
        val request = requestDeviceParam(did, "/API/General/ChannelName/Get", tags)
        // Parse the raw JSON, then wrap the response body into a success or error result
        val parsed =
            ObservableMap(request) { json: String ->
                JsonUtils.fromJson(
                    json,
                    ParameterizedTypeImpl(arrayOf<Type>(ChannelNameData::class.java)),
                ) as BaseDeviceParamResponse<ChannelNameData>
            }
        // Only a result that is exactly "success" gives Success; any other value becomes an Error
        // carrying the result and the reason.
        ObservableMap(parsed) { response: BaseDeviceParamResponse<ChannelNameData> ->
            if (response.body.result == "success") {
                Resource.Success(response.body.data)
            } else {
                Resource.Error(ResultException(response.body.result, response.body.reason))
            }
        }.observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                LambdaObserver<Any>(
                    {
                        // Error results and stream errors are both dropped without any message, so
                        // the field stays empty.
                        val success = it as? Resource.Success<ChannelNameData>
                        if (success != null) {
                            channelName = success.data
                            // If the tag has no entry, the name is null and that null goes to
                            // setText.
                            val name = channelName.channelInfo[RemoteSettingConfig.channelTag]?.channelName
                            binding.nameInput.setText(name)
                        }
                    },
                    { },
                    Functions.EMPTY_ACTION,
                    Functions.emptyConsumer(),
                ).also { loadJob = it },
            )
        binding.nameInput.editTextView.run {
            filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxNameLength))
            addTextChangedListener(
                object : TextWatcher {
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        // An empty field disables confirm and shows the empty-name message.
                        if (s.isNullOrEmpty()) {
                            binding.confirmButton.isEnabled = false
                            binding.nameInput.showError(
                                getString(R.string.remote_setting_channel_name_cannot_be_empty),
                            )
                        } else if (s.length > maxNameLength) {
                            // This branch changes only the error text; the confirm button keeps
                            // its previous enabled state.
                            binding.nameInput.showError(
                                getString(R.string.remote_setting_content_reach_max_count),
                            )
                        } else {
                            // Any text from 1 to maxNameLength characters enables confirm again.
                            binding.confirmButton.isEnabled = true
                            binding.nameInput.clearError()
                        }
                    }

                    override fun afterTextChanged(s: Editable?) {}

                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                },
            )
        }
        binding.confirmButton.setOnClickListener {
            // The loaded channel_info with the typed name of this channel goes back with
            // ChannelName/Set; a success tells the settings home (SaveEvent) and the screens that
            // follow the channel's name (ChannelName).
            if (!::channelName.isInitialized) return@setOnClickListener
            val newName = binding.nameInput.inputText
            // The loaded object is changed in place, so the new name stays in it even if the save
            // fails, and a retry sends it again.
            channelName.channelInfo[RemoteSettingConfig.channelTag]?.channelName = newName
            val request = createDeviceParamRequest("/API/General/ChannelName/Set", DeviceParamRequestBody(data = channelName))
            // The network call runs on the io scheduler, and its results are delivered on the main
            // thread.
            val sent = DataApiManager.apiManager.deviceService.setDeviceParam(did, JsonUtils.toJson(request))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
            // The response is first parsed and then turned into a Resource by the shared handlers.
            // Resource.Error results and stream errors both go to SaveFailureHandler.
            ObservableMap(ObservableMap(sent, ParseDeviceResponse), MapDeviceResponse)
                .doOnSubscribe { DismissFragmentAction(this)(it) }
                .doFinally(DeferredAction(1, this))
                .subscribe(
                    LambdaObserver(
                        { result ->
                            if (result is Resource.Error) SaveFailureHandler(result.exception)
                            else SaveChannelNameAction(newName)(result)
                        },
                        { SaveFailureHandler(it) },
                        Functions.EMPTY_ACTION,
                        Functions.emptyConsumer(),
                    ),
                )
        }
    }
}
