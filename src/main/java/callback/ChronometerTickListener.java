package callback;

import android.view.View;

/**
 * Data binding's click callback: forwards a click to its binding with the id it was created with.
 */
public final class ChronometerTickListener implements View.OnClickListener {
  final Listener listener;
  final int sourceId;

  public ChronometerTickListener(Listener listener, int sourceId) {
    this.listener = listener;
    this.sourceId = sourceId;
  }

  @Override
  public void onClick(View view) {
    listener.onClick(sourceId);
  }

  public interface Listener {
    void onClick(int sourceId);
  }
}
