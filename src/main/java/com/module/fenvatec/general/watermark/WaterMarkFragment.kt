/*
 * Shows the watermark settings list. It binds its views by hand, sets up a two-level adapter,
 * requests the device's watermark range and current values, and reacts to events from the
 * repository. Its view model belongs to this fragment but is built over the repository in the
 * activity view model, so the device id and channel tags set by the activity reach the requests.
 * requestWaterMarkData zips the two requests, merges them through WaterMarkRangeUpdater and keeps
 * the subscription in repository.disposable. Because of that, each new call cancels the one before
 * it. All observers use viewLifecycleOwner, so they stop when the view is destroyed.
 */
package com.module.fenvatec.general.watermark

import common.requestDeviceParam

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import io.reactivex.rxjava3.internal.functions.Functions


import app.bean.Event

import io.reactivex.rxjava3.internal.operators.observable.ObservableMap
import io.reactivex.rxjava3.internal.observers.LambdaObserver

import app.bellazo.ClickHandler

import com.module.base.BaseFragment
import com.module.fenvatec.R
import com.module.fenvatec.base.EventObserver
import com.module.fenvatec.base.QuickItemAdapter
import com.module.fenvatec.base.SimpleItemAdapter
import com.module.fenvatec.databinding.FragmentWaterMarkBinding
import com.module.fenvatec.databinding.FenvaTecAppbarBinding


import app.fenvatec.listeners.ItemChildClickHandler

import io.reactivex.rxjava3.core.Observable

import app.device.ui.FragmentInflateListener

import watermark.lambdas.WaterMarkListHandler
import androidx.lifecycle.Observer
import watermark.lambdas.WaterMarkDataHandler
import watermark.lambdas.WaterMarkDataParser
import watermark.lambdas.WaterMarkDataResponseMapper
import watermark.lambdas.WaterMarkDataResultHandler
import watermark.lambdas.WaterMarkErrorLogger
import watermark.lambdas.WaterMarkRangeParser
import watermark.lambdas.WaterMarkRangeResponseMapper
import watermark.lambdas.WaterMarkRangeUpdater
import watermark.lambdas.WaterMarkSaveMessageBuilder
import watermark.lambdas.WaterMarkTextHandler
import watermark.lambdas.WaterMarkVisibilityHandler

class WaterMarkFragment : BaseFragment() {

    private val actViewModel: WaterMarkActViewModel by activityViewModels()

    /**
     * ownerProducer keeps this view model scoped to the fragment, while the factory passes in the
     * repository owned by the activity.
     */
    val waterMarkViewModel: WaterMarkViewModel by viewModels(
        ownerProducer = {
            this@WaterMarkFragment
        },
        factoryProducer = {
            ViewModelFactory(actViewModel.repository, this@WaterMarkFragment)
        }
    )


    lateinit var binding: FragmentWaterMarkBinding

