/*
 * Runs a timed network search for wired devices and lists those found, so the user can continue
 * with one of them. startSearch resets the shared selectedDevices list and the screen, starts a
 * spinning icon and registers this fragment as the search callback. Each raw result arrives
 * through onCallback and is buffered in scanDataList. updateScanResults parses that buffer into
 * WiredDeviceSearchInfo entries in selectedDevices, which the list adapter shows. A null result
 * marks the timeout; if nothing was found by then, the empty-state stub is shown. The list lives
 * in the activity-scoped AddDeviceViewModel, so the next screen can read the chosen entry.
 */
package com.module.device.add.wired.pre

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewStub
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.module.base.BaseViewBindingFragment
import com.module.core.multisearch.MultiSearchInfo
import com.module.device.R
import com.module.device.add.AddDeviceViewModel
import com.module.device.add.adapter.WiredDeviceSearchListAdapter
import com.module.device.databinding.FragmentSearchWiredDeviceBinding
import com.module.device.databinding.LayoutAddDeviceAppbarBinding
import com.module.device.databinding.LayoutSearchingWiredDeviceEmptyBinding
import com.tencent.mars.xlog.Log
import app.connection.CoreManager
import app.device.item.WiredDeviceSearchInfo
import kotlinx.coroutines.launch
import app.multisearch.MultiSearchCallback
import app.multisearch.MultiSearchManager
import org.json.JSONObject
import app.util.AppUtils
import app.obtetec.SearchAnimatorListener

class SearchWiredDeviceFragment : BaseViewBindingFragment<ViewBinding>(), MultiSearchCallback {
    val viewModel by activityViewModels<AddDeviceViewModel>()
    lateinit var layoutEmptyBinding: LayoutSearchingWiredDeviceEmptyBinding
    lateinit var adapter: WiredDeviceSearchListAdapter
    private var rotationAnimator: ObjectAnimator? = null
    /**
     * Raw JSON strings from the search, kept unparsed until updateScanResults runs; cleared at the
     * start of each search so results from an earlier run are not parsed again.
     */
    private val scanDataList = mutableListOf<String>()

