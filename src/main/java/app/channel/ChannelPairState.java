package app.channel;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.rxjava3.internal.observers.LambdaObserver;

/**
 * Holds two LambdaObserver channels and a Boolean status. statusLiveData starts with no value.
 */
public final class ChannelPairState {

    public final String tag = "ChannelPairFunction";

    public final int firstCode = 1;

    public final int secondCode = 2;

    public final MutableLiveData<Boolean> statusLiveData = new MutableLiveData<>();

    public LambdaObserver primaryChannel;

    public LambdaObserver secondaryChannel;
}
