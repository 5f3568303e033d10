/*
 * Shows the twelve years up to and including the current one in a four-column grid, and reports
 * each picked year through a callback. Cell clicks and the this-year link both go through
 * setSelectYear. It marks the item that matches, records it in selectedYear and calls the
 * callback. getYearString reads the marked item back. Items are changed in place and the whole
 * grid is redrawn.
 */
package com.obrora.uikit.calendar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import calendarmodel.ItemClickListener
import calendarmodel.YearItem
import com.obrora.uikit.R
import com.obrora.uikit.calendar.calendarview.YearAdapter
import util.ResourceUtils
import java.util.ArrayList
import java.util.Calendar

class RSAnalysisYearView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val yearItems = ArrayList<YearItem>()
    /**
     * Starts at today's year, which is also the newest year the list is built from.
     */
    private var selectedYear = Calendar.getInstance().get(Calendar.YEAR)

    private val rootView = LayoutInflater.from(context).inflate(R.layout.rs_calendar_year_view, this, true)

    private val yearList = rootView.findViewById<RecyclerView>(R.id.rv_year)
    private val yearText = rootView.findViewById<TextView>(R.id.year)
    private val thisYearText = rootView.findViewById<TextView>(R.id.this_year)
    private val overlayView = rootView.findViewById<View>(R.id.overlay_view)

    private val yearAdapter: YearAdapter

    /**
     * Finds the item by its year value, not by position. A year that is not in the list clears
     * every item and does not call the callback.
     */
    private fun setSelectYear(year: Int) {
        val adapter = yearAdapter
        adapter.years.forEach { item ->
            if (item.year == year) {
                item.isSelected = true
                selectedYear = year
                yearChangeCallback?.invoke(year)
            } else {
                item.isSelected = false
            }
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * Gives the marked year as text, or an empty string if no item is marked.
     */
    fun getYearString(): String {
        var string = ""
        yearAdapter.years.forEach { item ->
            if (item.isSelected) {
                string = "" + item.year
            }
        }
        return string
    }

    private var yearChangeCallback: ((year: Int) -> Unit)? = null

    init {
        // Counts i from 11 down to 0 so the list runs oldest first: for current year Y it goes
        // from Y - 11 to Y. Only the last item, Y, starts as both current and selected.
        for (i in 11 downTo 0) {
            val isThisYear = i == 0
            yearItems.add(YearItem("${selectedYear - i}", selectedYear - i, isThisYear, isThisYear))
        }
        yearAdapter = YearAdapter(R.layout.item_circle, yearItems)

        // The header shows the span from the first item's name to the last, for example "Y-11" to
        // "Y".
        yearText.text = "${yearItems[0].name}-${yearItems[yearItems.size - 1].name}"
        thisYearText.text = ResourceUtils.getString(R.string.uikit_this_year, null)
        thisYearText.setOnClickListener {
            resetToToday()
        }
        yearList.layoutManager = GridLayoutManager(context, 4)
        yearAdapter.listener = object : ItemClickListener {
            override fun onItemClick(position: Int, view: View) {
                // Turns the clicked position into its year before selecting it.
                setSelectYear(yearAdapter.years[position].year)
            }
        }
        yearList.adapter = yearAdapter
        // Consumes clicks so they do not reach the views underneath
        overlayView.setOnClickListener {

        }
    }

    /**
     * Reads today's year again and selects it, which also calls the callback.
     */
    private fun resetToToday() {
        selectedYear = Calendar.getInstance().get(Calendar.YEAR)

        setSelectYear(selectedYear)
    }

    fun setYearChangeCallback(callback: (year: Int) -> Unit) {
        yearChangeCallback = callback
    }

    companion object {
        private const val ZERO = 0

        /** Selects the current year again on [view]. */
        fun resetToToday(view: RSAnalysisYearView) = view.resetToToday()
    }
}
