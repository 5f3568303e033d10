package app.channel;

import androidx.lifecycle.MutableLiveData;

import ch.j_2;

/**
 * Holds two j_2 channels and a Boolean status. statusLiveData starts with no value.
 */
public final class ChannelPairState {

    public final String tag = "ChannelPairFunction";

    public final int firstCode = 1;

    public final int secondCode = 2;

    public final MutableLiveData<Boolean> statusLiveData = new MutableLiveData<>();

    public j_2 primaryChannel;

    public j_2 secondaryChannel;
}
