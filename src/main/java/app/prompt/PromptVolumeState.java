/*
 * Mutable state for the prompt volume screen: range limits, the current and default volume data,
 * and the Disposable handles of the reset and save requests in flight. Volume updates, save
 * results, toast text and two flags are published through LiveData pairs. In each pair the View
 * field is the same object as its counterpart, not a read-only copy.
 */
package app.prompt;

import androidx.lifecycle.MutableLiveData;

import app.bean.Event;
import io.reactivex.rxjava3.disposables.Disposable;
import app.result2.Resource;

import com.module.core.bean.param.EmptyData;
import com.module.fenvatec.bean.PromptVolumeData;
import com.module.fenvatec.bean.PromptVolumeRangeData;

public final class PromptVolumeState{
    public PromptVolumeRangeData rangeData;
    public PromptVolumeData volumeData;
    public PromptVolumeData defaultVolumeData;
    /**
     * Kept so the pending reset or save request can be disposed, for example before a new one
     * starts or when the screen is torn down.
     */
    public Disposable resetRequest;
    public Disposable saveRequest;
    public final MutableLiveData<Event<PromptVolumeData>> volumeLiveData = new MutableLiveData<>();
    /**
     * Each View field refers to the same MutableLiveData as the field above it, so observers of
     * either see every value.
     */
    public final MutableLiveData<Event<PromptVolumeData>> volumeLiveDataView = volumeLiveData;
    public final MutableLiveData<Event<Resource<EmptyData>>> saveLiveData = new MutableLiveData<>();
    public final MutableLiveData<Event<Resource<EmptyData>>> saveLiveDataView = saveLiveData;
    public final MutableLiveData<Event<String>> toastLiveData = new MutableLiveData<>();
    public final MutableLiveData<Event<String>> toastLiveDataView = toastLiveData;
    public final MutableLiveData<Event<Boolean>> flagLiveData = new MutableLiveData<>();
    public final MutableLiveData<Event<Boolean>> flagLiveDataView = flagLiveData;
    public final MutableLiveData<Boolean> boolLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> boolLiveDataView = boolLiveData;
    public String lastMessage = "";
}
