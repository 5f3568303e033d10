package items

import androidx.lifecycle.MutableLiveData
import app.fenvatec.RemoteSettingHelper
import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * The settings list before any device data: the rows that need none. isUpgrade shows the
 * upgrade mark on the camera's about row.
 */
fun buildSettingItems(
    settingItems: MutableLiveData<List<MultiItemEntity>>,
    did: String,
    cloudId: String,
    hasPermission: Boolean,
    isUpgrade: Boolean,
) = RemoteSettingHelper.buildSettingItems(
    settingItems = settingItems,
    did = did,
    cloudId = cloudId,
    isCloud = hasPermission,
    showAboutCamera = isUpgrade,
)