    /**
     * Results that arrive while the fragment is not visible are dropped. lifecycleScope.launch
     * runs the body on the main dispatcher, so scanDataList and the views are touched only from
     * the main thread, and the work is skipped once the lifecycle is destroyed.
     */
    override fun onCallback(scanResult: String?) {
        if (isVisible) {
            lifecycleScope.launch {
                if (scanResult != null) {
                    Log.d(TAG, "SearchWiredDeviceFragment onCallback==== $scanResult")
                    scanDataList.add(scanResult)
                } else {
                    // A null result is treated as the end of the search: the buffered results are
                    // parsed and the no-result state may be shown.
                    updateScanResults(isTimeout = true)
                }

            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerOnBackPressed {
            navigateUp()
        }

    }


    override fun onDestroyView() {
        // Listeners are removed before cancel because cancel reports cancel and end events to
        // them, which would otherwise reach SearchAnimatorListener while the view is being torn
        // down; nulling the field lets the next view build an animator bound to its own
        // ivSearching.
        rotationAnimator?.removeAllListeners()
        rotationAnimator?.cancel()
        rotationAnimator = null
        // Clearing the activity-scoped list means a later visit to this screen starts empty;
        // selectedDeviceInfo, set before navigating on, is a separate field and is left as is.
        viewModel.selectedDevices.clear()
        super.onDestroyView()

    }

    /**
     * Binds the layout by hand: each required child is looked up in turn and id holds the id last
     * tried, so when a lookup returns null the exception names that view, e.g. a missing rv_result
     * reports the rv_result resource name.
     */
    override fun createBinding(inflater: LayoutInflater): ViewBinding {
        val view = inflater.inflate(R.layout.fragment_search_wired_device, null, false)
        var id = R.id.appbar
        val appbarView = ViewBindings.findChildViewById<View>(view, id)
        if (appbarView != null) {
            val appbar = LayoutAddDeviceAppbarBinding.bind(appbarView)
            id = R.id.btn_continue
            val btnContinue = ViewBindings.findChildViewById<MaterialButton>(view, id)
            if (btnContinue != null) {
                id = R.id.iv_searching
                val ivSearching = ViewBindings.findChildViewById<ImageView>(view, id)
                if (ivSearching != null) {
                    id = R.id.layout_empty
                    val layoutEmpty = ViewBindings.findChildViewById<ViewStub>(view, id)
                    if (layoutEmpty != null) {
                        id = R.id.layout_searching
                        val layoutSearching = ViewBindings.findChildViewById<LinearLayout>(view, id)
                        if (layoutSearching != null) {
                            id = R.id.rv_result
                            val rvResult = ViewBindings.findChildViewById<RecyclerView>(view, id)
                            if (rvResult != null) {
                                id = R.id.tv_status
                                val tvStatus = ViewBindings.findChildViewById<TextView>(view, id)
                                if (tvStatus != null) {
                                    val binding = FragmentSearchWiredDeviceBinding(
                                        view as ConstraintLayout,
                                        appbar,
                                        btnContinue,
                                        ivSearching,
                                        layoutEmpty,
                                        layoutSearching,
                                        rvResult,
                                        tvStatus,
                                    )
                                    // The empty-state layout is only bound once the stub gets inflated
                                    layoutEmpty.setOnInflateListener { _, inflated ->
                                        layoutEmptyBinding = LayoutSearchingWiredDeviceEmptyBinding.bind(inflated)
                                    }
                                    return binding
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")

    }

    @SuppressLint("MissingPermission")
    override fun initView() {
        (binding!! as FragmentSearchWiredDeviceBinding).appbar.apply {
            // The back arrow pops one step; the end text closes the whole add-device activity.
            ivStart.setOnClickListener { navigateUp() }
            tvEnd.setOnClickListener { requireActivity().finish() }

            tvTitle.setText(R.string.add_device_search_device)
            tvEnd.visibility = View.VISIBLE
        }

        // The adapter is given the shared selectedDevices list, so updateScanResults only has to
        // add to that list and call notifyDataSetChanged.
        adapter = WiredDeviceSearchListAdapter(R.layout.item_search_wired_device_list).apply {
            setNewInstance(viewModel.selectedDevices)
            // The tapped device: refused if added or online already, else login or its first password.
            setOnItemClickListener(app.ipc.ui2.ItemClickHandler(this@SearchWiredDeviceFragment, 1))
        }

        with(binding!! as FragmentSearchWiredDeviceBinding) {
            rvResult.apply {
                addItemDecoration(
                    DividerItemDecoration(
                        requireContext(),
                        DividerItemDecoration.VERTICAL,
                    ),
                )
                adapter = this@SearchWiredDeviceFragment.adapter
            }

           btnContinue.setOnClickListener {
               // Takes the first entry of selectedDevices as the device to add and stores it in
               // the view model for the following screens.
               viewModel.selectedDeviceInfo=viewModel.selectedDevices[0]
               Log.d(TAG, "initView: switch to startAddWiredDeviceFragment")
               navigate(R.id.action_searchWiredDeviceFragment_to_startAddWiredDeviceFragment)
           }

        }
        Log.i(TAG, "init default invoke startSearch")
        // Each new view starts a search at once; results come back through onCallback.
        startSearch()

    }

    @SuppressLint("MissingPermission")
    fun updateScanResults(isTimeout: Boolean) {
        scanDataList.forEach { add ->
            Log.i(TAG, "scanData param $add")
            val jsonObject = JSONObject(add)
            val cloudId = jsonObject.optString("dev cloud id")
            if (TextUtils.isEmpty(cloudId) || cloudId.length != 15) return@forEach
            val productCode = jsonObject.optString("dev product code")
            val searchName = "$productCode-$cloudId"
            val deviceInfo = viewModel.selectedDevices.find { (it as WiredDeviceSearchInfo).searchName == searchName }
            if (deviceInfo == null) {
                val icon = AppUtils.getDeviceIconRes(productCode)
                viewModel.selectedDevices.add(WiredDeviceSearchInfo(add, searchName, icon))
            }
        }
        // Only at the timeout does the code choose between the empty state and stopping the
        // spinner; other calls just refresh the list.
        if (isTimeout) {
            if (viewModel.selectedDevices.isEmpty()) {
                Log.i(TAG, "showNotResult")
                (binding!! as FragmentSearchWiredDeviceBinding).apply {
                    layoutSearching.visibility = View.GONE
                    // Making the ViewStub visible inflates it on first use, which fires the
                    // inflate listener set in createBinding and so assigns layoutEmptyBinding
                    // before the next statement reads it.
                    layoutEmpty.visibility = View.VISIBLE
                    layoutEmptyBinding.actionButton.setOnClickListener {
                        navigateUp()
                    }
                }
            } else {
                // With devices found, the spinner stops at once instead of running through its
                // remaining repeats.
                rotationAnimator?.cancel()
            }
        }
        adapter.notifyDataSetChanged()
    }



    fun searchDevices() = startSearch()

    fun startSearch() {
        // adapter is only assigned in initView; the check lets startSearch run before that without
        // touching it.
        if (this::adapter.isInitialized) {
            adapter.data.clear()
            adapter.notifyDataSetChanged()
        }
        // Both lists are emptied so results from a previous run neither reappear nor block new
        // entries through the duplicate check in updateScanResults.
        scanDataList.clear()
        viewModel.selectedDevices.clear()
        (binding!! as FragmentSearchWiredDeviceBinding).apply {
            // Continue is disabled at the start of each search because its handler reads the first
            // entry of selectedDevices.
            btnContinue.isEnabled=false
            layoutSearching.visibility = View.VISIBLE
            layoutEmpty.visibility = View.GONE
            tvStatus.setText(R.string.add_device_searching_device)
        }
        // The animator is built once per view and reused by later searches.
        if(rotationAnimator == null){
            rotationAnimator = ObjectAnimator.ofFloat(
                (binding!! as FragmentSearchWiredDeviceBinding).ivSearching,
                "rotation",
                0f,
                360f,
            ).apply {
                repeatMode = ObjectAnimator.RESTART
                // One turn takes 5000 ms, and repeatCount 5 adds five repeats to the first run, so
                // the icon spins for at most 6 × 5 s = 30 s.
                repeatCount = 5
                interpolator = LinearInterpolator()
                duration = 5000
                addListener(SearchAnimatorListener(this@SearchWiredDeviceFragment))
            }
        }

        (binding!! as FragmentSearchWiredDeviceBinding).ivSearching.post {
            rotationAnimator?.start()
        }

        Log.i(TAG, "startSearch...................")

        // The retry interval and timeout come from the shared view model; passing this registers
        // the fragment as the callback that onCallback implements.
        val searchInfo = MultiSearchInfo(viewModel.retryIntervalMs, viewModel.timeoutMs)
        val multiSearchManager = CoreManager.instance!!.taskRunner
        multiSearchManager.startMultiSearch(searchInfo, this)
    }

    companion object {
        private const val TAG = "SearchWiredDeviceFragment"
    }
}
