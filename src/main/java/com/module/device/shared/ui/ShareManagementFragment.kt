/*
 * Hosts a two-tab sharing screen whose container swaps among three child fragments: an invite
 * start page, a shared-users list and an accepted-devices list. Tab 0 fetches the share list from
 * the activity-scoped view model and shows the users list when the result is non-empty or the
 * invite page when it is empty. Tab 1 shows the accepted devices. The view model's selectedCount
 * records which tab is active, so initView restores from it, the back icon acts on it and
 * finishedLiveData reloads by it. The visible child may reach RESUMED, while each other child that
 * exists is hidden and capped at STARTED.
 */
package com.module.device.shared.ui

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle

import androidx.viewbinding.ViewBindings
import com.blankj.utilcode.util.ToastUtils
import com.google.android.material.tabs.TabLayout
import com.module.base.BaseViewBindingFragment
import com.module.device.R
import com.module.device.databinding.FragmentShareManagementBinding
import com.module.device.databinding.LayoutTitleBarBinding
import com.module.device.shared.ShareDevicesViewModel
import com.tencent.mars.xlog.Log
import com.module.core.bean.GetShareDevicesResponseBody
import io.reactivex.rxjava3.core.Observer
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.FragmentUtils
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.disposables.CompositeDisposable

class ShareManagementFragment : BaseViewBindingFragment<FragmentShareManagementBinding>() {

    // Child fragments shown in the container
    var inviteStartFragment: Fragment? = null
    /**
     * Each of the three fields stays null until its tab first needs it; after recreation it is
     * refilled from the child fragment manager by tag instead of making a new instance.
     */
    var sharedUsersFragment: Fragment? = null
    var acceptedDeviceFragment: Fragment? = null

    // ViewModel shared with the activity
    val viewModel: ShareDevicesViewModel by activityViewModels()

    // Requests tied to the current view
    private val viewDisposables = CompositeDisposable()

