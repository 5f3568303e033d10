/*
 * Drives the region entrance detection settings screen, with an app bar whose save action starts
 * disabled, a grouped RecyclerView and a detection switch. Each view model LiveData stream is
 * routed through EventObserver to a handler object built with this fragment. loadData either
 * reuses the range and page data cached in the repository or requests them from the device, zips
 * the two into one result and reports it through the view model's load, error and channel events.
 * On back press, the repository's current channel is compared with its initial channel to choose
 * between closing the activity and offering to save.
 */
package com.module.fenvatec.event.vellenex

import android.app.Activity
import common.requestDeviceParam

import app.connection.DataApiManager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.module.base.decoration.GroupDivider
import com.module.fenvatec.R
import com.module.fenvatec.base.BaseRemoteSmartFragment
import com.module.fenvatec.base.EventObserver
import com.module.fenvatec.base.QuickItemAdapter
import com.module.fenvatec.base.SimpleItemAdapter
import com.module.fenvatec.bean.RegionEntranceData
import com.module.fenvatec.bean.RegionEntranceRangeData
import com.module.fenvatec.databinding.FragmentVelleNexBinding
import app.ipc.ui2.ClickActionHandler
import app.ui.click.ClickRouter
import app.fenvatec.callbacks.ViewClickListener
import dialog.AlertDialogBuilder
import app.bean.Event
import app.event.FragmentInflateListener
import app.device.callbacks.FragmentItemClickListener
import app.doorbell.handlers.TagDispatchObserver
import app.vellenex.BiFunctionAdapter
import app.vellenex.ChannelDataHandler
import app.vellenex.ContentVisibilityHandler
import app.vellenex.EntranceErrorHandler
import app.vellenex.EntranceSuccessHandler
import app.vellenex.FragmentLoadingHandler
import app.vellenex.LoadingFailedInflateListener
import app.vellenex.RangeDataSuccessHandler
import app.vellenex.RangeResponseMapper
import app.vellenex.RegionEntranceCheckedAction
import app.vellenex.RegionEntranceColorAction
import app.vellenex.RegionEntranceListObserver
import app.vellenex.RegionEntranceParser
import app.vellenex.RegionEntranceResponseMapper
import app.vellenex.RegionEntranceSwitchListener
import app.vellenex.RegionRangeParser
import app.vellenex.SaveResultHandler
import app.result2.Resource
import app.list.items.ItemBase
import com.chad.library.adapter.base.entity.MultiItemEntity
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import io.reactivex.rxjava3.internal.functions.Functions

/**
 * The fragment-scoped view model is built from the activity-scoped one's regionEntranceParams, so
 * every fragment in the same activity starts from the same parameters.
 */
class RegionEntranceFragment : BaseRemoteSmartFragment() {

    /**
     * Assigned in onCreateView; any access before that, including from loadData or
     * setLoadingVisible, throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentVelleNexBinding

    val actViewModel: RegionEntranceActViewModel by activityViewModels()
    /**
     * Created lazily on first access, which also creates or fetches actViewModel so the factory
     * can read its parameters.
     */
    val viewModel: RegionEntranceViewModel by viewModels {
        RegionEntranceViewModelFactory(actViewModel.regionEntranceParams, this)
    }

    /**
     * These three are assigned only in onViewCreated, after the observers are registered; LiveData
     * delivers to an observer only once viewLifecycleOwner is started, which happens after
     * onViewCreated returns, so handlers reaching them find them set.
     */
    lateinit var mAdapter: QuickItemAdapter
    lateinit var mSimpleItemAdapter: SimpleItemAdapter
    lateinit var mDivider :GroupDivider



    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        binding = FragmentVelleNexBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.appBar.titleText.setText(R.string.remote_setting_smart_detection_region_entrance)
        binding.appBar.startLayout.setOnClickListener(ClickRouter(22, this))

        binding.appBar.apply {
            endText.apply {
                setText(R.string.remote_setting_save)
                visibility = View.VISIBLE
                setOnClickListener(ClickActionHandler(24, this@RegionEntranceFragment))
                isEnabled = false
            }
        }

