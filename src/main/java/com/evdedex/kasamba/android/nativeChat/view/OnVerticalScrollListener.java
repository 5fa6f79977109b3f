package com.evdedex.kasamba.android.nativeChat.view;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Tells a list's vertical scrolling apart: up, or down until the bottom is reached.
 */
public abstract class OnVerticalScrollListener extends RecyclerView.OnScrollListener {

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        if (!recyclerView.canScrollVertically(1)) {
            onScrolledToBottom();
        } else if (dy < 0) {
            onScrolledUp(dy);
        }
    }

    public void onScrolledUp(int dy) {
    }

    public void onScrolledToBottom() {
    }
}
