/*
 * Shows the months of one year as cells in a four-column grid, lets the user pick one and reports
 * the year and month through a callback. It keeps two kinds of state: selectedYear is the year
 * being browsed, while confirmedYear and confirmedMonth hold the last month picked.
 * refreshSelection rebuilds the selected and current marks from these values. setSelectMonth is
 * the one place that confirms a pick and calls the callback; cell clicks and resetToToday both
 * reach it. Items are changed in place, and the whole grid is redrawn after each change.
 */
package com.obrora.uikit.calendar

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import calendarmodel.ItemClickListener
import calendarmodel.MonthItem
import com.blankj.utilcode.util.Utils
import com.obrora.uikit.R
import com.obrora.uikit.calendar.calendarview.MonthAdapter
import util.ResourceUtils
import java.util.ArrayList
import java.util.Calendar

class RSAnalysisMonthView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val monthItems = ArrayList<MonthItem>()
    val currentYear = Calendar.getInstance().get(Calendar.YEAR)
    private val currentMonth = Calendar.getInstance().get(Calendar.MONTH) + 1
    /**
     * This is public. A caller that changes it should call refreshSelection so the marks match the
     * new year.
     */
    var selectedYear = currentYear
    private var confirmedYear = currentYear
    private var confirmedMonth = currentMonth

    private val rootView = LayoutInflater.from(context).inflate(R.layout.rs_calendar_month_view, this, true)

    private val monthList = rootView.findViewById<RecyclerView>(R.id.rv_month)
    val yearText = rootView.findViewById<TextView>(R.id.year)
    private val yearLeftIcon = rootView.findViewById<ImageView>(R.id.year_ic_left)
    private val yearRightIcon = rootView.findViewById<ImageView>(R.id.year_ic_right)
    private val thisMonthText = rootView.findViewById<TextView>(R.id.this_month)
    val overlayView = rootView.findViewById<View>(R.id.overlay_view)

    private val monthAdapter: MonthAdapter

    /**
     * position is a 0-based cell index, so position 2 confirms month 3. If no cell has that index,
     * every item is cleared and the callback does not run.
     */
    private fun setSelectMonth(position: Int) {
        val adapter = monthAdapter
        adapter.days.forEachIndexed { index, item ->
            if (position == index) {
                confirmedYear = selectedYear
                confirmedMonth = item.month
                item.isSelected = true
                monthChangeCallback?.invoke(selectedYear, item.month)
            } else {
                item.isSelected = false
            }
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * A cell is marked selected only while the browsed year equals the confirmed year. If month 5
     * was confirmed in year Y and selectedYear moves to Y + 1, no cell shows as selected. The
     * current mark works the same way against today's year and month.
     */
    fun refreshSelection() {
        val adapter = monthAdapter
        adapter.days.forEach { item ->
            item.isSelected = false
            item.isCurrent = false
            val year = selectedYear
            val confirmedYear = confirmedYear
            val month = item.month
            if (year == confirmedYear && month == confirmedMonth) {
                item.isSelected = true
            }
            if (year == currentYear && month == currentMonth) {
                item.isCurrent = true
            }
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * Gives "year.month" with no zero padding, so month 3 of year Y gives "Y.3". If no item is
     * selected it gives an empty string.
     */
    fun getMonthString(): String {
        var string = ""
        monthAdapter.days.forEach {
            if (it.isSelected) {
                string = "" + selectedYear + "." + it.month
            }
        }
        return string
    }

    private var monthChangeCallback: ((year: Int, month: Int) -> Unit)? = null

    init {
        // Builds one item per month, numbered 1 to 12. Only the current month starts both selected
        // and marked as current.
        for (i in 0 until 12) {
            val month = i + 1
            val isThisMonth = currentMonth == month
            monthItems.add(MonthItem(try {
                Utils.getApp().resources.getStringArray(R.array.month_string_array)[i]
            } catch (e: Resources.NotFoundException) {
                e.printStackTrace()
                arrayOf(R.array.month_string_array.toString())[i]
            }, month, isThisMonth, isThisMonth))
        }
        monthAdapter = MonthAdapter(R.layout.item_circle, monthItems)

        yearText.text = "" + currentYear
        thisMonthText.text = ResourceUtils.getString(R.string.uikit_this_month, null)
        yearLeftIcon.setOnClickListener {}
        yearRightIcon.setOnClickListener {

        }
        thisMonthText.setOnClickListener {
            resetToToday()
        }
        // With four columns, the twelve cells make three rows.
        monthList.layoutManager = GridLayoutManager(context, 4)
        monthAdapter.listener = object : ItemClickListener {
            override fun onItemClick(position: Int, view: View) {
                // The clicked position is passed straight through as the cell index for
                // setSelectMonth.
                setSelectMonth(position)
            }
        }
        monthList.adapter = monthAdapter
        // Consumes clicks so they do not reach the views underneath
        overlayView.setOnClickListener {

        }
    }

    /**
     * Moves the browsed year back to today's year, then selects index currentMonth - 1. That
     * confirms the current month and calls the callback.
     */
    private fun resetToToday() {
        val string =  "" + currentYear + ""
        yearText.text = string
        selectedYear = currentYear
        setSelectMonth(currentMonth - 1)
    }

    fun setMonthChangeCallback(callback: (year: Int, month: Int) -> Unit) {
        monthChangeCallback = callback
    }

    companion object {
        private const val ZERO = 0

        /** Selects the current month of [view], as the split click dispatcher calls it. */
        fun resetToToday(view: RSAnalysisMonthView) = view.resetToToday()
    }
}
