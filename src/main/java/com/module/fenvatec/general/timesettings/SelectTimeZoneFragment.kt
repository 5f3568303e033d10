/*
 * Shows a searchable list of time zones read from a JSON file. When the view is created, the
 * fragment subscribes to a download-state stream on an IO thread and observes it on the main
 * thread. When Done arrives, it parses the file's time_zone_list array into timeZoneList, gives
 * that list to the adapter and scrolls to the entry whose city matches the cityName argument. The
 * parsed JsonObject is kept in timeZoneJson, so each edit of the search field rebuilds the list
 * from it by case-insensitive substring match. A failure offers exit or retry, and the
 * subscription is disposed when the view is destroyed.
 */
package com.module.fenvatec.general.timesettings

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.camera.core.processing.FileDownloadSubscriber
import androidx.fragment.app.activityViewModels
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.module.base.BaseFragment
import com.module.fenvatec.R
import com.module.fenvatec.databinding.FragmentSelectTimeZoneBinding
import com.module.fenvatec.general.timesettings.adapter.SelectTimeZoneAdapter
import com.module.fenvatec.general.timesettings.bean.TimeZoneInfo
import com.tencent.mars.xlog.Log
import dialog.AlertDialogBuilder
import io.reactivex.rxjava3.disposables.Disposable
import filedownload.DownloadState
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import net.zalvadex.RegionPortDelegate
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.util.Locale

class SelectTimeZoneFragment : BaseFragment() {
    lateinit var binding: FragmentSelectTimeZoneBinding
    val viewModel: TimeSettingsActViewModel by activityViewModels()
    lateinit var selectTimeZoneAdapter: SelectTimeZoneAdapter
    /**
     * Both the loaded list and every search result are written into this same instance, which is
     * what the adapter holds.
     */
    private val timeZoneList = ArrayList<TimeZoneInfo>()
    /**
     * Empty until Done is handled, so typing before the load finishes gives an empty list because
     * the time_zone_list lookup returns null.
     */
    private var timeZoneJson: JsonObject = JsonObject()
    private val gson = Gson()
    private var cityName = ""
    /**
     * Set in onSubscribe so onDestroyView can stop callbacks that would otherwise touch binding
     * after the view is gone.
     */
    private var downloadDisposable: Disposable? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSelectTimeZoneBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        selectTimeZoneAdapter = SelectTimeZoneAdapter(requireActivity(), viewModel)
        // Defaults to an empty string when the argument is absent; it only picks the entry to
        // scroll to after loading.
        cityName = requireArguments().getString("cityName", "")
        binding.searchTimeZoneEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Every keystroke re-parses all entries from timeZoneJson rather than narrowing
                // the current list, so deleting characters widens the results again.
                timeZoneList.clear()
                val jsonArray = timeZoneJson["time_zone_list"] as JsonArray?
                jsonArray?.forEach {
                    val info: TimeZoneInfo = gson.fromJson(it, object : TypeToken<TimeZoneInfo>() {}.type)
                    // Both sides are lowercased with Locale.ROOT, so typing "par" keeps a city
                    // named "Paris"; an empty query is contained in every name, so clearing the
                    // field restores the full list.
                    if (
                        info.cityName.lowercase(Locale.ROOT)
                            .contains("${s}".lowercase(Locale.ROOT))
                    )
                        timeZoneList.add(info)
                }
                selectTimeZoneAdapter.items = timeZoneList
                binding.timeSettingsRv.adapter = selectTimeZoneAdapter
                selectTimeZoneAdapter.notifyDataSetChanged()

            }

            override fun afterTextChanged(s: Editable?) {}

        })
        binding.appBar.startIcon.setOnClickListener {
            parentFragmentManager.popBackStack()
        }
        binding.appBar.titleText.setText(R.string.remote_setting_select_time_zone)
        loadTimeZoneList()
    }

    override fun onDestroyView() {
        downloadDisposable?.dispose()
        super.onDestroyView()
    }

    fun loadTimeZoneList(){
        // The file sits in the app-specific external files directory, and the Done branch reads
        // this same File object.
        val file = File(requireActivity().baseContext.getExternalFilesDir(null), "TimeZoneList.json")
        showLoading(false)
        // The map casts each emitted item to DownloadState; an item of another type fails the cast
        // and ends in onError.
        Observable.create(FileDownloadSubscriber(RegionPortDelegate.getKey(), file)).map { it as DownloadState }
            .subscribeOn(Schedulers.io())
            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(object : Observer<DownloadState> {
                override fun onComplete() {
                }

                // Exit finishes the whole activity; retry calls loadTimeZoneList again, which
                // shows loading, subscribes anew and replaces downloadDisposable in onSubscribe.
                override fun onError(e: Throwable) {
                    Log.printErrStackTrace(tag, e, "%s", e.message)
                    dismissLoading()
                    AlertDialogBuilder(requireContext()).apply {
                        create()
                        setMessage(R.string.remote_setting_time_settings_dialog_content)
                        setNegativeButton(R.string.remote_setting_time_settings_dialog_btn_exit) {
                            requireActivity().finish()
                        }
                        setPositiveButton(R.string.remote_setting_time_settings_dialog_btn_retry) {
                            loadTimeZoneList()
                        }
                        create()
                        show()
                    }
                }

                override fun onNext(t: DownloadState) {
                    when(t){
                        is DownloadState.Done -> {
                            dismissLoading()
                            // Reading and parsing happen on the main thread, since observeOn moved
                            // onNext there.
                            val strContent: String = file.readText()
                            timeZoneJson = JsonParser.parseString(strContent).asJsonObject
                            val jsonArray = timeZoneJson["time_zone_list"] as JsonArray?
                            jsonArray?.forEach {
                                val info: TimeZoneInfo = gson.fromJson(it, object : TypeToken<TimeZoneInfo>() {}.type)
                                timeZoneList.add(info)
                                // position is the index of the entry just added: if the third
                                // entry matches, size is 3 and position is 2.
                                if (info.cityName == cityName){
                                    val position = timeZoneList.size - 1
                                    binding.timeSettingsRv.scrollToPosition(position)
                                }
                            }
                            selectTimeZoneAdapter.items = timeZoneList
                            binding.timeSettingsRv.adapter = selectTimeZoneAdapter
                            // Cancel leaves the screen through popBackStack; confirm only closes
                            // the dialog and keeps the list open.
                            AlertDialogBuilder(requireContext()).apply {
                                create()
                                setTitle(R.string.dialog_title_notice)
                                setMessage(R.string.remote_setting_time_settings_will_be_changed)
                                setNegativeButton(R.string.dialog_cancel_text) {
                                    parentFragmentManager.popBackStack()
                                }
                                setPositiveButton(R.string.dialog_confirm_text) {}
                                create()
                                show()
                            }
                        }
                        is DownloadState.Progress -> Log.i(tag,"progress: ${t.progress}")
                    }
                }

                override fun onSubscribe(d: Disposable) {
                    downloadDisposable = d
                }

            })
    }
}
