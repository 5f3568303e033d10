/*
 * A Runnable that starts a guide at its first page and records progress in the guide's
 * preferences.
 */
package guide;

import com.module.guide.core.GuidePageManager;

public final class GuideShowTask implements Runnable {

    public final GuidePageManager guide;
    public final int pageIndex;

    public GuideShowTask(GuidePageManager guide, int pageIndex) {
        this.guide = guide;
        this.pageIndex = pageIndex;
    }

    @Override
    public final void run() {
        final GuidePageManager guide = this.guide;
        // A null or empty page list throws IllegalStateException, so pages must be added before
        // this task runs.
        if (guide.pages == null || guide.pages.size() == 0) {
            throw new IllegalStateException("there is no guide to show!! Please add at least one Page.");
        } else {
            guide.currentIndex = 0;
            guide.showCurrentPage();
            if (guide.listener != null) {
                guide.listener.applyStatusBarColor();
            }
            // Stores pageIndex + 1 under guide.tag, so pageIndex 2 is saved as 3. This happens
            // only after the page has been shown.
            guide.preferences.edit().putInt(guide.tag, pageIndex + 1).apply();
        }
    }
}
