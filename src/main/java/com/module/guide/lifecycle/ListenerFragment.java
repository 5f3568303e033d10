/*
 * A Fragment that overrides start, stop, view destruction and destruction, and in each case lets
 * the Fragment superclass run its own handling first.
 */
package com.module.guide.lifecycle;

import androidx.fragment.app.Fragment;

public class ListenerFragment extends Fragment {

    // each lifecycle callback always ends with a NullPointerException

    @Override
    public final void onStart() {
        super.onStart();
        throw null;
    }

    @Override
    public final void onStop() {
        super.onStop();
        throw null;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        throw null;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        throw null;
    }
}
