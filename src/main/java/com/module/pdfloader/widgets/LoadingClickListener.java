/*
 * Keeps the PdfLoadingLayout passed to its constructor in a public field, and does nothing when a
 * view is clicked.
 */
package com.module.pdfloader.widgets;

import android.view.View;

public final class LoadingClickListener implements View.OnClickListener {

    public final PdfLoadingLayout pdfLoadingLayout;

    public LoadingClickListener(PdfLoadingLayout pdfLoadingLayout) {
        this.pdfLoadingLayout = pdfLoadingLayout;
    }

    @Override
    public final void onClick(View v) {
        // No action on click.
    }
}
