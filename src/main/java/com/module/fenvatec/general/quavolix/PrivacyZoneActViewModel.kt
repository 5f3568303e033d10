/*
 * Keeps the repository, the incoming preview parameters and the user id (empty when none is
 * stored) across configuration changes.
 */
package com.module.fenvatec.general.quavolix

import androidx.lifecycle.ViewModel
import app.config.ConfigStore
import quavolix.PreviewParams
import quavolix.PrivacyZoneRepository

class PrivacyZoneActViewModel : ViewModel() {

    val repository = PrivacyZoneRepository()

    // 传递的预览数据
    var previewData: PreviewParams = PreviewParams(0)

    // 用户uId
    val userId = ConfigStore.accountConfig?.latestUserId ?: ""
}
