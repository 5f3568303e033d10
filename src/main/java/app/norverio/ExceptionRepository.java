/*
 * Holds the state of a device exception screen. It keeps LiveData channels for exception results,
 * setting results, error messages, switch results and loading state, along with the current page
 * key, the latest exception and range data, and two request observers. getExceptionInfo and
 * getRangeInfo both use currentPage to pick the disk-error, video-loss or low-battery part of
 * their stored data. Each returns null for an unrecognised page or when nothing is stored yet.
 */
package app.norverio;

import androidx.lifecycle.MutableLiveData;

import app.bean.Event;
import app.result2.Resource;

import com.module.core.bean.param.EmptyData;
import com.module.fenvatec.bean.ExceptionData;
import com.module.fenvatec.bean.ExceptionRangeData;

import io.reactivex.rxjava3.internal.observers.LambdaObserver;

public final class ExceptionRepository {

    public final MutableLiveData<Event<ExceptionData>> mutableExceptionResult = new MutableLiveData<>();
    /**
     * This raw-typed name holds the same LiveData instance as the typed field above, not a copy,
     * so values posted through either name reach the same observers; the other paired fields below
     * work the same way.
     */
    public final MutableLiveData exceptionResult = mutableExceptionResult;

    public final MutableLiveData<Event<Resource<EmptyData>>> mutableSettingResult = new MutableLiveData<>();
    public final MutableLiveData settingResult = mutableSettingResult;

    public final MutableLiveData<Event<String>> mutableErrorMessage = new MutableLiveData<>();
    public final MutableLiveData errorMessage = mutableErrorMessage;

    public final MutableLiveData<Event<Boolean>> mutableSwitchResult = new MutableLiveData<>();
    public final MutableLiveData switchResult = mutableSwitchResult;

    public final MutableLiveData<Boolean> mutableLoadingState = new MutableLiveData<>();
    public final MutableLiveData loadingState = mutableLoadingState;

    public LambdaObserver requestDisposable;

    public String deviceSerial = "";

    /**
     * Only the three keys matched in the switches below select data; any other value makes both
     * getters return null.
     */
    public String currentPage = "page_disk_error";

    public LambdaObserver rangeRequestDisposable;

    public ExceptionData exceptionData;
    public ExceptionData lastExceptionData;
    public ExceptionRangeData exceptionRangeData;

    /**
     * Example: with currentPage "page_video_loss" and exceptionData set, this returns
     * exceptionData.getVideoLoss(). With exceptionData still null it returns null instead of
     * throwing.
     */
    public final ExceptionData.DataInfo getExceptionInfo() {
        // A String switch calls currentPage.hashCode(), so a null currentPage throws
        // NullPointerException here.
        switch (currentPage) {
            case "page_disk_error": {
                // The field is read into a local once, so the null check and the getter call use
                // the same reference.
                ExceptionData exceptionData = this.exceptionData;
                return exceptionData != null ? exceptionData.getDiskError() : null;
            }
            case "page_video_loss":{
                ExceptionData exceptionData = this.exceptionData;
                return exceptionData != null ? exceptionData.getVideoLoss() : null;
            }
            case "page_low_battery":{
                ExceptionData exceptionData = this.exceptionData;
                return exceptionData != null ? exceptionData.getLowBattery() : null;
            }
            default:
                return null;
        }
    }

    /**
     * This uses the same three keys as getExceptionInfo, so for any page both getters read the
     * same slice of their respective data.
     */
    public final ExceptionRangeData.RangeInfo getRangeInfo(){
        switch (currentPage) {
            case "page_disk_error": {
                ExceptionRangeData exceptionRangeData = this.exceptionRangeData;
                return exceptionRangeData != null ? exceptionRangeData.getDiskError() : null;
            }
            case "page_video_loss":{
                ExceptionRangeData exceptionRangeData = this.exceptionRangeData;
                return exceptionRangeData != null ? exceptionRangeData.getVideoLoss() : null;
            }
            case "page_low_battery":{
                ExceptionRangeData exceptionRangeData = this.exceptionRangeData;
                return exceptionRangeData != null ? exceptionRangeData.getLowBattery() : null;
            }
            default:
                return null;
        }
    }


}
