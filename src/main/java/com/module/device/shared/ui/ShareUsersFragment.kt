/*
 * Lists the users a device is shared with and lets them be selected for removal. initView wires
 * the handlers. It then either fetches the share list through the activity-scoped view model, when
 * isAllSelected is set, or builds the list from responses already stored there. updateUserList
 * maps each response to a ShareUsersItem and installs a new adapter, which DeleteUserObserver
 * later edits in place. The fetch subscription is kept so that onDestroyView can dispose it.
 */
package com.module.device.shared.ui

import app.ipc.ui2.ClickActionHandler
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import androidx.viewbinding.ViewBindings
import app.ui.bridge.ClickDispatcher
import app.device.callbacks.FragmentItemClickListener
import app.device.callbacks.ShareCheckedChangeListener
import app.device.callbacks.ShareUsersVisibilityObserver
import com.blankj.utilcode.util.ToastUtils
import com.google.android.material.button.MaterialButton
import com.module.base.BaseViewBindingFragment
import com.module.core.bean.GetShareDevicesResponseBody
import com.module.data.error.RequestFailedException
import com.module.device.R
import com.module.device.databinding.FragmentShareUsersBinding
import com.module.device.shared.ShareDevicesViewModel
import com.module.device.shared.adapter.ShareUsersAdapter
import com.blankj.utilcode.util.CollectionUtils
import app.share.items.SelectPermissionsItem
import io.reactivex.rxjava3.disposables.Disposable
import app.doorbell.handlers.LiveDataObserverWrapper
import app.share.items.ShareUsersItem
import listener.PermissionSelectListener
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.schedulers.Schedulers
import app.support.ComposedCallback

class ShareUsersFragment : BaseViewBindingFragment<FragmentShareUsersBinding>(), PermissionSelectListener {

    /**
     * Because the view model is scoped to the activity, shareDeviceResponses and isAllSelected
     * outlive this view and are shared with the activity's other fragments.
     */
    val viewModel: ShareDevicesViewModel by activityViewModels()

    /**
     * Assigned only in updateUserList and replaced on every rebuild. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: ShareUsersAdapter

    /**
     * Holds the pending fetch so it can be cancelled. It is null before any fetch starts and after
     * the view is destroyed.
     */
    private var shareDevicesDisposable: Disposable? = null

