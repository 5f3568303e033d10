/*
 * Shows the person center menu as a divided vertical list built from a string-array resource. The
 * list is filtered by whether the injected purchase service reports availability. initView injects
 * the router fields first, then filters the entries, feeds the same filtered entries to both the
 * adapter and the click handler, and sets up the app bar. When the activity-scoped view model
 * holds the helper route as its title, the fragment moves straight on to the feedback screen.
 */
package com.module.personcenter.ui

import android.view.LayoutInflater
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.module.base.BaseViewBindingFragment
import com.module.base.service.GoogleService
import com.module.personcenter.PersonCenterViewModel
import com.module.personcenter.R
import com.module.personcenter.adapter.PersonCenterListAdapter
import com.module.personcenter.databinding.PersonCenterFragmentBinding
import com.tencent.mars.xlog.Log
import feedback.PersonCenterItemClick

class PersonCenterFragment : BaseViewBindingFragment<PersonCenterFragmentBinding>() {

    /**
     * Scoped to the host activity, so a title set there before this fragment opens is visible
     * here.
     */
    val viewModel : PersonCenterViewModel by activityViewModels()

    @Autowired(name = "/Purchase/PurchaseService")
    @JvmField
    var purchaseService : GoogleService? = null

    override fun createBinding(inflater: LayoutInflater): PersonCenterFragmentBinding = PersonCenterFragmentBinding.inflate(inflater, null, false)

    @Suppress("DEPRECATION")
    override fun initView() {

        // Must run before any read of purchaseService; without it the field stays null and every
        // payment-dependent entry is hidden.
        ARouter.getInstance().inject(this)

        // Entries in onlyPro are always dropped, and entries in list stay only when isAvailable()
        // returns true, so a null service drops them too. For example, with the service
        // unavailable, an array holding a plain item, cloud storage and additional service reduces
        // to just the plain item.
        val onlyPro = arrayOf(getString(R.string.person_center_additional_service))
        val list = arrayOf(getString(R.string.person_center_cloud_storage), getString(R.string.person_center_my_service))
        Log.e("PersonCenterFragment","supportGooglePay: ${purchaseService?.isAvailable()}")

        // Items that need Google Pay are only listed when the purchase service supports it
        resources.getStringArray(R.array.person_center_list).filter { r ->
            r !in onlyPro && (purchaseService?.isAvailable() == true || r !in list)
        }.let { listData ->
            val adapter = PersonCenterListAdapter(R.layout.person_center_list,ArrayList<Any>(listData))
            // Gets its own copy of the filtered entries in the adapter's order, so a clicked
            // position maps to the same string in both.
            adapter.setOnItemClickListener(PersonCenterItemClick(ArrayList(listData),this@PersonCenterFragment))
            binding!!.appbar.tvTitle.setText(R.string.person_center_title)
            binding!!.appbar.ivStart.setOnClickListener {
                // Closes the whole host activity instead of popping the navigation stack.
                requireActivity().finish()
            }
            binding!!.recyclerView.let {  view ->
                view.layoutManager = LinearLayoutManager(view.context)
                view.addItemDecoration(DividerItemDecoration(view.context,RecyclerView.VERTICAL).also { divider ->
                    AppCompatResources.getDrawable(requireContext(),R.drawable.item_divider)?.let { drawable ->
                        divider.setDrawable(drawable)
                    }
                })
                view.adapter = adapter
            }

            if(viewModel.title == "/person/center/helper/"){
                findNavController().navigate(R.id.action_navigation_person_center_to_feedback)
            }
        }
    }

}
