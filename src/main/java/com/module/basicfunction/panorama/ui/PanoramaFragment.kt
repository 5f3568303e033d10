/*
 * Drives the panorama screen: it reads the device id and the sweep angle from its route arguments,
 * binds a PanoramaViewModel built for that device, and turns the view model's status, angle and
 * file-exists LiveData into the tips text, button tint, percent label and preview image. The start
 * button disposes any earlier run, sends a start request for channel CH1 and follows the device's
 * reply through a chain that ends by refreshing the stitched-file state and returning status to
 * -1. Destroying the fragment cancels the stream and, if status is not -1, sends the end request.
 */
package com.module.basicfunction.panorama.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.drawable.DrawableCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.connection.DataApiManager
import sellevia.EventBus
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.module.base.BaseFragment
import com.module.basicfunction.R
import com.module.basicfunction.databinding.PanoramaFragmentBinding
import com.module.core.bean.PanoramaRequestBody
import com.module.core.bean.param.DeviceParamRequestBody
import com.module.core.bean.param.createDeviceParamRequest
import com.tencent.mars.xlog.Log
import app.json.JsonUtils
import app.panorama.parse.PanoramaStartParser
import app.panorama.parse.PanoramaStartResultMapper
import com.alibaba.android.arouter.launcher.ARouter
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.ObservableSource
import androidx.camera.camera2.interop.MultiCallbackDispatcher
import app.album.model.PanoramaStepAdapter
import app.album.model.PanoramaSnapCountMapper
import panorama.GeneratePanoramaFailure
import panorama.ObserveViewModelInitializer
import panorama.PreviewReadyObserver
import panorama.ProgressTextUpdater
import panorama.StageProgressObserver

@Route(group = "panorama", path = "/fmt/panorama")
class PanoramaFragment : BaseFragment() {
    /**
     * Filled from the "did" route argument by the generated injector; it must be set before
     * viewModel is first read, because the factory dereferences it with !!.
     */
    @JvmField
    @Autowired(name = "did")
    var deviceId: String? = null

    /**
     * Total sweep as text, used as the divisor for the percent label; an absent or non-numeric
     * value falls back to 0.
     */
    @JvmField
    @Autowired(name = "panoramaAngle")
    var panoramaAngle: String? = null

    /**
     * Created lazily on first access and kept in the fragment's ViewModelStore; the factory passes
     * the route's device id through.
     */
    val viewModel: PanoramaViewModel by viewModels {
        ViewModelFactory(
            this.requireActivity().application,
            deviceId!!, this
        )
    }
    lateinit var binding: PanoramaFragmentBinding
    var disposable: Disposable? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Injection has to come before the next line touches viewModel, since the lazy factory
        // reads deviceId at that moment; the fragment must have an arguments bundle or the
        // injector throws.
        ARouter.getInstance().inject(this)

        binding.panoramaViewModel = viewModel
        // Navigates to the video screen with the device id and the current stitched-file path,
        // which is the empty string when no file exists.
        binding.retryButton.setOnClickListener {
            val action = PanoramaFragmentDirections.actionPanoramaFragmentToVideoFragment(
                deviceId, viewModel.stitchingPath
            )
            findNavController().navigate(action)
        }
        binding.startButton.setOnClickListener {
            startPanorama()
        }
        binding.resetButton.setOnClickListener {
            AreaSelectDialog().show(childFragmentManager, "")
        }

