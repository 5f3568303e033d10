package secure

import com.module.device.add.http.entity.KeyListData

/** The device's transfer key of the requested type, as its TransKey/Get call returned it. */
data class TransKey(val keyList: KeyListData)
