/*
 * Holds audio settings state as public fields with no methods: current and pending settings
 * objects, their range data, the Disposables of the load and save subscriptions, and a search
 * query with its history. Each of the five MutableLiveData channels is exposed under two names
 * that point to one object, so a value posted through either name reaches every observer of both.
 */
package app.cytenia;

import androidx.lifecycle.MutableLiveData;

import app.bean.Event;
import app.result2.Resource;
import io.reactivex.rxjava3.disposables.Disposable;

import com.module.core.bean.param.EmptyData;
import com.module.fenvatec.bean.AudioSettingsData;
import com.module.fenvatec.bean.AudioSettingsRangeData;

import java.util.ArrayList;

/**
 * Holds audio settings state and the live data that publishes its results.
 */
public final class AudioSettingsRepository {

    public final MutableLiveData<Event<AudioSettingsData>> settingsResult = new MutableLiveData<>();
    /**
     * Assigned the same reference, so settingsResultData and settingsResult are always one
     * LiveData, not a copy.
     */
    public final MutableLiveData<Event<AudioSettingsData>> settingsResultData = settingsResult;

    public AudioSettingsData currentSettings;
    public AudioSettingsData pendingSettings;
    public final MutableLiveData<Event<Resource<EmptyData>>> saveResult = new MutableLiveData<>();
    public final MutableLiveData<Event<Resource<EmptyData>>> saveResultData = saveResult;

    public final MutableLiveData<Event<String>> errorMessage = new MutableLiveData<>();
    public final MutableLiveData<Event<String>> errorMessageData = errorMessage;

    /**
     * Disposable handles for the load and save subscriptions; both stay null until something
     * assigns them.
     */
    public Disposable loadJob;
    public AudioSettingsRangeData range;
    public Disposable saveJob;

    public final MutableLiveData<Event<Boolean>> toggleResult = new MutableLiveData<>();
    public final MutableLiveData<Event<Boolean>> toggleResultData = toggleResult;

    public final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    public final MutableLiveData<Boolean> loadingData = loading;

    public String query = "";

    public final ArrayList<String> searchHistory = new ArrayList<>();
    /**
     * history refers to the same ArrayList as searchHistory, so an entry added through either name
     * is seen through both.
     */
    public final ArrayList<String> history = searchHistory;
}