        // Status 1, set by start(), switches the tips to the busy text, tints the start icon
        // yellow and shows the percent label; any other value, including the idle -1, restores the
        // start text and main colour and hides the label. A null status is ignored.
        viewModel.statusSource.observe(viewLifecycleOwner, Observer {
            it ?: return@Observer
            if (it == 1) {
                binding.tipsTextView.text = "计算中..."
                DrawableCompat.setTint(
                    binding.startButton.icon,
                    resources.getColor(R.color.yellow)
                )
            } else {
                binding.tipsTextView.text = "开始全景"
                DrawableCompat.setTint(
                    binding.startButton.icon,
                    resources.getColor(R.color.main_color)
                )
            }
            binding.progressTextView.visibility = if (it == 1) View.VISIBLE else View.GONE
        })
        viewModel.angleDataSource.observe(viewLifecycleOwner, Observer { angle ->
            angle ?: return@Observer
            // Percent of the full sweep: angle 90 with panoramaAngle "360" gives 90 / 360 × 100 =
            // 25, shown as "25 %"; toInt truncates any fraction.
            binding.progressTextView.text = "${(angle / (panoramaAngle?.toIntOrNull() ?: 0).toFloat() * 100).toInt()} %"
        })
        viewModel.fileExistsSource.observe(viewLifecycleOwner, Observer {
            // Runs on every file-exists change, true or false; when no file exists the path passed
            // on is the empty string.
            binding.panoramaView.setImagePath(viewModel.stitchingPath)

        })
        // On the "stop" event (all pictures taken, stitching begins) the device is told to end its
        // panorama run.
        EventBus.get(Boolean::class.java, "stop").observe(viewLifecycleOwner, ObserveViewModelInitializer(this))
        // Once the stitched panorama is there, it shows and a tap on it aims the camera there.
        viewModel.fileExistsSource.observe(viewLifecycleOwner) { PreviewReadyObserver(this).invoke(it) }
        // Each stage of a run (start, each picture, the stitching) moves the progress through its
        // band of the bar.
        viewModel.statusSource.observe(viewLifecycleOwner) { StageProgressObserver(this).invoke(it) }
        // The run's percent in the start panel's label (while idle it keeps its start text).
        viewModel.angleDataSource.observe(viewLifecycleOwner) { if (viewModel.statusSource.value != -1) ProgressTextUpdater(this).invoke(it) }
    }

    /**
     * Inflates through data binding and gives the binding the view's lifecycle, so LiveData bound
     * in the layout only updates while the view is started.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.panorama_fragment, container, false
        )
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    /**
     * Both subscriptions are disposed first, then stopPanorama sends the end request only when
     * status is not -1, that is, while a run is still marked as going.
     */
    override fun onDestroy() {
        super.onDestroy()
        Log.e("PanoramaFragment", "onDestroy")
        disposable?.dispose()
        viewModel.streamDisposable?.dispose()
        viewModel.stopPanorama()
    }

    /**
     * Called from the start button. start() disposes any earlier stream and sets status 1 before
     * the request is built, so the status observer shows the busy state at once.
     */
    fun startPanorama() {
        viewModel.start()
        val channels = LinkedHashMap<String, PanoramaRequestBody.ChannelInfo>()
        // Only channel CH1 is addressed; stopPanorama sends the same request shape with "end" in
        // place of "start".
        channels[viewModel.channelId] = PanoramaRequestBody.ChannelInfo("start", 60, null)
        val request = createDeviceParamRequest(
            "/API/Preview/Panorama/Set",
            DeviceParamRequestBody(data = PanoramaRequestBody(channels))
        )
        // The subscription is stored on the view model so that start() and onDestroy can cancel
        // it.
        viewModel.streamDisposable = DataApiManager.apiManager.deviceService.setDeviceParam(viewModel.did, JsonUtils.toJson(request))
            .subscribeOn(Schedulers.io())
            .map(PanoramaStartParser)
            .map(PanoramaStartResultMapper)
            // The device says how many pictures it takes; each is taken, then all are stitched.
            .flatMap { PanoramaSnapCountMapper(10, viewModel).apply(it) as ObservableSource<Any> }
            .flatMap { MultiCallbackDispatcher(9, viewModel).apply(it) as ObservableSource<Any> }
            .flatMap { PanoramaStepAdapter(11, viewModel).apply(it) as ObservableSource<Any> }
            .subscribeOn(Schedulers.io())
            .doOnNext { viewModel.stateCode = viewModel.statusLiveData.value }
            .doOnNext { viewModel.updateStitchingState() }
            .doOnNext { viewModel.statusLiveData.postValue(-1) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // By the time an item arrives here, the doOnNext steps have already copied the
                // status, refreshed stitchingPath and posted -1.
                Log.d("PanoramaViewModel", "path: ${viewModel.stitchingPath}")
            }, {
                // observeOn puts this on the main thread, so status can be set directly: -1 hides
                // the progress and makes a later stopPanorama skip the end request.
                viewModel.statusLiveData.value = -1
                Log.printErrStackTrace("PanoramaViewModel", it, "start error")
                // A failed run shows the failure panel (with the failed run's preview).
                GeneratePanoramaFailure(viewModel).invoke(it)
            }, {
                Log.d("PanoramaViewModel", "complete")
            })
    }

    companion object {
        /**
         * A single shared instance, built on first access without synchronization, so it is meant
         * to be read from one thread.
         */
        val instance by lazy(LazyThreadSafetyMode.NONE) { PanoramaFragment() }
    }
}
