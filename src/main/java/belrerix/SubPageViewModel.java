/*
 * Holds observable state and search inputs for a list of sub-pages and has no methods of its own.
 * Four LiveData streams carry one-shot Event values: page lists, a page range, a text message and
 * a boolean flag.
 */
package belrerix;

import androidx.lifecycle.MutableLiveData;

import app.bean.Event;

import io.reactivex.rxjava3.internal.observers.LambdaObserver;

import com.module.fenvatec.bean.SubPageData;
import com.module.fenvatec.bean.SubPageRange;

import java.util.ArrayList;
import java.util.List;

public final class SubPageViewModel {

    public final MutableLiveData<Event<List<SubPageData>>> pagesLiveData = new MutableLiveData<>();
    /**
     * This is the same object as pagesLiveData under a raw type, so a value posted through either
     * field reaches the same observers. The other three pairs follow the same pattern.
     */
    public final MutableLiveData pagesData = pagesLiveData;

    public final MutableLiveData<Event<SubPageRange>> rangeLiveData = new MutableLiveData<>();
    public final MutableLiveData rangeData = rangeLiveData;

    public final MutableLiveData<Event<String>> messageLiveData = new MutableLiveData<>();
    public final MutableLiveData messageData = messageLiveData;

    public final MutableLiveData<Event<Boolean>> flagLiveData = new MutableLiveData<>();
    public final MutableLiveData flagData = flagLiveData;

    public String keyword = "";

    public String query = "";

    public final ArrayList<String> history = new ArrayList<>();

    public SubPageRange subPageRange;

    public List<SubPageData> subPages;

    public List<SubPageData> pendingPages;

    public LambdaObserver repository;
}
