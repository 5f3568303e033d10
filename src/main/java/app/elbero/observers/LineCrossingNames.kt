package app.elbero.observers

import com.module.fenvatec.databinding.FragmentElbeRoBinding
import com.module.fenvatec.event.linecrossingdetection.LineCrossingFragment
import com.module.fenvatec.event.linecrossingdetection.LineCrossingViewModel

// The names this package's R8-split handlers use for members of the line-crossing screen.

/** All shown rows, and the detection-target rows among them. */
val LineCrossingViewModel.displayItems get() = channelList
val LineCrossingViewModel.displayItemsCopy get() = rangeList
val LineCrossingViewModel.itemsLiveData get() = channelListLiveData
val LineCrossingViewModel.lcdEnableLiveData get() = switchLiveData
val LineCrossingViewModel.detectionTypeBean: LcdDetectionType get() = defaultState

val FragmentElbeRoBinding.contentLayout get() = recyclerView

val LineCrossingRepository.lineCrossingData get() = data

fun LineCrossingFragment.setCheckedState(checked: Boolean) = showContent(checked)
fun LineCrossingFragment.updateLcdEnableUi(enabled: Boolean) = showContent(enabled)
