/*
 * Shows a searchable list of country regions. initView loads every region from AppUtils into
 * allRegions, copies them into filteredRegions, and gives that list to a CountryPhoneListAdapter
 * attached to the RecyclerView. The search field's TextWatcher rebuilds filteredRegions from
 * allRegions on every edit and tells the adapter to redraw. The app bar gets a title and a click
 * listener on its start icon, and hideKeyboardAndGoBack closes the soft keyboard before popping
 * this fragment off the navigation back stack. Every view access uses binding!!, so initView must
 * run only while the binding is set.
 */
package com.module.usermanager.register.ui

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import app.util.AppUtils
import app.fenvatec.listeners2.DispatchingClickListener
import com.module.usermanager.R
import com.module.usermanager.databinding.ShowFragmentBinding
import com.module.usermanager.register.adapter.CountryPhoneListAdapter
import com.module.usermanager.register.data.CountryRegion
import com.obrora.uikit.base.UIBaseViewBindingFragment
import com.obrora.uikit.edittext.CustomEditText
import app.jalveza.ItemClickListener

class ShowRegionFragment : UIBaseViewBindingFragment<ShowFragmentBinding>() {

    companion object {
        const val ZERO = 0
    }

    /**
     * The subset currently displayed, cleared and refilled in place on each search rather than
     * reassigned, because this list object is the one passed to the adapter.
     */
    val filteredRegions = mutableListOf<CountryRegion>()
    /**
     * The full region list, filled once in initView and only read afterwards as the source for
     * filtering.
     */
    val allRegions = mutableListOf<CountryRegion>()

    override fun createBinding(inflater: LayoutInflater): ShowFragmentBinding = ShowFragmentBinding.inflate(inflater)

    override fun initView() {

        allRegions.addAll(AppUtils.getAllCountryRegion(requireContext()))
        filteredRegions.addAll(allRegions)

        val adapter = CountryPhoneListAdapter(R.layout.item_country_prephone_list, filteredRegions)
        adapter.setOnItemClickListener(ItemClickListener(this, 1))


        val appBar = (binding!! as ShowFragmentBinding).appbar
        appBar.tvTitle.setText(R.string.login_choose_region)


        appBar.ivStart.setOnClickListener(DispatchingClickListener(24, this))

        (binding!! as ShowFragmentBinding).regionList.apply {
            layoutManager = LinearLayoutManager(context)
            val divider = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
            // If the drawable resolves to null, the decoration keeps its default divider.
            ContextCompat.getDrawable(requireContext(), R.drawable.item_divider)?.let {
                divider.setDrawable(it)
            }
            addItemDecoration(divider)
            this.adapter = adapter
        }

        (binding!! as ShowFragmentBinding).searchLocationName.apply {
            leftIcon = R.drawable.ic_search
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                // Matching is a case-insensitive substring test on the region name, so "GER" keeps
                // names such as "Germany" and "Nigeria", while an empty query restores every
                // region.
                override fun afterTextChanged(s: Editable?) {
                    val query = s.toString()
                    // The list is cleared before refilling so results from the previous query
                    // never remain alongside the new ones.
                    filteredRegions.clear()
                    if (query.isNotEmpty()) {
                        val filteredList = allRegions.filter { region ->
                            region.name.contains(query, true)
                        }
                        filteredRegions.addAll(filteredList)
                    } else {
                        filteredRegions.addAll(allRegions)
                    }

                    (binding!! as ShowFragmentBinding).regionList.adapter?.notifyDataSetChanged()
                }
            })
        }

    }

    /**
     * Hides the keyboard only when the input method is active for this field and the window's
     * decor view already exists; the ZERO flags argument sets no hide flags.
     */
    fun CustomEditText.hideKeyboardAndGoBack() {
        val inputMethodManager =   activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if(inputMethodManager.isActive(this)) {
            val decorView = activity?.window?.peekDecorView()
            if (decorView != null) {
                inputMethodManager.hideSoftInputFromWindow(decorView.windowToken, ZERO)
            }
        }
        // Navigation back runs whether or not the keyboard was hidden.
        findNavController().popBackStack()
    }
}
