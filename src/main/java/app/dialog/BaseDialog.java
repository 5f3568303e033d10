/*
 * Abstract Dialog base whose only constructor passes the context and theme resource id straight to
 * Dialog.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;

import androidx.annotation.NonNull;

public abstract class BaseDialog extends Dialog {

    public BaseDialog(@NonNull Context context, int resourceId) {
        super(context, resourceId);
    }

}
