/*
 * Copies the did, channelNo and sharedFromOther route arguments from a LullabiesFragment's
 * argument Bundle into its fields; if a key is absent, the field keeps its current value.
 */
package com.module.basicfunction.lullaby

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

class `LullabiesFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val arouterTarget = `object` as LullabiesFragment
        // arguments!! throws if the fragment has no argument Bundle, so it must be created with
        // one before inject runs.
        arouterTarget.did = arouterTarget.arguments!!.getString("did", arouterTarget.did)
        arouterTarget.channelNo = arouterTarget.arguments!!.getInt("channelNo", arouterTarget.channelNo)
        arouterTarget.sharedFromOther = arouterTarget.arguments!!.getBoolean("sharedFromOther", arouterTarget.sharedFromOther)
    }
}
