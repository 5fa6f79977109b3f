package com.evdedex.kasamba.android.ui;

/**
 * Told the direction of a detected scroll.
 */
public interface OnDetectedScrollListener {

    void onUpScrolling();

    void onDownScrolling();
}
