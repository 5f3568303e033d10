/*
 * Shows the feedback screen. The app bar's back icon finishes the host activity, a text view shows
 * the app version, and a list shows the strings from the diagnosis_list array. Taps on rows go to
 * DiagnosisItemClickListener, which receives the same array and this fragment.
 */
package com.module.personcenter.ui

import android.view.LayoutInflater
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.module.base.BaseViewBindingFragment
import com.module.base.app.BaseApplication
import com.module.personcenter.R
import com.module.personcenter.adapter.PersonCenterListAdapter
import com.module.personcenter.databinding.DiagnosisFragmentBinding
import feedback.DiagnosisItemClickListener

class DiagnosisFragment : BaseViewBindingFragment<ViewBinding>() {

    override fun createBinding(inflater: LayoutInflater): ViewBinding {
        return DiagnosisFragmentBinding.inflate(inflater)
    }

    override fun initView() {
        (binding!! as DiagnosisFragmentBinding).appbar.apply {
            tvTitle.setText(R.string.person_center_feedback)

            ivStart.setOnClickListener {
                requireActivity().finish()
            }
        }

        val diagnosisItems = resources.getStringArray(R.array.diagnosis_list)
        // The strings are copied into a new ArrayList of Any, kept in the array's order.
        val adapter = PersonCenterListAdapter(R.layout.person_center_list, diagnosisItems.toCollection(ArrayList<Any>()))

        // The listener gets the original array, whose indices match the list positions because
        // both hold the strings in the same order.
        adapter.setOnItemClickListener(DiagnosisItemClickListener(diagnosisItems, this))

        (binding!! as DiagnosisFragmentBinding).apply {
            textView.setText(BaseApplication.sInstance.appVersion)

            recyclerView.apply {
                layoutManager = LinearLayoutManager(context)

                val divider = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
                AppCompatResources.getDrawable(requireContext(), R.drawable.item_divider)?.let { divider.setDrawable(it) }
                addItemDecoration(divider)
                // The left side is the RecyclerView's adapter property, and the right side is the
                // local adapter built above.
                this.adapter = adapter
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
