/*
 * Handles each successful single-device deletion as a Flow collector: for every emitted EmptyData
 * it calls the fragment's dismissLoading, logs a debug line under the fragment's TAG and navigates
 * up one destination.
 */
package app.device.callbacks;

import androidx.navigation.fragment.FragmentKt;

import com.module.core.bean.param.EmptyData;
import com.module.device.shared.ui.AcceptedDeviceDetailsFragment;
import com.tencent.mars.xlog.Log;

import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class DeleteSingleDeviceSuccessCollector<T> implements FlowCollector {
    public final AcceptedDeviceDetailsFragment fragment;

    public DeleteSingleDeviceSuccessCollector(AcceptedDeviceDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        // Any emitted value that is not EmptyData makes this cast throw ClassCastException.
        EmptyData data = (EmptyData) value;
        fragment.dismissLoading();

        Log.d(fragment.TAG, "Delete Single Device Success");
        // findNavController needs the fragment to be attached to a navigation host.
        FragmentKt.findNavController(fragment).navigateUp();
        return Unit.INSTANCE;
    }
    
}
