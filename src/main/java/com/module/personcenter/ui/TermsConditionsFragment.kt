/*
 * Lists the terms-and-conditions entries from a string-array resource in a divided vertical list,
 * with a back arrow that pops the navigation stack. Nothing is filtered here, so the click
 * listener receives the raw array and the adapter receives a copy of it in the same order.
 */
package com.module.personcenter.ui

import android.view.LayoutInflater
import androidx.appcompat.content.res.AppCompatResources
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.module.base.BaseViewBindingFragment
import com.module.personcenter.R
import com.module.personcenter.adapter.PersonCenterListAdapter
import com.module.personcenter.databinding.TermsConditionFragmentBinding
import feedback.TermsItemClickListener

class TermsConditionsFragment :  BaseViewBindingFragment<TermsConditionFragmentBinding>() {

    override fun createBinding(inflater: LayoutInflater): TermsConditionFragmentBinding = TermsConditionFragmentBinding.inflate(inflater, null, false)

    override fun initView() {
        binding!!.appbar.tvTitle.setText(R.string.person_center_term_and_conditions)
        binding!!.appbar.ivStart.setOnClickListener {
            // Returns to the previous destination in the nav graph rather than finishing the
            // activity.
            findNavController().navigateUp()
        }

        resources.getStringArray(R.array.terms_condition).let { list ->
            PersonCenterListAdapter(R.layout.person_center_list,ArrayList<Any>(list.asList())).also { adapter ->
                adapter.setOnItemClickListener(TermsItemClickListener(list, this@TermsConditionsFragment))
                binding!!.recyclerView.let {  view ->
                    view.layoutManager = LinearLayoutManager(view.context)
                    // The divider takes the item_divider drawable when it resolves; otherwise the
                    // decoration keeps its default look.
                    view.addItemDecoration(DividerItemDecoration(view.context,RecyclerView.VERTICAL).also { divider ->
                        AppCompatResources.getDrawable(requireContext(),R.drawable.item_divider)?.let { drawable ->
                            divider.setDrawable(drawable)
                        }
                    })
                    view.adapter = adapter
                }
            }
        }
    }
}