    lateinit var mAdapter: QuickItemAdapter
    lateinit var mSimpleItemAdapter: SimpleItemAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // With a null root the inflated view gets no parent layout params; the caller attaches the
        // returned root.
        val view = inflater.inflate(R.layout.fragment_water_mark, null, false)
        // id always holds the last view looked up, so the exception names the view that was
        // missing. For example, if app_bar is found but layout_loading_failed is not, id is
        // R.id.layout_loading_failed when the code reaches the throw.
        var id = R.id.app_bar
        val appBarView = ViewBindings.findChildViewById<View>(view, id)
        if (appBarView != null) {
            val remoteSettingAppbarBinding = FenvaTecAppbarBinding.bind(appBarView)
            id = R.id.layout_loading_failed
            val layoutLoadingFailed = ViewBindings.findChildViewById<ViewStub>(view, id)
            if (layoutLoadingFailed != null) {
                // The root is cast to ConstraintLayout without a check, so a different root type
                // in the layout would throw here.
                val rootView = view as ConstraintLayout
                id = R.id.water_mark_rv
                val waterMarkRv = ViewBindings.findChildViewById<RecyclerView>(view, id)
                if (waterMarkRv != null) {
                    binding = FragmentWaterMarkBinding(
                        layoutLoadingFailed,
                        rootView,
                        waterMarkRv,
                        remoteSettingAppbarBinding
                    )
                    // The listener runs when the loading-failed stub is inflated, which happens on
                    // demand and not here.
                    binding.viewStub.setOnInflateListener(FragmentInflateListener(this, 2))
                    return binding.root
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.appbar.startIcon.setOnClickListener(
            ClickHandler(12, this)
        )
        binding.appbar.titleText.setText(R.string.remote_setting_watermark)
        mAdapter = QuickItemAdapter(null, null)
        binding.recyclerView.adapter = mAdapter

        mSimpleItemAdapter = SimpleItemAdapter(lifecycleOwner = this.viewLifecycleOwner)
        // The inner adapter must be attached to the outer one before items arrive.
        mAdapter.simpleAdapter = mSimpleItemAdapter
        mSimpleItemAdapter.run {
            // Only taps on the check icon and the check text reach ItemChildClickHandler.
            addChildClickViewIds(R.id.iv_check, R.id.tv_check)
            setOnItemChildClickListener(ItemChildClickHandler(this@WaterMarkFragment, 2))
        }

        // The request starts before the observers below are registered. The items observer still
        // gets the latest value once it subscribes, because LiveData replays its current value to
        // a new observer.
        requestWaterMarkData()

        waterMarkViewModel.items.observe(viewLifecycleOwner, Observer(WaterMarkListHandler(this)))

        waterMarkViewModel.repository.visibilityEvent.observe(
            viewLifecycleOwner,
            EventObserver(WaterMarkVisibilityHandler(this@WaterMarkFragment))
        )

        waterMarkViewModel.repository.dataEvent.observe(
            viewLifecycleOwner,
            EventObserver(WaterMarkDataHandler(this))
        )

        waterMarkViewModel.repository.textEvent.observe(
            viewLifecycleOwner,
            EventObserver(WaterMarkTextHandler(this))
        )

        // WaterMarkSaveMessageBuilder is passed as an object, not built with this fragment, so it
        // holds no reference to the fragment.
        waterMarkViewModel.repository.saveMessageEvent.observe(
            viewLifecycleOwner,
            EventObserver(WaterMarkSaveMessageBuilder)
        )
    }


    fun requestWaterMarkData() {
        with(waterMarkViewModel.repository) {
            // Loading is signalled before the old request is cancelled and the new one is built.
            loadingEvent.setValue(Event(true))
            // Disposing any earlier subscription stops a slower earlier reply from arriving after,
            // and overwriting, a newer one.
            disposable?.apply {
                if (!isDisposed) {
                    dispose()
                }
            }
            // Range and current settings are requested together and merged
            val combined =
                Observable.zip(
                    ObservableMap(
                        ObservableMap(
                            requestDeviceParam(
                                did,
                                "/API/General/WaterMark/Range",
                                channels = channelTags
                            ),
                            WaterMarkRangeParser
                        ),
                        WaterMarkRangeResponseMapper
                    ),
                    ObservableMap(
                        ObservableMap(
                            requestDeviceParam(
                                did,
                                "/API/General/WaterMark/Get",
                                channels = channelTags
                            ),
                            WaterMarkDataParser
                        ),
                        WaterMarkDataResponseMapper
                    ),
                    WaterMarkRangeUpdater(this)
                )
            // The zip pairs the nth range reply with the nth settings reply and emits only once
            // both have arrived; an error from either request goes to WaterMarkErrorLogger.
            // Completion and onSubscribe do nothing.
            val observer = LambdaObserver(
                WaterMarkDataResultHandler(this),
                WaterMarkErrorLogger(this),
                Functions.EMPTY_ACTION,
                Functions.emptyConsumer()
            )
            combined.subscribe(observer)
            // The observer itself is the Disposable, so storing it lets the next call to
            // requestWaterMarkData cancel this request.
            disposable = observer
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }

}
