/*
 * Builds alert and system message queries for the event service and maps the JSON replies into
 * message lists. The static methods take a bit mask whose set bits replace optional arguments with
 * null and choose a page count. They then serialize an AlertMessageRequest with JsonUtils, send
 * it, and wrap the reply Observable in an ObservableMap whose handler parses each emitted string.
 * The instance methods are the entry points.
 */
package app.message2;

import app.connection.DataApiManager;
import app.json.JsonUtils;

import com.module.core.bean.message.AlertMessageRequest;
import com.module.core.bean.message.IdTimeItem;
import com.module.core.bean.message.AlertMsg;
import com.module.core.bean.message.SystemMsg;
import com.module.core.bean.message.UnReadNumResponse;
import com.tencent.mars.xlog.Log;

import logging.LogConfig;

import io.reactivex.rxjava3.internal.operators.observable.ObservableMap;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

import java.util.ArrayList;
import java.util.List;

public final class MessageRequester {
    public static Observable<List<AlertMsg>> getAlertMessage(MessageRequester _this, long startTime, long endTime, ArrayList channels, String[] cloudIds,
                                               IdTimeItem lastItem, IdTimeItem nextItem, int need) {
        // Bits 8, 0x10, 0x20 and 0x40 of need each drop one argument; for need 0x18 the channels
        // and cloudIds become null while both time items pass through unchanged.
        ArrayList channelList = (need & 8) != 0 ? (ArrayList) null : channels;
        String[] cloudIdArray = (need & 0x10) != 0 ? (String[]) null : cloudIds;
        IdTimeItem lastTimeItem = (need & 0x20) != 0 ? (IdTimeItem) null : lastItem;
        IdTimeItem nextTimeItem = (need & 0x40) != 0 ? (IdTimeItem) null : nextItem;
        // Bit 0x80 asks for pages of 50, and without it pageCount is 0, so need 0x80 keeps every
        // argument and pages by 50.
        int pageCount = (need & 0x80) != 0 ? 50 : 0;
        _this.getClass();
        String paramJson = JsonUtils.INSTANCE.toJson(new AlertMessageRequest(startTime, endTime, channelList, cloudIdArray, lastTimeItem, nextTimeItem, pageCount));
        String message = "getAlertMessage param = ".concat(paramJson);
        int storageTag = LogConfig.STORAGE_TAG;
        Log.d("Core::MessageManager", message);
        Observable<String> request = DataApiManager.apiManager.getEventService().queryAlertMessages(paramJson);
        Function<String, List<AlertMsg>> mapper = AlertMsgHandler.INSTANCE::invoke;
        request.getClass();
        // Each reply string the request emits is converted by AlertMsgHandler into the list this
        // Observable delivers.
        return new ObservableMap<>(request, mapper);
    }

    public static Observable<List<SystemMsg>> getSystemMessage(MessageRequester _this, long start, long end, IdTimeItem last, IdTimeItem next, int flags) {
        // Same scheme on different bits: 0x10 and 0x20 drop the time items and 0x40 sets 50 per
        // page, while channels and cloud IDs are always sent as null.
        IdTimeItem lastTimeItem = (flags & 0x10) != 0 ? (IdTimeItem) null : last;
        IdTimeItem nextTimeItem = (flags & 0x20) != 0 ? (IdTimeItem) null : next;
        int pageCount = (flags & 0x40) != 0 ? 50 : 0;
        _this.getClass();
        String paramJson = JsonUtils.INSTANCE.toJson(new AlertMessageRequest(start, end, null, null, lastTimeItem, nextTimeItem, pageCount));
        Observable<String> request = DataApiManager.apiManager.getEventService().querySystemMessages(paramJson);
        Function<String, List<SystemMsg>> mapper = SystemMsgHandler.INSTANCE::invoke;
        request.getClass();
        return new ObservableMap<>(request, mapper);
    }

    /**
     * Alert messages of [startTime, endTime], at most 50, newest first; null arguments do not
     * filter.
     */
    public Observable<List<AlertMsg>> queryAlertMessages(long startTime, long endTime, ArrayList channels, String[] types,
                                                         IdTimeItem newerThan, IdTimeItem olderThan) {
        // The types argument fills the cloudIds slot, and the mask 0x80 keeps every argument as
        // passed.
        return getAlertMessage(this, startTime, endTime, channels, types, newerThan, olderThan, 0x80);
    }

    /** The account's unread alarm and system message counts. */
    public Observable<UnReadNumResponse> getUnReadNum() {
        // The request body is the empty JSON object, and each reply is converted by
        // UnReadNumHandler.
        return DataApiManager.apiManager.getEventService().getUnReadNum("{}").map(UnReadNumHandler.INSTANCE::invoke);
    }
}
