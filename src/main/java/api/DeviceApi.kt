package api

import app.device.db.Channel
import com.module.dbroom.DbHelper
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.schedulers.Schedulers

object DeviceApi {
    /**
     * The channels of the device with this cloud id, read from the local database on the io
     * scheduler; emits again whenever they change.
     */
    fun getChannelInfo(cloudId: String): Flowable<List<Channel>> =
        Flowable.fromPublisher(DbHelper.getDatabase().getDao().observeChannels(cloudId))
            .subscribeOn(Schedulers.io())
}
