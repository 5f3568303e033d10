/*
 * Shows and edits the package detection settings as a grouped list. The view is wired to handler
 * objects for toolbar clicks and for each LiveData stream of the fragment view model, whose
 * factory gets the state object shared with the Activity. Loading reuses range and package data
 * cached in the repository and requests only what is missing from the device. The two sources are
 * zipped and the combined result is handed to load handlers. Back press compares channelBean with
 * secondChannelBean to either finish or ask about unsaved changes.
 */
package com.module.fenvatec.alertdetection.packagedetection

import common.requestDeviceParam

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.bean.Event
import app.result2.Resource
import app.device.wifi.ClickableStubInflater
import app.doorbell.playback.PlaybackClickHandler
import app.fenvatec.callbacks.ViewClickListener
import app.fenvatec.listeners2.DispatchingClickListener
import app.dranelix.DetectionBodyMapper
import app.dranelix.DetectionDataLoadHandler
import app.dranelix.DetectionDataParser
import app.dranelix.DetectionLoadErrorHandler
import app.dranelix.ErrorEventHandler
import app.dranelix.HideLoadingHandler
import app.dranelix.ListLoadHandler
import app.dranelix.QueryEventHandler
import app.dranelix.RangeBodyMapper
import app.dranelix.RangeDataHandler
import app.dranelix.RangeDataParser
import app.dranelix.SaveEventHandler
import app.dranelix.EnableStateHandler
import androidx.lifecycle.Observer
import app.singleton.SingletonHolder
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.functions.Functions
import core.rx.DoorbellLiveMultiClickListener
import dialog.AlertDialogBuilder
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap
import com.module.base.BaseFragment
import com.module.base.decoration.GroupDivider
import com.module.fenvatec.R
import com.module.fenvatec.base.EventObserver
import com.module.fenvatec.base.QuickItemAdapter
import com.module.fenvatec.databinding.FragmentPackageDetectionBinding

class PackageDetectionFragment : BaseFragment() {
    private val tag = "PackageDetectionFragment"
    val actViewModel: PackageDetectionActViewModel by activityViewModels()
    /**
     * Scoped to this fragment, but built from the activity-scoped state, which the Activity filled
     * from the intent before adding this fragment.
     */
    val viewModel: PackageDetectionViewModel by viewModels(
        factoryProducer = { ViewModelFactory(actViewModel.state, this) }
    )
    
