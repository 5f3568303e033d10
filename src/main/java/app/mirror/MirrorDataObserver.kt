/*
 * Reacts to each mirror-settings Resource: it toggles the fragment's loading indicator. On a value
 * it copies the default channel's horizontal and vertical mirror flags into the fragment's
 * MirrorViewModel and the activity view model, then picks a theme text color for each flag. On an
 * error it logs the message and may show a short toast.
 */
package app.mirror

import androidx.lifecycle.MutableLiveData

import com.blankj.utilcode.util.ToastUtils
import com.module.basicfunction.R
import com.module.basicfunction.fragment.mirror.BaseMirrorFragment
import com.module.basicfunction.fragment.mirror.MirrorViewModel
import com.module.core.bean.param.preview.MirrorData
import com.tencent.mars.xlog.Log

import app.util.RxFunctions
import app.request.hasValue
import app.result2.Resource

import kotlin.jvm.internal.Lambda

class MirrorDataObserver(@JvmField val fragment: BaseMirrorFragment) : Lambda<Unit>(1),
    Function1<Resource<*>, Unit> {

    override fun invoke(resource: Resource<*>) {
        // Loading shows the indicator; every other state, success and error included, dismisses
        // it.
        if (resource is Resource.Loading) {
            fragment.showLoading(false)
        } else {
            fragment.dismissLoading()
        }
        // Every resource, whatever its state, is logged at error level through its toString.
        Log.e(fragment.logTag, "mirror get: ".plus(resource))
        if (resource.hasValue()) {
            // The cast assumes hasValue is true only for a Resource.Success carrying MirrorData;
            // any other case throws ClassCastException.
            val data = resource as Resource.Success<*>
            // The channel map is looked up by the device's default channel name; when that gives
            // null, nothing below changes.
            val channelInfo = (data.data as MirrorData).channelInfo.get(fragment.devInfo.defaultChannelName)
            // horizontalEnable is stored in horizontalMirrorChecked and verticalEnable in verticalMirrorChecked, each with null
            // read as false. Both are also copied into the activity's LiveData.
            if (channelInfo != null) {
                (fragment.viewModel as MirrorViewModel).horizontalMirrorChecked.value =
                    channelInfo.horizontalEnable == true
                (fragment.viewModel as MirrorViewModel).verticalMirrorChecked.value =
                    channelInfo.verticalEnable == true
                (fragment.actViewModel.horizontalEnableData.value as MutableLiveData<Boolean>).value =
                    channelInfo.horizontalEnable == true
                (fragment.actViewModel.verticalEnableData.value as MutableLiveData<Boolean>).value =
                    channelInfo.verticalEnable == true
                // selectedValue receives the primary text color when horizontal mirroring is on
                // and the live menu text color otherwise; selectedIndex below follows the same
                // rule for the vertical flag.
                if (channelInfo.horizontalEnable == true) (fragment.viewModel as MirrorViewModel).selectedValue.value =
                    util.ThemeResources.resolveColor(
                        fragment.requireContext(),
                        R.attr.app_skin_text_color_primary
                    ) else (fragment.viewModel as MirrorViewModel).selectedValue.value =
                    util.ThemeResources.resolveColor(
                        fragment.requireContext(),
                        R.attr.app_skin_live_menu_text_color
                    )
                if (channelInfo.verticalEnable == true) (fragment.viewModel as MirrorViewModel).selectedIndex.value =
                    util.ThemeResources.resolveColor(
                        fragment.requireContext(),
                        R.attr.app_skin_text_color_primary
                    ) else (fragment.viewModel as MirrorViewModel).selectedIndex.value =
                    util.ThemeResources.resolveColor(
                        fragment.requireContext(),
                        R.attr.app_skin_live_menu_text_color
                    )
            }
        } else if (resource is Resource.Error) {
            // A null message becomes "". When parseError yields "", no toast is shown.
            val message = resource.exception.message ?: ""
            Log.e(fragment.logTag, " mirror data error:  ".plus(message))
            val clearMessage =
                RxFunctions.parseError(fragment.requireContext(), message)
            if (clearMessage == "") return

            ToastUtils.showShort(clearMessage)
        }
    }
}