        // Runs before the observers below exist; MutableLiveData keeps the latest value it was
        // given, so a value set here synchronously, such as loadEvent true or the cached channel,
        // is still delivered once the observers become active.
        loadData()

        // 第一个监听会被随后设置的监听替换
        binding.layoutLoadingFailed.setOnInflateListener(FragmentInflateListener(this, 5))
        binding.layoutLoadingFailed.setOnInflateListener(LoadingFailedInflateListener(this,binding))

        // 绑定开关监听
        binding.switchMotionDetection.setOnCheckedChangeListener(RegionEntranceSwitchListener(this))

        // 设置RecyclerView
        val layoutContext = requireContext()
        binding.rvSchedules.layoutManager = LinearLayoutManager(layoutContext)
        val dividerContext = requireContext()
        // Reporting no view type as a header makes the divider treat every row the same way.
        val groupDivider = object :
            GroupDivider(dividerContext) {
            override fun isHeaderViewType(viewType: Int): Boolean {
                return false
            }
        }
        // Kept in a field so the outer adapter can receive the same decoration instance further
        // down.
        mDivider=groupDivider
        binding.rvSchedules.addItemDecoration(mDivider)

        viewModel.boolState.observe(
            viewLifecycleOwner, EventObserver(RegionEntranceCheckedAction(this))
        )
        viewModel.repository.hasChangesObservable.observe(
            viewLifecycleOwner, TagDispatchObserver(21, RegionEntranceColorAction(this))
        )

        // 注册Activity结果回调
        val resultLauncher =
            registerForActivityResult(
                ActivityResultContracts.StartActivityForResult()
            ) { if (it.resultCode == Activity.RESULT_OK) loadData() }


        // 观察列表状态
        viewModel.listState.observe(
            viewLifecycleOwner,
            EventObserver<List<MultiItemEntity>> { RegionEntranceListObserver(this, resultLauncher)(it as List<ItemBase<*>>) }
        )

        // 观察加载状态
        viewModel.loadState.observe(
            viewLifecycleOwner,
            EventObserver(FragmentLoadingHandler(this))
        )

        // 观察错误状态
        viewModel.errorState.observe(viewLifecycleOwner, EventObserver(ContentVisibilityHandler(this)))



        // 观察通道数据状态
        viewModel.channelState.observe(viewLifecycleOwner, EventObserver(ChannelDataHandler(this)))

        // 观察保存状态
        viewModel.emptyState.observe(viewLifecycleOwner, EventObserver(SaveResultHandler(this)))



        // 设置整体的RecyclerView
        val itemClickListener = FragmentItemClickListener(this, 2)
        // The outer adapter starts with no data; its contents come later through the list handler.
        mAdapter = QuickItemAdapter(null,null)
        binding.rvSchedules.adapter = mAdapter


        mSimpleItemAdapter=SimpleItemAdapter(viewLifecycleOwner)
        // The outer adapter holds the nested simple adapter and the divider, and child clicks on
        // the check icon and check text of that nested adapter go to itemClickListener.
        mAdapter.simpleAdapter=mSimpleItemAdapter
        mAdapter.itemDecoration = mDivider
        mSimpleItemAdapter.addChildClickViewIds(R.id.iv_check,R.id.tv_check)
        mSimpleItemAdapter.setOnItemChildClickListener(itemClickListener)

