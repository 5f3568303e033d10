package com.module.personcenter

import androidx.lifecycle.ViewModel
import java.util.LinkedHashMap

class PersonCenterViewModel: ViewModel() {

    /**
     * Iterates in insertion order.
     */
    val cache = LinkedHashMap<Any, Any>()

    var selectedIndex = 0

    var title = ""

}
