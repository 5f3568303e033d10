/*
 * Receives the full channel list as a Reactive Streams subscriber and rebuilds DeviceRepository's
 * lookup maps from each emitted list. onSubscribe stores the subscription in DeviceRepository and
 * requests items. onNext indexes channels by their (cloudId, chnId) key and groups them per cloud
 * ID, while completion and errors are only logged. A single shared INSTANCE is created eagerly.
 */
package sellevia;

import app.device.ChannelKey;
import app.device.DeviceRepository;
import app.device.db.Channel;

import com.tencent.mars.xlog.Log;

import logging.LogConfig;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Singleton that observes the full channel list to rebuild the device repository's maps.
 */
public final class ChannelRepository implements Subscriber {
    public static int sequence = 1;
    public static String lastMessage = "";
    public static int count;

    public final static ChannelRepository INSTANCE = new ChannelRepository();

    @Override
    public void onComplete() {
        int storageTag = LogConfig.STORAGE_TAG;
        Log.i("DeviceRepository", "getAllChannel onComplete");
        return;
    }

    @Override
    public void onNext(final Object data) {
        List<Channel> channels = (List<Channel>) data;
        String message = new StringBuilder()
                .append("getAllChannel onNext: ")
                .append(channels != null ? channels.size() : null)
                .toString();
        int storageTag = LogConfig.STORAGE_TAG;
        Log.i("DeviceRepository", message);
        // Only the per-cloud map is cleared, so each list rebuilds the groups from scratch.
        // channelsByKey keeps earlier entries and replaces those with a matching key. A null list
        // leaves the groups empty.
        DeviceRepository.channelsByCloudId.clear();
        if (channels != null) {
            for (Channel channel : channels) {
                DeviceRepository.channelsByKey.put(new ChannelKey(channel.cloudId, channel.chnId), channel);
                HashMap<String, List<Channel>> channelsByCloudId = DeviceRepository.channelsByCloudId;
                String str = channel.cloudId;
                // Channels are appended in list order, so two channels with cloudId c end up
                // together, in order, in the one list stored under c.
                if (!channelsByCloudId.containsKey(str)) {
                    channelsByCloudId.put(str, new ArrayList<>());
                }
                List<Channel> channelList = channelsByCloudId.get(str);
                if (channelList != null) {
                    channelList.add(channel);
                }
            }
        }
        return;
    }

    @Override
    public void onSubscribe(final Subscription subscription) {
        DeviceRepository.subscription = subscription;
        if (subscription != null) {
            // Only 1000 items are requested and no further request is made here, so at most 1000
            // emitted lists reach onNext.
            subscription.request(1000L);
            return;
        }
        return;
    }

    @Override
    public void onError(final Throwable e) {
        String message = new StringBuilder()
                .append("getAllChannel onError: ")
                .append(e != null ? e.getMessage() : null)
                .toString();
        int storageTag = LogConfig.STORAGE_TAG;
        Log.i("DeviceRepository", message);
        return;
    }
}
