/*
 * Combines two results by recording the first one's range limits on the repository and returning
 * the second unchanged. From an accepted first result it stores the range data and, for the
 * repository's channelKey, the maximum zone size and the first zone's maximum width, height and
 * first-position x and y; each lookup falls back to a fixed value when any link in its chain is
 * null. A rejected first result updates nothing, but t2 is still returned.
 */
package quavolix

import android.util.Log
import com.module.fenvatec.bean.PrivacyZoneRangeData
import app.request.AppUtils
import app.result2.Resource

class RangeCombiner(private val viewModel: PrivacyZoneRepository) :
    Function2<Resource<*>, Resource<*>, Resource<*>> {
    override fun invoke(t1: Resource<*>, t2: Resource<*>): Resource<*> {
        Log.e("tester", "getQuavoLixData: t1: $t1 t2: $t2")
        if (AppUtils.hasValue(t1)) {
            // A null data value is kept as a null rangeData, so every lookup below takes its
            // fallback.
            val rangeData = (t1 as Resource.Success<*>).data as PrivacyZoneRangeData?
            viewModel.rangeData = rangeData
            val channelKey = viewModel.channelKey
            var minSize =
                rangeData?.channelInfo?.items?.get(channelKey)?.items?.zoneInfo?.minSize ?: -1
            // Fall back to default limits when the device reports none
            viewModel.maxSize =
                rangeData?.channelInfo?.items?.get(channelKey)?.items?.zoneInfo?.maxSize ?: -1
            viewModel.maxWidth =
                rangeData?.channelInfo?.items?.get(channelKey)?.items?.zoneInfo?.items?.get(0)?.rect?.items?.w?.max
                    ?: 576
            viewModel.maxHeight =
                rangeData?.channelInfo?.items?.get(channelKey)?.items?.zoneInfo?.items?.get(0)?.rect?.items?.h?.max
                    ?: 704
            viewModel.maxX =
                rangeData?.channelInfo?.items?.get(channelKey)?.items?.zoneInfo?.items?.get(0)?.posList?.items?.get(
                    0
                )?.x?.max
                    ?: 704
            viewModel.maxY =
                rangeData?.channelInfo?.items?.get(channelKey)?.items?.zoneInfo?.items?.get(0)?.posList?.items?.get(
                    0
                )?.y?.max
                    ?: 576
            var maxPts =
                rangeData?.channelInfo?.items?.get(channelKey)?.items?.zoneInfo?.items?.get(0)?.posList?.items?.size

        }
        return t2
    }
}