    /**
     * Inflates the layout without a parent and builds the binding by hand, checking container,
     * tab_layout and title_bar in that order. The id variable always holds the last id looked up,
     * so a failed lookup makes the thrown exception name the missing view. The container is only
     * checked and is not passed to the binding.
     */
    override fun createBinding(inflater: LayoutInflater): FragmentShareManagementBinding {
        val view = inflater.inflate(R.layout.fragment_share_management, null, false)
        var id = R.id.container
        if (ViewBindings.findChildViewById<FrameLayout>(view, id) != null) {
            id = R.id.tab_layout
            val tabLayout = ViewBindings.findChildViewById<TabLayout>(view, id)
            if (tabLayout != null) {
                id = R.id.title_bar
                val titleBarView = ViewBindings.findChildViewById<View>(view, id)
                if (titleBarView != null) {
                    val titleBar = LayoutTitleBarBinding.bind(titleBarView)
                    // The cast requires the layout's root view to be a RelativeLayout.
                    return FragmentShareManagementBinding(view as RelativeLayout, tabLayout, titleBar)
                }
            }
        }
        // Reached only when one of the three lookups returned null.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Initialize the view and setup tabs
     */
    override fun initView() {
        // Tab selection and loading in this method run before setupTabLayoutListener registers the
        // listener, so the restore step below must call loadShareData or showAcceptedDevicesTab
        // itself.
        val titleBar = (binding!! as FragmentShareManagementBinding).titleBar
        // Start icon restores selected sub-tab view based on viewModel state
        titleBar.startIcon.setOnClickListener {
            // From the accepted tab (1) the icon returns to tab 0 and reloads the shares instead
            // of leaving; from tab 0 or any other value it finishes the activity.
            when (viewModel.selectedCount) {
                0 -> requireActivity().finish()
                1 -> {
                    viewModel.selectedCount = defaultTabIndex
                    (binding!! as FragmentShareManagementBinding).tabLayout.getTabAt(0)?.select()
                    loadShareData()
                }
                else -> requireActivity().finish()
            }
        }

        // Title bar text
        titleBar.titleText.setText(R.string.share_devices_sharing_management)

        // Restore the tab that was selected last
        when (viewModel.selectedCount) {
            // selectedCount lives in the activity-scoped view model, so it survives view
            // recreation; a value other than 0 or 1 selects and loads nothing here.
            0 -> { // Default tab
                (binding!! as FragmentShareManagementBinding).tabLayout.getTabAt(0)?.select()
                loadShareData()
            }
            1 -> { // Accepted tab
                (binding!! as FragmentShareManagementBinding).tabLayout.getTabAt(1)?.select()
                showAcceptedDevicesTab()
            }
        }

        // Setup tab change listener
        setupTabLayoutListener()
        val tabLayout = (binding!! as FragmentShareManagementBinding).tabLayout
        val firstTab = tabLayout.getTabAt(0)
        // Both tab badges get the same style: black with white text, at most three characters and
        // shifted 5dp to the left. They start hidden. The safe calls skip styling when the tab
        // does not exist.
        firstTab?.getOrCreateBadge().run {
            this?.apply {
                backgroundColor =
                    ContextCompat.getColor(requireContext(), R.color.black)
                badgeTextColor =
                    ContextCompat.getColor(requireContext(), R.color.white)
                this.maxCharacterCount = 3
                this.horizontalOffset = -SizeUtils.dp2px(5F)
                isVisible = false
            }
        }
        val secondTab = tabLayout.getTabAt(1)
        secondTab?.getOrCreateBadge().run {
            this?.apply {
                backgroundColor =
                    ContextCompat.getColor(requireContext(), R.color.black)
                badgeTextColor =
                    ContextCompat.getColor(requireContext(), R.color.white)
                this.maxCharacterCount = 3
                this.horizontalOffset = -SizeUtils.dp2px(5F)
                isVisible = false
            }
        }
        // Delete button click listener
        (binding!! as FragmentShareManagementBinding).titleBar.endText.apply {
            setText(R.string.remote_setting_delete)
            setOnClickListener {
                // Each tap flips loadingLiveData: null or false becomes true, and true becomes
                // false. The loadingLiveData observer below turns the value into showing or
                // dismissing the loading view.
                viewModel.loadingLiveData.postValue(viewModel.loadingLiveData.value != true)
            }
        }
        // Reload the current tab when an operation has finished
        viewModel.finishedLiveData.observe(viewLifecycleOwner) {
            // Reloads whichever tab selectedCount names; any other value is ignored.
            val selectedCount = viewModel.selectedCount
            if (selectedCount == 0) {
                loadShareData()
            } else if (selectedCount == 1) {
                showAcceptedDevicesTab()
            }
        }
        viewModel.failedLiveData.observe(viewLifecycleOwner) {
            // Reads the text through this fragment, so each view gets its own observer.
            ToastUtils.showLong(getString(R.string.toast_request_failed))
        }
        // A null value leaves the loading view as it is.
        viewModel.loadingLiveData.observe(viewLifecycleOwner) {
            when (it) {
                true -> showLoading(false)
                false -> dismissLoading()
                else -> {}
            }
        }
    }

    /**
     * Show/hide delete button based on data availability
     */
    fun setDeleteButtonVisible(visible: Boolean) {
        with((binding!! as FragmentShareManagementBinding).titleBar.endText) {
            when {
                visible -> {
                    visibility = View.VISIBLE
                }

                else -> {
                    // Hiding also resets the label and color to their defaults and posts false to
                    // loadingLiveData, which dismisses any loading view through the observer in
                    // initView.
                    visibility = View.GONE
                    setText(R.string.remote_setting_delete)
                    setTextColor(ColorUtils.getColor(R.color.share_devices_text_color))
                    viewModel.loadingLiveData.postValue(false)
                }
            }
        }
    }

    /**
     * Setup tab change listener
     */
    private fun setupTabLayoutListener() {
        (binding!! as FragmentShareManagementBinding).tabLayout.addOnTabSelectedListener(
            object : TabLayout.OnTabSelectedListener {
                // Fires only when the tab changes; tapping the current tab goes to
                // onTabReselected, which does nothing, so no reload happens.
                override fun onTabSelected(tab: TabLayout.Tab) {
                    when (tab.position) {
                        0 -> loadShareData()
                        1 -> showAcceptedDevicesTab()
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {}

                override fun onTabReselected(tab: TabLayout.Tab) {}
            }
        )
    }

    /**
     * Show accepted devices tab
     */
    fun showAcceptedDevicesTab() {

        // The other two children are hidden and held at STARTED so they do not stay resumed while
        // invisible; either may still be null if its tab has not been shown yet.
        inviteStartFragment?.apply {
            FragmentUtils.hide(this)
            with(this@ShareManagementFragment.childFragmentManager) {
                beginTransaction().setMaxLifecycle(
                    this@apply, Lifecycle.State.STARTED
                ).commit()
            }
        }

        sharedUsersFragment?.apply {
            FragmentUtils.hide(this)
            with(this@ShareManagementFragment.childFragmentManager) {
                beginTransaction().setMaxLifecycle(
                    this@apply, Lifecycle.State.STARTED
                ).commit()
            }
        }

        // When the field is null but a fragment with this tag exists, the fragment manager
        // restored it after recreation; reusing it avoids adding a second copy to the container.
        if (acceptedDeviceFragment == null) {
            val fragment = childFragmentManager.findFragmentByTag("tag_accepted_device")
            if (fragment != null) {
                Log.i("ShareManagementFragment", "acceptedDeviceFragment: restore >>>>>>>>>>>>>")
                acceptedDeviceFragment = fragment
                FragmentUtils.show(fragment)
            } else {
                acceptedDeviceFragment = AcceptedDeviceFragment()
                FragmentUtils.add(
                    childFragmentManager,
                    acceptedDeviceFragment!!,
                    R.id.container,
                    "tag_accepted_device"
                )
            }

        } else {
            FragmentUtils.show(acceptedDeviceFragment!!)
        }

        // Raising the cap to RESUMED lifts any STARTED limit set earlier when this child was
        // hidden.
        with(childFragmentManager) {
            beginTransaction().setMaxLifecycle(
                acceptedDeviceFragment!!, Lifecycle.State.RESUMED
            ).commit()
        }

        // Recording 1 lets initView, the back icon and finishedLiveData return to this tab. The
        // delete button is always hidden here, which also posts false to loadingLiveData.
        viewModel.selectedCount = 1
        setDeleteButtonVisible(false)
    }

    /**
     * Load share data from API
     */
    fun loadShareData() {
        // The request runs on the io scheduler and reports on the main thread. Its disposable
        // joins viewDisposables so onDestroyView can drop it along with the view.
        viewModel.getShareDevices()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<List<GetShareDevicesResponseBody>> {
                override fun onSubscribe(d: Disposable) {
                    viewDisposables.add(d)
                    showLoading(false)
                }

                // On error, the shown child fragments and selectedCount stay as they were; only a
                // toast appears and the loading view is closed.
                override fun onError(e: Throwable) {
                    ToastUtils.showLong(R.string.toast_request_failed)
                    dismissLoading()

                }

                override fun onNext(result: List<GetShareDevicesResponseBody>) {
                    // The list is kept in the view model whether or not it is empty.
                    viewModel.shareDeviceResponses = result
                    // A non-empty list shows the shared-users child and the delete button. For
                    // example, a result with two entries resumes ShareUsersFragment and caps the
                    // invite page and accepted list at STARTED if they exist.
                    if (result.isNotEmpty()) {
                        inviteStartFragment?.apply {
                            FragmentUtils.hide(this)
                            with(this@ShareManagementFragment.childFragmentManager) {
                                beginTransaction().setMaxLifecycle(
                                    this@apply, Lifecycle.State.STARTED
                                ).commit()
                            }
                        }
                        acceptedDeviceFragment?.apply {
                            FragmentUtils.hide(this)
                            with(this@ShareManagementFragment.childFragmentManager) {
                                beginTransaction().setMaxLifecycle(
                                    this@apply, Lifecycle.State.STARTED
                                ).commit()
                            }
                        }


                        // Same restore-or-create rule as the accepted tab, keyed by
                        // tag_shared_users.
                        if (sharedUsersFragment == null) {
                            val fragment = childFragmentManager.findFragmentByTag("tag_shared_users")
                            if (fragment != null) {
                                Log.i("ShareManagementFragment", "shareUsersFragment: restore >>>>>>>>>>>>>")
                                sharedUsersFragment = fragment
                                FragmentUtils.show(fragment)
                            } else {
                                sharedUsersFragment = ShareUsersFragment()
                                FragmentUtils.add(
                                    childFragmentManager,
                                    sharedUsersFragment!!,
                                    R.id.container,
                                    "tag_shared_users"
                                )
                            }

                        } else {
                            FragmentUtils.show(sharedUsersFragment!!)
                        }
                        with(childFragmentManager) {
                            beginTransaction().setMaxLifecycle(
                                sharedUsersFragment!!, Lifecycle.State.RESUMED
                            ).commit()
                        }
                        // Both branches reset selectedCount to defaultTabIndex, so a finished
                        // operation after this load reloads the share tab.
                        viewModel.selectedCount = defaultTabIndex
                        setDeleteButtonVisible(true)
                    } else {
                        // An empty list shows the invite start page instead, with the delete
                        // button hidden.
                        sharedUsersFragment?.apply {
                            FragmentUtils.hide(this)
                            with(this@ShareManagementFragment.childFragmentManager) {
                                beginTransaction().setMaxLifecycle(
                                    this@apply, Lifecycle.State.STARTED
                                ).commit()
                            }
                        }
                        acceptedDeviceFragment?.apply {
                            FragmentUtils.hide(this)
                            with(this@ShareManagementFragment.childFragmentManager) {
                                beginTransaction().setMaxLifecycle(
                                    this@apply, Lifecycle.State.STARTED
                                ).commit()
                            }
                        }
                        // Same restore-or-create rule, keyed by tag_invite_start.
                        if (inviteStartFragment == null) {
                            val fragment = childFragmentManager.findFragmentByTag("tag_invite_start")
                            if (fragment != null) {
                                Log.i("ShareManagementFragment", "inviteStartFragment: restore >>>>>>>>>>>>>")
                                inviteStartFragment = fragment
                                FragmentUtils.show(fragment)
                            } else {
                                inviteStartFragment = InviteStartPageFragment()
                                FragmentUtils.add(
                                    childFragmentManager,
                                    inviteStartFragment!!,
                                    R.id.container,
                                    "tag_invite_start"
                                )
                            }

                        } else {
                            FragmentUtils.show(inviteStartFragment!!)
                        }
                        with(childFragmentManager) {
                            beginTransaction().setMaxLifecycle(
                                inviteStartFragment!!, Lifecycle.State.RESUMED
                            ).commit()
                        }

                        viewModel.selectedCount = defaultTabIndex
                        setDeleteButtonVisible(false)
                    }
                    // The loading view opened in onSubscribe is closed here after the children are
                    // switched, and again in onComplete.
                    dismissLoading()
                }

                override fun onComplete() {
                    dismissLoading()
                }
            })
    }

    override fun onDestroyView() {
        // clear disposes pending requests but keeps the composite usable. The fragment and this
        // field outlive the view, and a later view adds new requests to the same composite.
        viewDisposables.clear()
        super.onDestroyView()
    }

    companion object {
        /**
         * Index of the share tab; selectedCount is reset to it after each load and when the back
         * icon leaves the accepted tab.
         */
        const val defaultTabIndex = 0
    }
}
