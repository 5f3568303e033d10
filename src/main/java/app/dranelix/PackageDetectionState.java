/*
 * Mutable state for editing package detection settings: range data, the channel being edited and
 * its original copy, the whole package data with a backup, a selected index, count and message. A
 * status flag is published through LiveData, and the view-facing field is the same LiveData object
 * rather than a separate read-only one.
 */
package app.dranelix;

import androidx.lifecycle.MutableLiveData;

import com.module.fenvatec.bean.PackageDetectionData;
import com.module.fenvatec.bean.PackageDetectionRangeData;

public final class PackageDetectionState{
    public PackageDetectionRangeData rangeData;
    public PackageDetectionData.ChannelBean channelBean;
    public PackageDetectionData.ChannelBean secondChannelBean;

    /** The edited channel and the copy it was loaded as, as the back handlers name them. */
    public PackageDetectionData.ChannelBean getCurrent() {
        return channelBean;
    }

    public PackageDetectionData.ChannelBean getOriginal() {
        return secondChannelBean;
    }
    public PackageDetectionData packageData;
    public PackageDetectionData backupPackageData;
    public int selectedIndex;
    public int count;
    public String message = "";
    public final MutableLiveData<Boolean> statusLiveData = new MutableLiveData<>();
    /**
     * Same instance as statusLiveData, so values posted to either are seen by observers of both.
     */
    public final MutableLiveData<Boolean> statusLiveDataView = statusLiveData;
}
