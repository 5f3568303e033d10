package com.module.basicfunction.utils

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Bottom sheet behavior named in the playback layouts (app:layout_behavior).
 */
class MyBottomSheetBehavior<V : View>(context: Context, attrs: AttributeSet?) :
    BottomSheetBehavior<V>(context, attrs) {

    companion object {
        /**
         * The behavior of view, which must be a child of a CoordinatorLayout using this behavior;
         * anything else throws ClassCastException.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun <V : View> from(view: V): MyBottomSheetBehavior<V> =
            (view.layoutParams as CoordinatorLayout.LayoutParams).behavior as MyBottomSheetBehavior<V>
    }
}
