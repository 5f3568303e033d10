/*
 * Binds the setting items to the motion detection fragment: the whole list goes to the main
 * adapter, then each item gets observers chosen by its id, tied to the fragment's view lifecycle.
 * Some ids open another screen through one of the two result launchers, one fills
 * mSimpleItemAdapter, one expands or collapses an entry there, and every item also gets a
 * ZoneItemObserver.
 */
package app.motiondetection

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import app.doorbell.handlers.FragmentIdObserver
import app.doorbell.handlers.SecondaryTagObserver
import app.doorbell.handlers.TagDispatchObserver
import app.list.items.ItemBase
import app.list.items.CheckExpandItem
import app.list.items.NextItem
import app.list.items.RecyclerNodeCheckItem
import app.ui.bridge.LambdaObserver
import com.module.fenvatec.R
import com.module.fenvatec.alertdetection.motiondetection.motion.MotionDetectionFragment
import com.module.fenvatec.bean.ScheduleResponse
import com.module.fenvatec.schedule.TimeScheduleActivity
import com.chad.library.adapter.base.entity.node.BaseNode

internal class ObserveItemsAction(
    private val fragment: MotionDetectionFragment,
    private val launcher: ActivityResultLauncher<Intent>,
    private val secondLauncher: ActivityResultLauncher<Intent>
) : (Any?) -> Unit {
    override fun invoke(items: Any?) {
        @Suppress("UNCHECKED_CAST")
        val list = items as List<BaseNode>
        fragment.adapter.setList(list)
        list.forEach {
            val baseItem = it as ItemBase<*>
            // The item id decides which extra handler the item gets
            when (baseItem.id) {
                // Ids 0 and 9 both watch a NextItem's enabledLiveData; 0 hands secondLauncher to
                // ZoneActivityLauncher, 9 hands launcher to SmartZoneLauncher.
                0 -> {
                    (baseItem as NextItem).enabledLiveData.observe(
                        fragment.viewLifecycleOwner,
                        TagDispatchObserver(19, ZoneActivityLauncher(fragment, secondLauncher))
                    )
                }
                9 -> {
                    (baseItem as NextItem).enabledLiveData.observe(
                        fragment.viewLifecycleOwner,
                        LambdaObserver(18, SmartZoneLauncher(fragment, launcher))
                    )
                }
                1 -> {
                    val multiTextItem = baseItem as RecyclerNodeCheckItem
                    // The value is read once, not observed, so later changes to this item's list
                    // do not reach mSimpleItemAdapter.
                    val data = multiTextItem.liveData.value
                    fragment.mSimpleItemAdapter.setList(data)
                }
                6 -> {
                    (baseItem as NextItem).enabledLiveData.observe(
                        fragment.viewLifecycleOwner,
                        FragmentIdObserver(25) {
                            // The schedule screen's extras are packed into one Bundle under
                            // SCHEDULE_BUNDLE and it is started with secondLauncher, so its result
                            // reaches that launcher's callback.
                            val intent = Intent(fragment.requireContext(), TimeScheduleActivity::class.java)
                            val bundle = Bundle()
                            // The list is added only when the channel has one; the cast assumes it
                            // is an ArrayList of ScheduleResponse.
                            fragment.viewModel.state.channelData?.scheduleList?.let { scheduleList ->
                                bundle.putParcelableArrayList(
                                    "SCHEDULE_DATA",
                                    scheduleList as ArrayList<ScheduleResponse>
                                )
                            }
                            bundle.putString(
                                "SCHEDULE_TITLE",
                                fragment.getString(R.string.remote_setting_schedule_title_arming)
                            )
                            // These limits come from rangeData for the current channelKey, and any
                            // missing link falls back to the default, e.g. no rangeData gives a
                            // max count of 8.
                            bundle.putInt(
                                "SCHEDULE_MAX_COUNT",
                                fragment.viewModel.state.rangeData?.channelInfo?.items?.get(fragment.viewModel.state.channelKey)
                                    ?.items?.scheduleList?.maxSize ?: 8
                            )
                            // Only the first schedule range item is read; an empty list gives 0.
                            bundle.putInt("SCHEDULE_START_TIME_MIN", fragment.viewModel.state.rangeData?.channelInfo?.items?.get(fragment.viewModel.state.channelKey)
                                ?.items?.scheduleList?.items?.getOrNull(0)?.startTime?.min ?: 0)
                            bundle.putInt("SCHEDULE_END_TIME_MAX", fragment.viewModel.state.rangeData?.channelInfo?.items?.get(fragment.viewModel.state.channelKey)
                                ?.items?.scheduleList?.items?.getOrNull(0)?.endTime?.max ?: 1439)
                            bundle.putBoolean("SCHEDULE_SUPPORT_CROSS_DAY", fragment.viewModel.state.rangeData?.channelInfo?.items?.get(fragment.viewModel.state.channelKey)
                                ?.items?.scheduleList?.items?.getOrNull(0)?.supportCrossDay ?: false)
                            intent.putExtra(
                                "SCHEDULE_BUNDLE",
                                bundle
                            )
                            secondLauncher.launch(intent)
                        })
                }
                21 -> {
                    val item = baseItem as CheckExpandItem
                    // On true the entry is expanded in mSimpleItemAdapter, on false or null it is
                    // collapsed; indexOf gives -1 if the item is not in that adapter's data.
                    item.liveData.observe(
                        fragment.viewLifecycleOwner,
                        SecondaryTagObserver(22) { checked ->
                            val index = fragment.mSimpleItemAdapter.data.indexOf(item)
                            if (checked == true) {
                                fragment.mSimpleItemAdapter.expand(index, true, true)
                            } else {
                                fragment.mSimpleItemAdapter.collapse(index, true, true)
                            }
                        },
                    )
                }
            }
            // This runs for every item, so those with an id handler above get two observers.
            baseItem.liveData.observe(
                fragment.viewLifecycleOwner,
                ZoneItemObserver(fragment, baseItem),
            )
        }
    }
}