    // Inflates the layout and binds its views, failing on the first missing one
    override fun createBinding(inflater: LayoutInflater): FragmentShareUsersBinding {
        val view = inflater.inflate(R.layout.fragment_share_users, null, false)
        // id always holds the view currently being looked up, so the exception below can name the
        // first one that is missing.
        var id = R.id.bt_delete
        val deleteButton = ViewBindings.findChildViewById<AppCompatButton>(view, id)
        if (deleteButton != null) {
            id = R.id.btn_invite
            val inviteButton = ViewBindings.findChildViewById<MaterialButton>(view, id)
            if (inviteButton != null) {
                id = R.id.cb_select_all
                val selectAllBox = ViewBindings.findChildViewById<AppCompatCheckBox>(view, id)
                if (selectAllBox != null) {
                    id = R.id.cl_edit
                    val editLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, id)
                    if (editLayout != null) {
                        // The root is cast to SwipeRefreshLayout and passed as both the first and
                        // the sixth constructor argument.
                        val refreshLayout = view as SwipeRefreshLayout
                        id = R.id.recycler_share_users
                        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, id)
                        if (recyclerView != null) {
                            return FragmentShareUsersBinding(
                                refreshLayout,
                                deleteButton,
                                inviteButton,
                                selectAllBox,
                                editLayout,
                                refreshLayout,
                                recyclerView
                            )
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returned null. For example, if the edit layout is absent, id
        // is still R.id.cl_edit here.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initView() {
        binding.shareButton.setOnClickListener(ClickDispatcher(18, this))

        binding.refreshLayout.run {
            setColorSchemeColors(context.getColor(R.color.theme_color))
            setOnRefreshListener(ComposedCallback(5, this@ShareUsersFragment))
        }

        binding.selectAllCheckBox.setOnCheckedChangeListener(
            ShareCheckedChangeListener(this, 0)
        )
        binding.cancelButton.setOnClickListener(
            ClickActionHandler(11, this)
        )

        // The fetch runs on the io scheduler and its callbacks arrive on the main thread. Without
        // the flag, the stored shareDeviceResponses are shown without a request.
        if (viewModel.isAllSelected) {
            viewModel.getShareDevices()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<List<GetShareDevicesResponseBody>> {
                    override fun onError(e: Throwable) {
                        dismissLoading()
                        when ((e as RequestFailedException).code) {
                            "e_service_unreachable" -> {
                                ToastUtils.showShort(R.string.toast_error_service_unreachable)
                            }

                            "e_unauth" -> {
                                ToastUtils.showShort(R.string.share_devices_toast_error_unauth)
                            }

                            else -> {
                                ToastUtils.showShort(R.string.toast_request_failed)
                            }
                        }
                    }

                    // Clearing the flag before the rebuild means a later initView, such as after
                    // the view is recreated, reuses the stored responses instead of fetching
                    // again.
                    override fun onComplete() {
                        viewModel.isAllSelected = false
                        updateUserList()
                        dismissLoading()
                    }

                    override fun onNext(result: List<GetShareDevicesResponseBody>) {
                        // The response is only stored here and the list is built in onComplete, so
                        // if several values are emitted, the last one is used.
                        viewModel.shareDeviceResponses = result
                    }

                    override fun onSubscribe(d: Disposable) {
                        shareDevicesDisposable = d
                        showLoading(false)
                    }
                })
        } else {
            updateUserList()
        }

        viewModel.loadingLiveData.observe(
            viewLifecycleOwner,
            LiveDataObserverWrapper(18, ShareUsersVisibilityObserver(this).let { observer -> { observer(it as Boolean) } })
        )
    }

    private fun updateUserList() {
        // Builds one row per response. For example, a friend with three devices, one of which has
        // a non-empty unaccepted list, gives a row with device count 3 and isAllAccepted false.
        val data = ArrayList<ShareUsersItem>().apply {
            viewModel.shareDeviceResponses.forEach {
                var isAllAccepted = true
                it.devs.forEach { device ->
                    if (CollectionUtils.isNotEmpty(device.right.unaccepted)) {
                        isAllAccepted = false
                    }
                }
                add(
                    ShareUsersItem(
                        it.friendUid,
                        it.email,
                        it.nickName,
                        it.devs.size,
                        isAllAccepted
                    )
                )
            }
        }
        // A new adapter is created on every call, so the previous adapter and its data are
        // dropped.
        adapter = ShareUsersAdapter(R.layout.item_share_users, data, this)
        binding.userList.adapter = adapter
        adapter.apply {
            // Clicks on the row container and on its checkbox both go to the same item-child
            // listener.
            addChildClickViewIds(R.id.cl_share_user, R.id.cb_select_user)
            setOnItemChildClickListener(FragmentItemClickListener(this@ShareUsersFragment, 0))
        }
    }

    override fun onDestroyView() {
        // Disposing the fetch stops its callbacks from reaching binding after the view is gone.
        shareDevicesDisposable?.dispose()
        shareDevicesDisposable = null
        super.onDestroyView()
    }

    override fun onPermissionSelect(item: SelectPermissionsItem) {

    }

    /**
     * Disabling cancelButton also dims it to half opacity so the disabled state is visible.
     * DeleteUserObserver passes false after a removal.
     */
    fun setShareButtonEnabled(enabled: Boolean) {
        if (enabled) {
            binding.cancelButton.run {
                isEnabled = true
                alpha = 1f
            }
        } else {
            binding.cancelButton.run {
                isEnabled = false
                alpha = 0.5f
            }
        }
    }

    companion object ShareUsersFragmentCompanion
}