        // 处理返回键事件
        registerOnBackPressed {
            val repository = viewModel.repository
            val channel = repository.channel
            // Equality here uses equals: a loaded channel that equals initialChannel closes the
            // screen without a prompt, and so does a channel that was never loaded.
            if (channel == null || channel == repository.initialChannel) {
                requireActivity().finish()
            } else {
                showExitDialog()
            }
        }


    }

    /**
     * Fetches only when the channel or the range data is missing; otherwise it re-emits the cached
     * channel. Each half still uses its own cache independently. For example, a null channel with
     * cached rangeData and null pageData takes the range from the cache and fetches only the page
     * data.
     */
    fun loadData() {

        val vm = viewModel
        val channelEvent = vm.channelEvent
        val _loadEvent = vm.loadEvent
        val errorEvent = vm.errorEvent
        val repository = vm.repository
        val channel = repository.channel

        when {
            channel == null || repository.rangeData == null -> {
                // Loading is switched on before subscribing; the success and error handlers
                // receive _loadEvent and are the ones that end it.
                _loadEvent.value = Event(true)
                // 获取数据
                val unprocessedData = repository.rangeData
                // Cached data is wrapped in Resource.Success so that zip treats cached and fetched
                // halves alike.
                val rangeObservable: io.reactivex.rxjava3.core.Observable<Resource<*>> = unprocessedData?.let { data ->
                    // 如果有缓存数据，直接返回成功结果
                    io.reactivex.rxjava3.core.Observable.just<Resource<*>>(Resource.Success(data))
                } ?: run {
                    // 没有缓存数据，需要请求后端
                    // 初始化接口实例
                    DataApiManager.apiManager
                    // The raw device response is parsed by RegionRangeParser, and the parsed value
                    // is then turned into a Resource by RangeResponseMapper.
                    ObservableMap(
                        ObservableMap(
                            requestDeviceParam(
                                repository.channelName,
                                "/API/AlertDetection/VelleNex/Range", repository.selectedItems
                            ),
                            RegionRangeParser
                        ),
                        RangeResponseMapper
                    )
                }
                val unprocessedData1 = repository.pageData
                val entranceObservable: io.reactivex.rxjava3.core.Observable<Resource<*>> = unprocessedData1?.let { data ->
                    // 如果有缓存数据，直接返回成功结果
                    io.reactivex.rxjava3.core.Observable.just<Resource<*>>(Resource.Success(data))
                } ?: run {
                    // 没有缓存数据，需要请求后端
                    // 初始化接口实例
                    DataApiManager.apiManager
                    // Same parse-then-map chain as the range request, applied to the entrance
                    // settings endpoint.
                    ObservableMap(
                        ObservableMap(
                            requestDeviceParam(
                                repository.channelName,
                                "/API/AlertDetection/VelleNex/Get",
                                repository.selectedItems
                            ),
                            RegionEntranceParser
                        ),
                        RegionEntranceResponseMapper
                    )
                }

                // 将两个请求组合起来
                val observable = io.reactivex.rxjava3.core.Observable.zip<Resource<*>, Resource<*>, Resource<*>>(
                    rangeObservable,
                    entranceObservable,
                    RangeDataSuccessHandler(repository)
                )

                // 订阅合并后的 Observable 并处理结果
                observable.subscribe(
                    { EntranceSuccessHandler(_loadEvent, repository, errorEvent, channelEvent)(it as Resource<RegionEntranceData>) },
                    EntranceErrorHandler(_loadEvent, errorEvent, repository)
                )

            }

            else -> {
                // Both data sets are already held, so the cached channel is re-posted as a success
                // with no request.
                channelEvent.value = Event(Resource.Success(channel))
            }

        }


    }




    /**
     * A true argument shows both the schedule list and the settings layout; a false argument sets
     * both to GONE, which also drops them from layout.
     */
    fun setLoadingVisible(isLoading: Boolean) {
        binding.rvSchedules.visibility = if (isLoading) View.VISIBLE else View.GONE
        binding.layoutSettings.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    /**
     * Saving from here shows the same prompt as leaving with unsaved changes.
     */
    fun showSaveDialog() = showExitDialog()

    /**
     * Gives the handler objects access to the fragment-scoped view model.
     */
    fun regionEntranceViewModel() = viewModel

    /**
     * The negative button is handled by ViewClickListener. The positive button calls
     * saveRegionEntrance, which does nothing when the channel still equals the initial one.
     */
    fun showExitDialog() {
        AlertDialogBuilder(requireContext()).apply {
            hideTitle()
            setMessage(R.string.remote_setting_data_changed)
            setNegativeButton(R.string.remote_setting_exit, ViewClickListener(8, this@RegionEntranceFragment))
            setPositiveButton(R.string.remote_setting_save) { viewModel.saveRegionEntrance() }
            create()
        }.show()

    }

}
