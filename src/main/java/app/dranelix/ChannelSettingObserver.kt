/*
 * Applies each settings row's new value to the channel settings held by the repository and reports
 * whether the page now differs from the saved baseline. One observer is created per list item. On
 * each change it re-reads channelBean from the repository and uses the item's numeric id to pick
 * the field. It writes that field only when the value differs. After a real change it recomputes
 * repository.statusLiveData against secondChannelBean.
 */
package app.dranelix

import androidx.lifecycle.Observer
import com.module.fenvatec.alertdetection.packagedetection.PackageDetectionFragment
import app.list.items.ItemBase

class ChannelSettingObserver(
    private val fragment: PackageDetectionFragment,
    private val item: ItemBase<*>
) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        with(fragment) {
            viewModel.apply {
                var isValueChanged = false
                // The bean is read fresh on every change, so the writes inside run mutate the
                // repository's own object. When it is null, no case writes anything and the status
                // stays as it was.
                channelBean = repository.channelBean
                // Ids 1 to 4 map to the four fields below. Any other id, such as 5, changes
                // nothing.
                when (item.id) {
                    1 -> {
                        channelBean?.run {
                            // Item 1's value is cast to Boolean, so a null or non-Boolean value
                            // throws here.
                            if (this.packageDetectionEnable != item.liveData.value as Boolean) {
                                this.packageDetectionEnable = item.liveData.value as Boolean
                                // Only this case rebuilds the list items from the updated bean.
                                buildItems(this)
                                isValueChanged = true
                            }
                        }
                    }

                    2 -> {
                        channelBean?.run {
                            // A sensitivity that is still null always counts as changed.
                            if (this.detectionSensitivity == null
                                || this.detectionSensitivity != item.liveData.value as Int
                            ) {
                                this.detectionSensitivity = item.liveData.value as Int
                                isValueChanged = true
                            }
                        }
                    }

                    3 -> {
                        channelBean?.run {
                            if (this.recordEnable != item.liveData.value as Boolean) {
                                this.recordEnable = item.liveData.value as Boolean
                                isValueChanged = true
                            }
                        }
                    }

                    4 -> {
                        channelBean?.run {
                            if (this.deterrenceEnable != item.liveData.value as Boolean) {
                                this.deterrenceEnable = item.liveData.value as Boolean
                                isValueChanged = true
                            }
                        }
                    }
                }

                // The status is true when the edited bean is not equal to the copy taken at load
                // or save. Returning a field to its old value can make it false again, depending
                // on ChannelBean's equals.
                if (isValueChanged) {
                    repository.statusLiveData.value =
                        repository.secondChannelBean != repository.channelBean
                }
            }
        }
    }
}
