/*
 * Shows the user's devices in a RecyclerView and lets them be reordered by dragging.
 * DeviceSortViewModel feeds the list through LiveData into DeviceSortAdapter. When a drag ends at
 * a new position, the fragment sends the adapter's whole devId order to /usr/dev_sort. If that
 * request fails, the fragment moves the item back and shows a toast. initView must create the
 * adapter before the LiveData observer and the RecyclerView use it.
 */
package com.module.device.devicesort

import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import io.reactivex.rxjava3.schedulers.Schedulers
import com.module.base.BaseViewBindingFragment
import com.module.device.R
import com.module.device.databinding.DeviceSortFragmentBinding
import com.tencent.mars.xlog.Log
import app.json.JsonUtils
import app.request.AppUtils
import com.chad.library.adapter.base.listener.OnItemDragListener
import com.module.core.bean.SortDevicesRequestBody
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import util.ThemeResources

class DeviceSortFragment : BaseViewBindingFragment<DeviceSortFragmentBinding>() {

    private lateinit var viewModel: DeviceSortViewModel
    private lateinit var deviceAdapter: DeviceSortAdapter

    /**
     * Checks that four child views exist: the list, the title, the toolbar and tv_notices. Only
     * the list and the toolbar are passed into the binding.
     */
    override fun createBinding(inflater: LayoutInflater): DeviceSortFragmentBinding {
        val view = inflater.inflate(R.layout.device_sort_fragment, null, false)
        val rootLayout = view as ConstraintLayout
        var id = R.id.rv_device_list
        val deviceList = ViewBindings.findChildViewById<RecyclerView>(view, id)
        if (deviceList != null) {
            id = R.id.title
            if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                id = R.id.toolbar
                val toolbar = ViewBindings.findChildViewById<Toolbar>(view, id)
                if (toolbar != null) {
                    id = R.id.tv_notices
                    if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                        return DeviceSortFragmentBinding(rootLayout, deviceList, toolbar)
                    }
                }
            }
        }
        // id still holds the last view that was checked, which is the first one found missing, so
        // the exception names that view's resource.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initView() {
        // Scoped to this fragment, so the device list is loaded once per fragment instance and
        // survives configuration changes.
        viewModel = ViewModelProvider(this).get(DeviceSortViewModel::class.java)

        binding.toolbar.apply {
            navigationIcon = ThemeResources.getThemeDrawable(context, R.attr.app_skin_toolbar_back_icon)
            // Back in the toolbar goes through the activity's own back handling, which leaves the
            // screen.
            setNavigationOnClickListener { requireActivity().onBackPressed() }
        }

        val itemEventListener = object : OnItemDragListener {
            // Holds the adapter position at which the current drag started, so the end position
            // can be compared with it.
            var index = 0
            override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
                // The grey background marks the row that is being dragged.
                index = pos
                viewHolder?.itemView?.setBackgroundColor(resources.getColor(R.color.grey_200))
            }

            override fun onItemDragMoving(
                source: RecyclerView.ViewHolder?, from: Int, target: RecyclerView.ViewHolder?, to: Int
            ) {
            }


            override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
                // The background is reset only while the fragment is attached, because resolving
                // the theme color needs a context.
                context?.let { ctx ->
                    viewHolder?.itemView?.setBackgroundColor(
                        ThemeResources.resolveColor(ctx, R.attr.app_skin_list_item_bg)
                    )
                }
                //排序有变化，才调用接口
                if (index != pos) {
                    // Sends every devId in the adapter's current order, not just the moved one;
                    // on error the moved item goes back to its place and the user is told.
                    val from = index
                    // Copied into locals so that the error handler still sees this drag's
                    // positions after index is overwritten by a later drag.
                    val to = pos
                    // The adapter's data already has the new order here, because the draggable
                    // module moves items while the user drags.
                    deviceAdapter.data.map { it.devId }.let {
                        Log.i("DeviceSortViewModel", "sortDevices did: $it")
                        AppUtils.sendRequest("/usr/dev_sort", JsonUtils.toJson(SortDevicesRequestBody(it)))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({
                            }, { e ->
                                Log.e("DeviceSortViewModel", "sortDevices failed: $e")
                                // To undo the move, the item now at to is put back at from. For
                                // example, [A,B,C,D] dragged from 1 to 3 becomes [A,C,D,B];
                                // removeAt(3) takes B and add(1, B) gives [A,B,C,D] again.
                                val list = deviceAdapter.data.toMutableList()
                                // The list may have changed size since the drag, for example
                                // through a LiveData update. Positions outside it are skipped, so
                                // no reorder and no exception happen.
                                if (to in list.indices && from in list.indices) {
                                    list.add(from, list.removeAt(to))
                                    deviceAdapter.setList(list)
                                }
                                // The toast is skipped if the fragment was detached before the
                                // failure arrived.
                                context?.let { ctx ->
                                    Toast.makeText(ctx, R.string.toast_request_failed, Toast.LENGTH_SHORT).show()
                                }
                            })
                    }
                }
            }
        }

        deviceAdapter = DeviceSortAdapter(R.layout.layout_sort_device_item).apply {
            draggableModule.isDragEnabled = true
            draggableModule.setOnItemDragListener(itemEventListener)
            // Sets which directions a row may be dragged in.
            draggableModule.itemTouchHelperCallback.setDragMoveFlags(3)
        }

        // The observer is tied to the view lifecycle, so it stops when the view is destroyed and
        // is not added twice when the view is recreated.
        viewModel.devices.observe(viewLifecycleOwner) {
            deviceAdapter.setList(it)
        }

        binding.recyclerView.adapter = deviceAdapter

    }


}
