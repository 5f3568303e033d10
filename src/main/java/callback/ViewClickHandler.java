package callback;

import android.view.View;

/**
 * Data binding's click callback: forwards a click to its binding with the id it was created with.
 */
public final class ViewClickHandler implements View.OnClickListener {
  final ClickCallback callback;
  final int sourceId;

  public ViewClickHandler(ClickCallback callback, int sourceId) {
    this.callback = callback;
    this.sourceId = sourceId;
  }

  @Override
  public void onClick(View view) {
    callback._internalCallbackOnClick(sourceId);
  }

  public interface ClickCallback {
    void _internalCallbackOnClick(int sourceId);
  }
}
