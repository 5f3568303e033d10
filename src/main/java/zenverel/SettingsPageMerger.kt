/*
 * Merges a channel setting range result with a channel setting data result. When both hold values,
 * it finds the first channel key present in both maps and stores that pair's range and data on the
 * repository. RemoteSettingHelper then builds the settings list items into the given LiveData.
 * That same LiveData is returned whether or not anything was built.
 */
package zenverel

import androidx.lifecycle.MutableLiveData
import com.module.fenvatec.bean.ChannelSettingData
import com.module.fenvatec.bean.ChannelSettingRangeData
import com.module.fenvatec.bean.SettingsPageData
import com.module.fenvatec.bean.SettingsPageRangeData
import app.request.AppUtils
import com.chad.library.adapter.base.entity.MultiItemEntity
import app.result2.Resource
import app.fenvatec.delete.RemoteSettingConfig
import app.fenvatec.RemoteSettingHelper

class SettingsPageMerger(
    private val pageActivity: ChannelSettingRepository,
    private val pageFragment: MutableLiveData<List<MultiItemEntity>>,
    private val pageViewModel: Boolean
): (Resource<*>, Resource<*>) -> MutableLiveData<List<MultiItemEntity>> {
    override fun invoke(
        t1: Resource<*>,
        t2: Resource<*>
    ) : MutableLiveData<List<MultiItemEntity>> {
        // The casts below succeed only for Resource.Success results carrying
        // ChannelSettingRangeData and ChannelSettingData respectively.
        if (AppUtils.hasValue(t1) && AppUtils.hasValue(t2)) {
            out@ for (entry: Map.Entry<String, SettingsPageRangeData> in ((t1 as Resource.Success<*>).data as ChannelSettingRangeData)
                .channels.entries) {
                for (entry2: Map.Entry<String, SettingsPageData> in ((t2 as Resource.Success<*>).data as ChannelSettingData)
                    .channels.entries) {
                    // Range-map order decides and the outer loop stops at the first shared key, so
                    // at most one channel is built; range keys [A, B] with data keys [B, A] build
                    // A.
                    if (entry.key == entry2.key) {
                        pageActivity.pageRange = entry.value
                        pageActivity.pageData = entry2.value
                        RemoteSettingHelper.buildSettingItems(
                            pageActivity.pageRange,
                            pageActivity.pageData,
                            pageFragment,
                            pageActivity.key,
                            pageActivity.name,
                            pageViewModel,
                            showAboutCamera = pageActivity.pageNames.contains(RemoteSettingConfig.channelTag),
                        )
                        break@out
                    }
                }
            }
        }
        return pageFragment
    }
}
