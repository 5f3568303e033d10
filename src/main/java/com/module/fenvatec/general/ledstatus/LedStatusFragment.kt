/*
 * Shows and edits the LED status of one device. On view creation it copies the DID argument into
 * the view model's shared state, sets up the app bar, list and retry stub, then queries the
 * LedStatus Get path and pushes loading, result and error into queryEvent. Four LiveData streams
 * from the view model are wrapped in EventObserver and handed to handler objects that act on this
 * fragment. Saving goes through the view model, and leaving compares the edited and original
 * values in the state to decide whether to prompt first.
 */
package com.module.fenvatec.general.ledstatus

import common.requestDeviceParam

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.module.base.BaseFragment
import com.module.base.decoration.GroupDivider
import com.module.fenvatec.R
import com.module.fenvatec.base.EventObserver
import com.module.fenvatec.base.QuickItemAdapter
import com.module.fenvatec.databinding.FragmentLedStatusBinding
import dialog.AlertDialogBuilder
import fenvatec.ledstatus.ui.LedStatusErrorHandler
import fenvatec.ledstatus.ui.LedStatusListHandler
import fenvatec.ledstatus.ui.LedStatusRenderer
import fenvatec.ledstatus.ui.LedStatusSaveHandler
import fenvatec.ledstatus.ui.LedStatusTextColorHandler
import fenvatec.ledstatus.ui.MapLedStatusResponse
import fenvatec.ledstatus.ui.ObserveLoadingState
import fenvatec.ledstatus.ui.ParseLedStatusResponse
import fenvatec.ledstatus.ui.StoreLedStatusResult
import app.singleton.SingletonHolder

class LedStatusFragment : BaseFragment() {
    /**
     * The view model is created through the factory below and scoped to this fragment, so its
     * state and pending requests outlive a configuration change.
     */
    val viewModel: LedStatusViewModel by viewModels { getViewModelFactory() }
    lateinit var binding: FragmentLedStatusBinding
    lateinit var mAdapter: QuickItemAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLedStatusBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val did = arguments?.getString("DID").orEmpty()

        // The DID has to be in the state before loadStatus runs, because both the query and later
        // saves read it from there.
        viewModel.state.did = did

        setupAppBar()
        setupRecyclerView()
        setupViewStub()

        // The query starts before the observers are attached; LiveData still hands the latest
        // value to an observer once it becomes active.
        loadStatus()
        observeViewModel()
        initOnBackPressed()
    }

    private fun getViewModelFactory(): ViewModelProvider.Factory {
        // The SavedStateHandle is ignored, so each created view model starts from a fresh
        // LedStatusViewModel with no restored values.
        val factory = object : AbstractSavedStateViewModelFactory(this, null) {
            override fun <T : ViewModel> create(
                key: String,
                modelClass: Class<T>,
                handle: SavedStateHandle
            ): T {
                @Suppress("UNCHECKED_CAST")
                return LedStatusViewModel() as T
            }
        }
        return factory
    }

    private fun setupAppBar() {
        binding.appBar.apply {
            titleText.setText(R.string.remote_setting_status_led)
            startIcon.setOnClickListener {
                finishActivity()
            }

            endText.apply {
                setText(R.string.remote_setting_save)
                visibility = View.VISIBLE
                setOnClickListener { saveStatus() }
            }
        }
    }

    private fun setupRecyclerView() {
        mAdapter = QuickItemAdapter(null, null)
        val layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.apply {
            this.layoutManager = layoutManager
            addItemDecoration(object : GroupDivider(requireContext()) {
                // Every view type is reported as not a header, so the divider treats all rows
                // alike.
                override fun isHeaderViewType(itemViewType: Int): Boolean = false
            })
            adapter = mAdapter
        }
    }

    private fun setupViewStub() {
        // The failure layout is a ViewStub; its views exist only after inflation, so the retry
        // click is attached in the inflate listener and reruns the query.
        binding.layoutLoadingFailed.setOnInflateListener { _, inflated ->
            inflated.setOnClickListener { loadStatus() }
        }
    }

    fun loadStatus() {
        val model = viewModel
        val state = model.state
        val queryEvent = model.queryEvent
        val queryDisposable = state.queryDisposable
        // A query still running is disposed first, so a retry's result is not followed by the
        // older response.
        if (queryDisposable != null && !queryDisposable.isDisposed) {
            queryDisposable.dispose()
        }
        SingletonHolder.instance
        // The raw response is parsed and mapped, loading is reported on subscribe, and the result
        // subscriber gets both state and queryEvent while the error handler gets only queryEvent.
        val disposable = requestDeviceParam(state.did, "/API/General/LedStatus/Get")
            .map(ParseLedStatusResponse)
            .map(MapLedStatusResponse)
            .doOnSubscribe(ObserveLoadingState(queryEvent))
            .subscribe(
                StoreLedStatusResult(state, queryEvent),
                LedStatusErrorHandler(queryEvent)
            )
        // Kept in the shared state so the next loadStatus and the view model's onCleared can both
        // cancel it.
        state.queryDisposable = disposable
    }

    private fun observeViewModel() {
        // Observers are tied to viewLifecycleOwner, so they stop receiving when the fragment's
        // view is destroyed.
        viewModel.queryEvent.observe(viewLifecycleOwner, EventObserver(LedStatusRenderer(this)))
        viewModel.savedEvent.observe(viewLifecycleOwner, EventObserver(LedStatusSaveHandler(this)))
        viewModel.saveEvent.observe(viewLifecycleOwner, EventObserver(LedStatusListHandler(this)))
        viewModel.statusData.observe(viewLifecycleOwner, EventObserver(LedStatusTextColorHandler(this)))
    }

    private fun saveStatus() {
        viewModel.saveStatus()
    }

    private fun finishActivity() {
        requireActivity().finish()
    }

    private fun initOnBackPressed() {
        registerOnBackPressed {
            val state = viewModel.state
            // Compared with equals; when both match, back closes the activity straight away.
            if (state.edited != state.original) {
                // Unsaved changes: ask whether to leave or save first
                val dialog = AlertDialogBuilder(requireContext())
                dialog.create()
                dialog.setMessage(R.string.remote_setting_data_changed)
                dialog.setNegativeButton(R.string.remote_setting_exit) {
                    finishActivity()
                }
                dialog.setPositiveButton(R.string.remote_setting_save) {
                    // This branch only starts the save and does not itself finish the activity.
                    viewModel.saveStatus()
                }
                dialog.create()
                dialog.show()
            } else {
                finishActivity()
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(did: String, cloudId: String): LedStatusFragment {
            val bundle = Bundle()
            bundle.putString("DID", did)
            bundle.putString("CLOUD_ID", cloudId)
            val fragment = LedStatusFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
