package belrerix

import com.module.fenvatec.subpage.SubPageActViewModel

// The names the sub-page navigation handler uses for the device ids the activity holds.
val SubPageActViewModel.deletedByOtherEvent: String get() = did
val SubPageActViewModel.currentCloudId: String get() = cloudId

/** The exclusion dialog fed from the fragment's shared buffer (its entries are feature codes). */
fun com.module.fenvatec.base.BaseRemoteSmartFragment.showMutualExclusionDialog(
    name: String?, list: ArrayList<Any>, callback: ((Boolean) -> Unit)?
) = showMutualExclusionDialog(name, list.mapTo(ArrayList()) { it.toString() }, callback)
