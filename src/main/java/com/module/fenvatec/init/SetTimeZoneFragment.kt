/*
 * Lets the user pick a time zone from a list read out of a downloaded JSON file, filter it by city
 * name, and confirm the choice. initView sets up the app bar for whichever host activity is
 * showing it, wires the search box and the next button, and calls getTimeZone only when no list is
 * held yet. getTimeZone runs the download on an io thread and handles its states on the main
 * thread. When the download is done, it parses the "time_zone_list" array into TimeZone items,
 * stores them in timeZoneList and gives them to the adapter. Its observer is kept in disposables,
 * which onDestroyView clears, and the search filter and the next button both wait for timeZoneList
 * to be filled.
 */
package com.module.fenvatec.init

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import sellevia.EventBus

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.module.base.BaseViewBindingFragment
import com.module.core.bean.DeviceStatusInfo
import com.module.fenvatec.R
import com.module.fenvatec.bean.TimeZone
import com.module.fenvatec.databinding.FragmentSetTimeZoneBinding
import com.module.fenvatec.general.timesettings.bean.TimeZoneInfo
import com.module.fenvatec.init.adapter.SetTimeZoneAdapter
import com.tencent.mars.xlog.Log

import listener.AdapterItemListener
import app.remote.touch.HideKeyboardOnTouchListener
import listener.StatusObserver

import filedownload.DownloadState
import net.zalvadex.RegionPortDelegate

import java.io.File
import java.util.Locale

import org.json.JSONObject
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.internal.operators.observable.ObservableCreate
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import io.reactivex.rxjava3.internal.functions.Functions

class SetTimeZoneFragment : BaseViewBindingFragment<FragmentSetTimeZoneBinding>() {
    val viewModel: DevInitViewModel by activityViewModels()

    /**
     * Created with no data; items arrive later through setList, either the full list or a filtered
     * copy.
     */
    val adapter by lazy { SetTimeZoneAdapter(null) }
    /**
     * Cleared rather than disposed in onDestroyView, so the same container can hold the next
     * subscription when the view is created again.
     */
    val disposables by lazy { CompositeDisposable() }

    /**
     * Full, unfiltered list; stays null until a download finishes. It is a fragment field, so it
     * outlives the view, and a recreated view reuses it instead of downloading again.
     */
    private var timeZoneList: ArrayList<TimeZone>? = null

    var isDataChanged = false

    /** Whether the time zone list is there (downloaded). */
    val dataLoaded: Boolean get() = !timeZoneList.isNullOrEmpty()


    override fun onDestroyView() {
        super.onDestroyView()
        // Drops any running download so its callbacks no longer reach a binding whose view is
        // gone.
        disposables.clear()
    }

