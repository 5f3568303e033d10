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

    /** The pair status sent with ChannelPairData while pairing (firstCode). */
    public int pairMode = firstCode;

    /** A pairing reply: false in statusLiveData when it carried a value, see ChannelPairSuccess. */
    public void onPairResult(app.result2.Resource<?> result) {
        new ChannelPairSuccess(this).invoke(result);
    }

    public void onPairError(Throwable error) {
        new ChannelPairError(this).invoke(error);
    }

    /** The pairing request, as the doorbell kit screens name primaryChannel. */
    public LambdaObserver getPairDisposable() {
        return primaryChannel;
    }

    /** The cancel request, as the doorbell kit screens name secondaryChannel. */
    public LambdaObserver getCancelDisposable() {
        return secondaryChannel;
    }

    public void setCancelDisposable(LambdaObserver observer) {
        secondaryChannel = observer;
    }
}
