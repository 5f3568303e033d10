/*
 * Lays out one page of cell views on a grid whose column count, row count and per-position cells
 * come from a PageIndexer, with views made by a GridItemFactory and cached by position so that a
 * later setLayoutHelperAndFactory call reuses them. setLayoutHelperAndFactory must run first: it
 * fills the page through addViewAt, which stamps each view with GridLayoutParams, and onMeasure
 * and onLayout then size and place children from those params, dropping any child without them.
 * Touches are offered first to the interceptors list, where the first interceptor that claims one
 * receives the rest of that gesture; otherwise a gesture detector turns them into down, click,
 * long-press and double-tap callbacks on the OnGridClickListener.
 */
package com.obrora.uikit.grid

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.util.SparseArray
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.GestureDetectorCompat
import griditem.GridItemFactory
import app.paging.PageIndexer

class GridLayout : FrameLayout {
    /**
     * Supplies the page geometry; null until setLayoutHelperAndFactory, and while null onMeasure
     * and onLayout skip grid sizing and addViewAt throws.
     */
    private var layoutHelper: PageIndexer? = null
    private var factory: GridItemFactory? = null
    /**
     * Views keyed by grid position; removeAllViews does not clear it, so setLayoutHelperAndFactory
     * can hand the same view back for a position, and both that method and setSelectPos treat its
     * keys as 0 to size-1 in a row.
     */
    private val viewsByPosition = SparseArray<View>()
    private val gestureDetector: GestureDetectorCompat
    private var gridClickListener: OnGridClickListener? = null
    /**
     * Checked in list order on every intercept and touch pass; the first one whose shouldIntercept
     * returns true becomes activeInterceptor.
     */
    val interceptors: ArrayList<TouchInterceptor> = ArrayList<TouchInterceptor>()
    /**
     * Interceptor that owns the current gesture; reset on down or cancel in onInterceptTouchEvent
     * and on up or cancel in onTouchEvent.
     */
    private var activeInterceptor: TouchInterceptor? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        gestureDetector = GestureDetectorCompat(context, object : GestureDetector.SimpleOnGestureListener() {
            // State from the last accepted down, read by the double-tap check and by
            // onSingleTapConfirmed; reset when a down hits a child without a position or when a
            // long press fires.
            private var pressedView: View? = null
            private var doubleTapped = false
            private var pressedPosition = -1
            override fun onDown(e: MotionEvent): Boolean {
                // A down outside every child returns false and leaves the previous pressed state
                // untouched.
                val child: View = (findChildAt(e)) ?: return false
                val position: Int = getPosition(child)
                // Reported before the position check, so a child without GridLayoutParams still
                // gets onItemDown, with position -1.
                if (gridClickListener != null) {
                    gridClickListener!!.onItemDown(this@GridLayout, child, position)
                }
                if (position == -1) {
                    pressedView = null
                    pressedPosition = -1
                    doubleTapped = false
                    return false
                }

                // After a double tap, report it when the second press lands on the
                // same child as the first one.
                var wasDoubleTap = false
                // GestureDetector calls onDoubleTap before onDown for the second press, so the
                // flag set there is already true here.
                if (doubleTapped) {
                    // Keeps ancestors from taking over the gesture that follows the second tap.
                    parent.requestDisallowInterceptTouchEvent(true)
                    doubleTapped = false
                    if ((pressedView == child) && (pressedPosition == position)) {
                        if (gridClickListener != null) {
                            gridClickListener!!.onItemDoubleTap(this@GridLayout, child, position)
                        }
                        wasDoubleTap = true
                    }
                }
                pressedView = child
                pressedPosition = position
                // Returning false for the double-tap down does not leave it unhandled, since the
                // detector ORs this result with the true from onDoubleTap.
                return !wasDoubleTap
            }

            override fun onDoubleTap(e: MotionEvent): Boolean {
                doubleTapped = true
                return true
            }

            override fun onLongPress(e: MotionEvent) {
                super.onLongPress(e)
                val child: View = (findChildAt(e)) ?: return
                val position: Int = getPosition(child)
                if (position != -1 && gridClickListener != null) {
                    gridClickListener!!.onItemLongPress(this@GridLayout, child, position, e)
                }
                // Clearing the state means the next press cannot pair with this one as a double
                // tap.
                pressedView = null
                pressedPosition = -1
                doubleTapped = false
            }

            // Reports the view and position saved by the latest onDown rather than hit-testing
            // this event again.
            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                if (gridClickListener != null) {
                    gridClickListener!!.onItemClick(
                        this@GridLayout,
                        pressedView!!, pressedPosition
                    )
                }
                return true
            }
        })
    }

    fun addViewAt(position: Int, view: View) {
        val mode: PageIndexer = (this.layoutHelper)
            ?: throw NullPointerException("mLayoutHelper can't be null")
        // Valid positions run from 0 to cycleLength inclusive; anything else throws before the
        // grid changes.
        if (position < 0 || position > mode.cycleLength) {
            throw IllegalArgumentException(
                "illegal position: $position "
            )
        }

        val childCount = childCount
        // Walking backwards keeps the indices of unvisited children valid as views are removed;
        // every child must carry GridLayoutParams for the cast, and any child already at this
        // position leaves both the grid and the cache, so one position holds one view.
        for (i in childCount - 1 downTo 0) {
            val child = getChildAt(i)
            val oldLp = (child.layoutParams as GridLayoutParams)
            if (oldLp.position == position) {
                viewsByPosition.remove(position)
                removeView(child)
            }
        }
        // Cell coordinates and spans are read from the helper once here; onMeasure and onLayout
        // only read them back from the params.
        val lp: GridLayoutParams = GridLayoutParams()
        lp.position = position
        lp.column = mode.getItemOffset(position)
        lp.row = mode.getRowIndex(position)
        lp.columnSpan = mode.getSpanSize(position)
        lp.rowSpan = mode.getFirstOffset(position)

        // Params are set before addView so FrameLayout keeps this GridLayoutParams instead of
        // generating defaults.
        view.layoutParams = lp
        viewsByPosition.put(position, view)
        addView(view)
    }

    fun setLayoutHelperAndFactory(helper: PageIndexer?, factory: GridItemFactory?) {
        this.layoutHelper = helper
        this.factory = factory

        // Every child goes, but the cache survives, so the loop below reuses cached views for
        // positions under the new count; both fields are assigned and the children removed even
        // when the null check then throws.
        removeAllViews()

        val mode: PageIndexer? = layoutHelper
        if (mode == null || this.factory == null) {
            throw NullPointerException("mLayoutHelper and mFactory can't be null")
        }

        val count: Int = mode.cycleLength
        for (i in 0 until count) {
            // A cache hit keeps the existing view; only missing positions ask the factory for a
            // new one.
            var view: View? = viewsByPosition.get(i)
            if (view == null) {
                view = this.factory!!.createView()
            }

            addViewAt(i, view)
        }


        // Trims cache keys at or past the new count. Example: 12 cached views and a count of 8
        // give j = 4, removing keys 8 through 11.
        val j = viewsByPosition.size() - count
        var i = 0

        while (i < j
        ) {
            viewsByPosition.remove(count + i)
            i++;
        }

    }

    /**
     * Removes the child views that carry no grid position.
     */
    private fun removeUnpositionedViews() {
        val childCount = childCount
        // The backward loop keeps removals from skipping children.
        for (i in childCount - 1 downTo 0) {
            val child = getChildAt(i)
            if (getPosition(child) == -1) {
                removeView(child)
            }
        }
    }

    /**
     * Hit-tests children in index order and returns the first whose hit rectangle, in this view's
     * coordinates, contains the event point, so overlapping children resolve to the lower index.
     */
    fun findChildAt(event: MotionEvent): View? {
        val rect = Rect()
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            child.getHitRect(rect)
            if (rect.contains(event.x.toInt(), event.y.toInt())) {
                return child
            }
        }
        return null
    }

    /**
     * Children added without params get GridLayoutParams with position 0, so they count as
     * positioned and are not removed.
     */
    override fun generateDefaultLayoutParams(): LayoutParams {
        return GridLayoutParams()
    }

    /** The cell views of this page by grid position. */
    val mGridCache: SparseArray<View>
        get() = viewsByPosition

    val gridLayoutMode: PageIndexer?
        get() = this.layoutHelper

    /**
     * Tells the factory about each positioned child when the grid enters a window;
     * onDetachedFromWindow does the same with onDetached when it leaves.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val childCount = childCount
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val position = getPosition(child)
            if (position != -1) {
                factory?.onAttached(position, child)
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        val childCount = childCount
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val position = getPosition(child)
            if (position != -1) {
                factory?.onDetached(position, child)
            }
        }
    }

    override fun onViewAdded(child: View?) {
        super.onViewAdded(child)
    }

    override fun onViewRemoved(child: View?) {
        super.onViewRemoved(child)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        var retVal: Boolean = false
        val action: Int = ev.actionMasked
        when (action) {
            // A new or cancelled gesture clears any interceptor left over from the previous one.
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_DOWN -> {
                this.activeInterceptor = null
            }

            else -> {}
        }

        val count = interceptors.size
        for (i in 0 until count) {
            val interceptor = interceptors.get(i)
            // A cancel is never claimed, so a cancelled gesture cannot start an interception.
            if (interceptor.shouldIntercept(this, ev) && action != MotionEvent.ACTION_CANCEL) {
                activeInterceptor = interceptor
                retVal = true
                break
            }
        }

        if (!retVal) {
            retVal = super.onInterceptTouchEvent(ev)
        }

        return retVal
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        removeUnpositionedViews()

        val mode: PageIndexer = layoutHelper ?: return
        // Integer cell size: with measuredWidth 1080 and span 4 each column is 270 px, and column
        // 3 starts at 810. Children are placed at their measured size, not stretched to the cell.
        val width = measuredWidth / mode.span
        val height = measuredHeight / mode.size
        val childCount = childCount
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val lp = child.layoutParams as GridLayoutParams
            val l = lp.column * width
            val t = lp.row * height
            child.layout(l, t, l + child.measuredWidth, t + child.measuredHeight)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Children without a position are dropped before measuring, so none reach the cast below.
        removeUnpositionedViews()

        val mode: PageIndexer = layoutHelper ?: return

        // Same cell size as in onLayout; for example, measuredHeight 1600 over size 5 gives 320 px
        // rows.
        val width = measuredWidth / mode.span
        val height = measuredHeight / mode.size
        val childCount = childCount
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val lp = child.layoutParams as GridLayoutParams

            // A cell spanning 2 columns of 270 px is measured at exactly 540 px wide.
            val spanWidth = lp.columnSpan * width
            val spanHeight = lp.rowSpan * height

            child.measure(
                MeasureSpec.makeMeasureSpec(spanWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(spanHeight, MeasureSpec.EXACTLY)
            )
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        var retVal = false
        val action = event.action

        // Once an interceptor owns the gesture, it receives every later event until up or cancel,
        // which also ends its ownership.
        if (activeInterceptor != null && action != MotionEvent.ACTION_DOWN) {
            activeInterceptor!!.consume(this, event)
            retVal = true

            when (action) {
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    activeInterceptor = null
                }
            }
        } else if (action != MotionEvent.ACTION_DOWN) {
            // With no owner, each event except the down is offered to the interceptors in order;
            // the event that gets claimed here is not passed to consume.
            val count = interceptors.size
            for (i in 0 until count) {
                val interceptor = interceptors.get(i)
                if (interceptor.shouldIntercept(this, event)) {
                    activeInterceptor = interceptor
                    retVal = true
                    break
                }
            }
        }


        // When an interceptor took the event, the detector sees it as a cancel, so pending tap and
        // long-press callbacks are dropped; the action is restored afterwards because the same
        // event object goes on through dispatch.
        if (retVal) {
            val originalAction = event.action
            event.action = MotionEvent.ACTION_CANCEL
            gestureDetector.onTouchEvent(event)
            event.action = originalAction
        } else {
            // Otherwise the detector handles the event, and FrameLayout handles it when the
            // detector does not claim it.
            if (gestureDetector.onTouchEvent(event) || super.onTouchEvent(event)
            ) {
                retVal = true
            }
        }

        return retVal
    }

    fun setOnGridClickListener(listener: OnGridClickListener) {
        this.gridClickListener = listener
    }

    /**
     * Callbacks raised from the gesture detector; onItemDown can receive position -1.
     */
    interface OnGridClickListener {
        fun onItemClick(grid: GridLayout, child: View, position: Int)
        fun onItemLongPress(grid: GridLayout, child: View, position: Int, event: MotionEvent)
        fun onItemDown(grid: GridLayout, child: View, position: Int)
        fun onItemDoubleTap(grid: GridLayout, child: View, position: Int)
    }

    /**
     * shouldIntercept decides whether to take the gesture; consume then receives the later events
     * of that gesture.
     */
    interface TouchInterceptor {
        fun shouldIntercept(grid: GridLayout, event: MotionEvent): Boolean
        fun consume(grid: GridLayout, event: MotionEvent)
    }

    class GridLayoutParams :
        LayoutParams(WRAP_CONTENT, WRAP_CONTENT) {
        /**
         * These defaults hold only until addViewAt overwrites every field from the helper.
         */
        var position: Int = 0
        var columnSpan: Int = 1
        var rowSpan: Int = 1
        var column: Int = 1
        var row: Int = 1
    }

    companion object {
        /**
         * -1 marks a child without GridLayoutParams; onMeasure and onLayout remove such children.
         */
        private fun getPosition(v: View): Int {
            val lp = v.layoutParams
            if (lp is GridLayoutParams) {
                return lp.position
            }
            return -1
        }
    }

    /**
     * Marks only the cached view at this position as selected and clears the rest, so a position
     * outside the cache clears all. Lookups pass indices as keys, which relies on the keys running
     * 0 to size-1.
     */
    fun setSelectPos(position: Int){
        var size = viewsByPosition.size()
        for (index in 0 until size) {
            viewsByPosition.get(index).setSelected( position == index  )
        }
    }
}
