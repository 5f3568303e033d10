/*
 * Shows and edits the automatic maintenance settings. When the view is created, it either
 * republishes the repository's cached settings or fetches the range and the settings together and
 * merges them into the repository. Loading, data and error events go out through the view model's
 * LiveData. Observers bound to the view lifecycle react to the view model's result streams. Back
 * press and the app bar start icon both go through checkUnsavedChanges. The pending load is
 * disposed in onDestroyView.
 */
package com.module.fenvatec.functionsettings.bellazo

import common.requestDeviceParam

import app.connection.DataApiManager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.module.base.BaseFragment
import com.module.fenvatec.R
import com.module.fenvatec.base.EventObserver
import com.module.fenvatec.databinding.FragmentAutomaticMaintenanceBinding
import dialog.AlertDialogBuilder
import app.bean.Event
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import io.reactivex.rxjava3.internal.functions.Functions
import app.bellazo.AutomaticMaintenanceLoadCallback
import app.bellazo.AutomaticMaintenanceParser
import app.bellazo.AutomaticMaintenanceRangeParser
import app.bellazo.AutomaticMaintenanceRangeResponseMapper
import app.bellazo.AutomaticMaintenanceResponseMapper
import app.bellazo.ErrorEventObserver
import app.bellazo.LoadErrorCallback
import app.bellazo.LoadStateObserver
import app.bellazo.QueryEventHandler
import app.bellazo.RangeDataMerger
import app.bellazo.SaveEventHandler
import app.bellazo.ToggleTextUpdater
import app.bellazo.VisibilityUpdater
import app.result2.Resource
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable

class AutomaticMaintenanceFragment : BaseFragment() {

    companion object {
        const val REQUEST_CODE = 0
    }

    /**
     * Assigned in onCreateView, so touching it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBinding: FragmentAutomaticMaintenanceBinding

    /**
     * Holds the zipped load subscription so onDestroyView can dispose it. It stays null when the
     * cached data was used.
     */
    private var loadDisposable: Disposable? = null

    /**
     * Activity-scoped, so its repository outlives this fragment and its view models.
     */
    private val actViewModel by activityViewModels<AutomaticMaintenanceActViewModel>()

    /**
     * The factory hands the activity view model's repository to this fragment-scoped view model,
     * so both work on one repository instance.
     */
    val viewModel by viewModels<AutomaticMaintenanceViewModel> {
        AutoMainViewModelFactory(actViewModel.repository, this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentAutomaticMaintenanceBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.appBar.startIcon.setOnClickListener {
            checkUnsavedChanges()
        }
        mBinding.appBar.endText.apply {
            visibility = View.VISIBLE
            setText(R.string.remote_setting_save)
            setOnClickListener {
                viewModel.save()
            }
            isEnabled = false
        }
        mBinding.appBar.titleText.setText(R.string.remote_setting_automatic_maintenance)

        // Reuses the cached settings if both parts are present, otherwise loads range and settings together
        val model = viewModel
        val dataEvent = model.dataEvent
        val loadEvent = model.loadEvent
        val errorEvent = model.errorEvent
        val repository = model.repository
        val data = repository.data
        // Both parts must be cached to skip loading. If only one is cached, it is wrapped in
        // Observable.just, and only the missing part is requested.
        if (data != null && repository.rangeData != null) {
            dataEvent.value = Event(Resource.Success(data))
        } else {
            // Raised before subscribing. The load and error callbacks both receive loadEvent.
            loadEvent.value = Event(true)
            val rangeData = repository.rangeData
            val rangeObservable = if (rangeData != null) {
                Observable.just(Resource.Success(rangeData))
            } else {
                DataApiManager.apiManager
                val request = requestDeviceParam(
                    repository.errorMessage,
                    "/API/FunctionSetting/BellaZo/Range",
                    ArrayList()
                )
                // The inner map runs first: the raw response is parsed, then mapped into the
                // Resource value the zip expects.
                ObservableMap(ObservableMap(request, AutomaticMaintenanceRangeParser), AutomaticMaintenanceRangeResponseMapper)
            }
            val currentData = repository.data
            val dataObservable = if (currentData != null) {
                Observable.just(Resource.Success(currentData))
            } else {
                DataApiManager.apiManager
                val request = requestDeviceParam(
                    repository.errorMessage,
                    "/API/FunctionSetting/BellaZo/Get"
                )
                ObservableMap(ObservableMap(request, AutomaticMaintenanceParser), AutomaticMaintenanceResponseMapper)
            }
            // The zip emits only after both sources emit, and RangeDataMerger combines the pair
            // with the repository. An error from either source goes to LoadErrorCallback, and no
            // merged value arrives.
            loadDisposable = Observable.zip(rangeObservable, dataObservable, RangeDataMerger(repository)).subscribeWith(
                LambdaObserver(
                    AutomaticMaintenanceLoadCallback(loadEvent, repository, dataEvent, errorEvent),
                    LoadErrorCallback(loadEvent, errorEvent),
                    Functions.EMPTY_ACTION,
                    Functions.emptyConsumer()
                )
            )
        }

        // Observing with viewLifecycleOwner removes these observers when the view is destroyed, so
        // a recreated view does not stack duplicates.
        viewModel.periodResultView.observe(viewLifecycleOwner, EventObserver(AutomaticMaintenanceUiBinder(this)))
        viewModel.loadStateView.observe(viewLifecycleOwner, EventObserver(LoadStateObserver(this)))
        viewModel.stringResultView.observe(viewLifecycleOwner, EventObserver(ErrorEventObserver(this)))
        viewModel.dataResultView.observe(viewLifecycleOwner, EventObserver(QueryEventHandler(this)))
        viewModel.saveResultView.observe(viewLifecycleOwner, EventObserver(SaveEventHandler(this)))
        // Observed directly rather than through EventObserver, so every emitted value reaches
        // ToggleTextUpdater.
        viewModel.repository.hasChangesObservable.observe(
            viewLifecycleOwner,
            ToggleTextUpdater(this)
        )
        viewModel.toggleResultView.observe(viewLifecycleOwner, EventObserver(VisibilityUpdater(this)))
        // A back press follows the same path as the start icon.
        registerOnBackPressed {
            checkUnsavedChanges()
        }
    }

    override fun onDestroyView() {
        // Disposing stops the zip's callbacks from firing after the view is gone. Clearing the
        // field makes a repeated call do nothing.
        loadDisposable?.dispose()
        loadDisposable = null
        super.onDestroyView()
    }

    fun checkUnsavedChanges() {
        val repository = viewModel.repository
        val dataSnapshot = repository.dataSnapshot
        val data = repository.data
        // Counts as changed only when both values are non-null and unequal. For example, if the
        // snapshot is still null because loading has not finished, the activity closes without
        // asking.
        val changed = dataSnapshot != null && data != null && dataSnapshot != data
        if (!changed) {
            this.requireActivity().finish()
        } else {
            val context = this.requireContext()
            val builder = AlertDialogBuilder(context)
            builder.hideTitle()
            builder.setMessage(R.string.remote_setting_data_changed)
            builder.setNegativeButton(R.string.remote_setting_exit, { requireActivity().finish() })
            // Saving from the dialog does not finish the activity in this method.
            builder.setPositiveButton(R.string.remote_setting_save, { viewModel.save() })
            builder.create()
            builder.show()
        }
    }
}