    // 注册结果回调
    val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> }
    
    lateinit var binding: FragmentPackageDetectionBinding
    private lateinit var mDivider: GroupDivider
    lateinit var mAdapter: QuickItemAdapter

    val TAG = "PackageDetectionFragment"

    companion object {
        const val DEFAULT_ID = 0
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_package_detection, container, false)
        binding = FragmentPackageDetectionBinding.bind(view)
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.appBar.startLayout.setOnClickListener(PlaybackClickHandler(25, this));

        binding.appBar.titleText.setText(R.string.remote_setting_package_detection_beta);

        binding.appBar.endText.setText(R.string.remote_setting_save);
        binding.appBar.endText.visibility = View.VISIBLE;

        binding.appBar.endLayout.setOnClickListener(
            DispatchingClickListener(2, this));

        binding.packageDetectionRv.layoutManager = LinearLayoutManager(requireContext());

        // View types 100 and 101 count as group headers, so the divider groups the rows that
        // follow each of them.
        mDivider = object : GroupDivider(requireContext()) {
            override fun isHeaderViewType(viewType: Int): Boolean {
                return viewType == 101 || viewType == 100;
            }
        };

        binding.packageDetectionRv.addItemDecoration(mDivider);
        // The listener runs only when the loading-failed stub is first inflated, wiring that view
        // to this fragment at that time.
        binding.layoutLoadingFailed.setOnInflateListener(
            ClickableStubInflater(this, 1));

        mAdapter = QuickItemAdapter(null, null);
        binding.packageDetectionRv.adapter = mAdapter;
        // The adapter keeps a reference to the same divider that the RecyclerView draws.
        mAdapter.itemDecoration = mDivider;

        // Runs before the observers below are attached; values set synchronously here stay in the
        // LiveData and are still delivered once the observers are active.
        loadData();
        viewModel.repository.statusLiveDataView.observe(viewLifecycleOwner,
            Observer(EnableStateHandler(this)));
        viewModel.settingsLive.observe(viewLifecycleOwner,
            EventObserver(
                ListLoadHandler(this)));
        viewModel.toastLive.observe(viewLifecycleOwner,
            EventObserver(
                ErrorEventHandler(this)));
        viewModel.enableLive.observe(viewLifecycleOwner,
            EventObserver(
                HideLoadingHandler(this)));
        viewModel.channelLive.observe(viewLifecycleOwner,
            EventObserver(
                QueryEventHandler(this)));
        viewModel.saveLive.observe(viewLifecycleOwner,
            EventObserver(
                SaveEventHandler(this)));
        // Leave directly when nothing was changed, otherwise ask first
        registerOnBackPressed {
            // Equal beans mean no edits since loading, so the screen closes without a prompt.
            val repository = viewModel.repository
            if (repository.secondChannelBean == repository.channelBean) {
                requireActivity().finish()
            } else {
                showExitDialog()
            }
        }
    }

    /**
     * Gets its result by posting to the view model's LiveData rather than returning anything. When
     * both rangeData and channelBean are cached it posts channelBean as Success to channelLive and
     * loads nothing. Otherwise it posts true to enableLive and fetches.
     */
    fun loadData() {

        val channelData = viewModel.channelLive;
        val enableData = viewModel.enableLive;
        val errorDate = viewModel.toastLive;
        val viewModel = this.viewModel;
        val repository = viewModel.repository;
        if (repository.rangeData != null) {
            val channelBean = repository.channelBean
            if (channelBean != null) {
                channelData.value = Event(Resource.Success(channelBean));
                return;
            }
        }

        enableData.value = Event(true);

        // Cached data is reused, anything missing is requested from the device
        val rangeData = repository.rangeData
        // The device path maps the raw response twice, first through RangeDataParser and then
        // through RangeBodyMapper, so that a Resource reaches the zip.
        val rangeSource = if (rangeData != null)
            Observable.just<Resource<*>>(Resource.Success(rangeData))
        else {
            SingletonHolder.instance
            ObservableMap(ObservableMap(requestDeviceParam(
                repository.message, "/API/AlertDetection/PackagesDetect/Range", ArrayList()),
                RangeDataParser),
                RangeBodyMapper)
        }
        val packageData = repository.packageData
        // Same pattern as the range source, with DetectionDataParser and DetectionBodyMapper for
        // the package data request.
        val packageSource = if (packageData != null)
            Observable.just<Resource<*>>(Resource.Success(packageData))
        else {
            SingletonHolder.instance
            ObservableMap(ObservableMap(requestDeviceParam(
                repository.message, "/API/AlertDetection/PackagesDetect/Get"),
                DetectionDataParser),
                DetectionBodyMapper)
        }

        // zip emits only after both sources have emitted, combining their two Resources through
        // RangeDataHandler with the repository. An error from either source goes to
        // DetectionLoadErrorHandler instead.
        Observable.zip<Resource<*>, Resource<*>, Resource<*>>(
            rangeSource,
            packageSource,
            RangeDataHandler(repository)
        ).subscribe(
                DetectionDataLoadHandler(enableData,
                    repository, channelData, errorDate),
                DetectionLoadErrorHandler(enableData,
                    errorDate, repository)
        );
    }

    /**
     * Saving and exiting both use the same unsaved-changes dialog.
     */
    fun showSaveDialog() = showExitDialog()

    /**
     * The negative button exits without saving and the positive button saves. Each button's action
     * is carried out by its listener object, which holds this fragment.
     */
    private fun showExitDialog(){
        val loadingDialog = AlertDialogBuilder(
            requireContext());
        loadingDialog.create();

        loadingDialog.setMessage(R.string.remote_setting_data_changed);
        loadingDialog.setNegativeButton(R.string.remote_setting_exit,
            ViewClickListener(4, this));
        loadingDialog.setPositiveButton(R.string.remote_setting_save,
            DoorbellLiveMultiClickListener(this, 22));
        loadingDialog.create();
        loadingDialog.show();
    }

}