    override fun createBinding(inflater: LayoutInflater): FragmentSetTimeZoneBinding {
        val binding = FragmentSetTimeZoneBinding.inflate(inflater)
        // Set before the failure layout is ever inflated, so once the error path makes it visible,
        // tapping it retries getTimeZone.
        binding.layoutLoadingFailed.setOnInflateListener { _, inflated ->
            inflated.setOnClickListener {
                getTimeZone()
            }
        }

        return binding
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initView() {
        adapter.itemListener = AdapterItemListener(this)
        binding.timeSettingsRv.adapter = adapter
        // Stays disabled until a list exists, either already held or freshly parsed.
        binding.btnNext.isEnabled = false

        binding.appbar.tvTitle.setText(R.string.remote_setting_select_time_zone)

        binding.appbar.layoutStart.setOnClickListener {
            // Back is delegated to the host activity; any other host ignores the tap.
            if (requireActivity() is InitDeviceActivity) {
                (requireActivity() as InitDeviceActivity).setBackClick()
            } else if (requireActivity() is SetTimeZoneActivity) {
                (requireActivity() as SetTimeZoneActivity).setBackClick()
            }
        }
        // Only during device initialization does the end action appear, and it finishes the
        // activity as a skip.
        if (requireActivity() is InitDeviceActivity) {
            binding.appbar.tvEnd.setText(R.string.add_device_skip)
            binding.appbar.tvEnd.visibility = View.VISIBLE
            binding.appbar.layoutEnd.setOnClickListener {
                (requireActivity() as InitDeviceActivity).finish()
            }
        }
        if (requireActivity() is SetTimeZoneActivity) {
            binding.btnNext.setText(R.string.remote_setting_save)
        }

        binding.searchTimeZoneEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Typing before the list has loaded filters nothing.
                if (timeZoneList.isNullOrEmpty()) return

                // A blank or all-space query restores the full list.
                if (s.toString().trim().isEmpty()) {
                    adapter.setList(timeZoneList)
                } else {
                    val sList = ArrayList<TimeZone>()

                    // Case-insensitive substring match on the city name, e.g. "  par " becomes
                    // "PAR" and keeps a city named "Paris".
                    val sString = s.toString().trim().uppercase(Locale.ROOT)

                    for (timeZone in timeZoneList!!) {
                        if (timeZone.timeZoneInfo.cityName.uppercase().contains(sString)) {
                            sList.add(timeZone)
                        }
                    }

                    adapter.setList(sList)
                }
            }

        })

        binding.btnNext.setOnClickListener {
            // With nothing picked, falls back to TimeZoneInfo.udpTimeZone(), which the log message
            // calls the current local timezone.
            if (adapter.selectedData == null) {
                Log.i(
                    "SetTimeZoneFragment", "adapter selected is null, use current local timezone"
                )
                adapter.selected = TimeZone(TimeZoneInfo.udpTimeZone())
            }
            if (requireActivity() is InitDeviceActivity) {
                // The chosen zone is set on the device; once it is, the next step follows.
                app.norverio.ClickDispatcher(2, this).onClick(it)
            } else if (requireActivity() is SetTimeZoneActivity) {
                // The chosen zone is set on the device; once it is, the page closes.
                app.norverio.ClickDispatcher(2, this).onClick(it)
            }
        }

        // When a list is already held, the controls are shown at once and no download starts.
        if (!timeZoneList.isNullOrEmpty()) {
            binding.searchTimeZoneEt.visibility = View.VISIBLE
            binding.btnNext.visibility = View.VISIBLE
            binding.btnNext.isEnabled = true
        } else {
            getTimeZone()
        }

        // Done after all views above are set up, so every view in the tree except EditTexts and
        // RecyclerView contents gets the keyboard-hiding touch listener.
        setTouchListenerRecursive(binding.root)

        // Device status events under "refresh_dev_status" are observed only while this view's
        // lifecycle is active.
        EventBus.get(Array<DeviceStatusInfo>::class.java, "refresh_dev_status")
            .observe(viewLifecycleOwner, StatusObserver(this))
    }

    /** Loads the time zone list again, e.g. after a failed download. */
    fun fetchTimeZoneList() = getTimeZone()

    private fun getTimeZone() {
        /**
         * json文件的组成格式如下
          * {
          *     "time_zone_list":[
          *         ...
          *     ]
          * }
         */
        val jsonFile = File(requireActivity().applicationContext.getExternalFilesDir(null), "TimeZoneList.json")

        // Shown before subscribing; both the Done branch and the error callback dismiss it.
        showLoading(false)
        // Subscribed on the io scheduler and observed on the main thread, so every callback below
        // can touch views.
        val observable = ObservableCreate(androidx.camera.core.processing.FileDownloadSubscriber(RegionPortDelegate.getKey(), jsonFile))
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        val observer = LambdaObserver<Any>({
            when (it) {
                is DownloadState.Progress -> {
                    Log.i("SetTimeZoneFragment", "progress: ${it.progress}")
                }

                is DownloadState.Done -> {
                    dismissLoading()
                    binding.layoutLoadingFailed.setVisibility(View.GONE)
                    // Reads the whole file at once. If the JSON is malformed, the exception thrown
                    // inside this onNext is routed by LambdaObserver to the error callback below,
                    // so parse failures also show the failure layout.
                    val jsonString = jsonFile.readText()
                    val json = JSONObject(jsonString)
                    val timeZoneJsonArray = json.getJSONArray("time_zone_list")
                    val timeZoneInfoList: List<TimeZoneInfo> = Gson().fromJson(timeZoneJsonArray.toString(), object : TypeToken<List<TimeZoneInfo>>() {}.type)
                    timeZoneList = ArrayList(timeZoneInfoList.map { i -> TimeZone(i) })
                    adapter.setList(timeZoneList)
                    binding.searchTimeZoneEt.visibility = View.VISIBLE
                    binding.btnNext.visibility = View.VISIBLE
                    binding.btnNext.isEnabled = true
                }

                else -> {

                }
            }
        }, {
            // The error path shows the retry layout. The next button stays visible only during
            // device initialization, where it can still confirm the local-timezone fallback, and
            // is hidden elsewhere.
            Log.printErrStackTrace("SetTimeZoneFragment", it, "%s", it.message)
            binding.layoutLoadingFailed.setVisibility(View.VISIBLE)

            if (requireActivity() is InitDeviceActivity) {
                binding.btnNext.setVisibility(View.VISIBLE)
            } else {
                binding.btnNext.setVisibility(View.GONE)
            }
            dismissLoading()
        }, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        observable.subscribe(observer)
        // Added after subscribing, so clearing disposables cancels this download together with any
        // earlier retries.
        disposables.add(observer)
    }

    companion object {
        const val INITIAL_VALUE = 0

        @SuppressLint("ClickableViewAccessibility")
        fun setTouchListenerRecursive(view: View) {
            // EditTexts are left alone so tapping the search box does not hide the keyboard it
            // needs.
            if (view !is EditText) {
                view.setOnTouchListener(HideKeyboardOnTouchListener())
            }

            // Recurses through every ViewGroup except RecyclerView, so list rows keep their own
            // touch handling.
            if (view is ViewGroup && view !is RecyclerView) {
                val viewGroup = view as ViewGroup
                for (i in 0 until viewGroup.childCount) {
                    val child = viewGroup.getChildAt(i)
                    setTouchListenerRecursive(child)
                }
            }
        }
    }
}
