package com.module.basicfunction.fragment

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

/** The bottom menu of a live view: five items a row. */
class MenuLayoutManager(context: Context?) : GridLayoutManager(context, 5)
