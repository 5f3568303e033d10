package app.elbero.observers

import com.module.fenvatec.databinding.FragmentElbeRoBinding
import com.module.fenvatec.event.linecrossingdetection.ElbeRoFragment
import com.module.fenvatec.event.linecrossingdetection.ElbeRoViewModel

// The names this package's R8-split handlers use for members of the line-crossing screen.

/** All shown rows, and the detection-target rows among them. */
val ElbeRoViewModel.displayItems get() = channelList
val ElbeRoViewModel.displayItemsCopy get() = rangeList
val ElbeRoViewModel.itemsLiveData get() = channelListLiveData
val ElbeRoViewModel.lcdEnableLiveData get() = switchLiveData
val ElbeRoViewModel.detectionTypeBean: LcdDetectionType get() = defaultState

val FragmentElbeRoBinding.contentLayout get() = recyclerView

val ElbeRoRepository.elbeRoData get() = data

fun ElbeRoFragment.setCheckedState(checked: Boolean) = showContent(checked)
fun ElbeRoFragment.updateLcdEnableUi(enabled: Boolean) = showContent(enabled)
