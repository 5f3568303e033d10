package com.module.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.doorbell.handlers.ClickActionListener
import app.home.StickyNetStateBinder
import app.ipc.ui2.ClickActionHandler
import app.ui.click.ClickRouter
import com.module.base.BaseFragment
import com.module.home.databinding.FragmentHomeBinding
import sellevia.EventBus
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 首页tab
 */
class HomeFragment : BaseFragment() {
    private var fragmentBinding: FragmentHomeBinding? = null
    var networkTipsLayout: LinearLayout? = null
    var networkTipsText: TextView? = null
    private var deviceListFragment: BaseFragment? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        fragmentBinding = FragmentHomeBinding.inflate(inflater, container, false)
        return fragmentBinding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        fragmentBinding = null
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        deviceListFragment?.onHiddenChanged(hidden)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fragmentBinding!!.toolbar.apply {
            ivPerson.setOnClickListener(ClickRouter(12, this@HomeFragment))
            ivAdd.setOnClickListener(ClickActionHandler(13, this@HomeFragment))
            ivHelper.setOnClickListener(ClickActionListener(15, this@HomeFragment))
        }
        deviceListFragment = ARouter.getInstance()
            .build("/DeviceManager/device_list")
            .navigation() as BaseFragment

        childFragmentManager.beginTransaction()
            .replace(R.id.fragment_frame, deviceListFragment!!)
            .commitNow()

        networkTipsLayout = fragmentBinding!!.root.findViewById(R.id.network_tips)
        networkTipsText = networkTipsLayout?.findViewById(R.id.tv_net_tips)

        EventBus.get("NetworkStatesEvents", "NetStatesEvent", Int::class.java)
            .observeSticky(viewLifecycleOwner, StickyNetStateBinder(this))
    }
}
