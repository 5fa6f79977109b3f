// Stands in for yarolegovich's DiscreteScrollView: a horizontal RecyclerView that snaps its items to the centre and reports the centred (current) item.
package com.yarolegovich.discretescrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.yarolegovich.discretescrollview.transform.DiscreteScrollItemTransformer;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"rawtypes", "unchecked"})
public class DiscreteScrollView extends RecyclerView {
    public interface OnItemChangedListener<T extends ViewHolder> {
        void onCurrentItemChanged(@Nullable T viewHolder, int adapterPosition);
    }

    public interface ScrollStateChangeListener<T extends ViewHolder> {
        void onScrollStart(@NonNull T currentItemHolder, int adapterPosition);

        void onScrollEnd(@NonNull T currentItemHolder, int adapterPosition);

        // scrollPosition: how far (-1..1 item widths) the current item has moved off the centre, towards newPosition.
        void onScroll(float scrollPosition, int currentPosition, int newPosition, @Nullable T currentHolder, @Nullable T newCurrent);
    }

    private final List<OnItemChangedListener> itemChangedListeners = new ArrayList<>();
    private final List<ScrollStateChangeListener> scrollStateListeners = new ArrayList<>();
    private SnapHelper snapHelper;
    private DiscreteScrollItemTransformer itemTransformer;
    private int itemTransitionTimeMillis = 150;
    private int currentPosition = NO_POSITION;
    private boolean centrePending;
    private boolean scrolling;

    public DiscreteScrollView(@NonNull Context context) {
        this(context, null);
    }

    public DiscreteScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Unlike DiscreteScrollView, which uses its own layout manager and throws if one is set,
        // this stub lays out with a stock LinearLayoutManager and a snap helper, and a later
        // setLayoutManager call replaces them.
        setLayoutManager(new LinearLayoutManager(context, HORIZONTAL, false));
        setSlideOnFling(false);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == SCROLL_STATE_IDLE) {
                    settle();
                } else if (!scrolling) {
                    ViewHolder current = findViewHolderForAdapterPosition(currentPosition);
                    if (current == null) return;
                    scrolling = true;
                    for (ScrollStateChangeListener l : scrollStateListeners) l.onScrollStart(current, currentPosition);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                transformItems();
                if (scrolling) reportScroll();
            }
        });
    }

    public void setItemTransitionTimeMillis(int millis) {
        itemTransitionTimeMillis = Math.max(1, millis);
    }

    // With slide on fling a fling may pass several items, else it moves one.
    public void setSlideOnFling(boolean slideOnFling) {
        if (snapHelper != null) snapHelper.attachToRecyclerView(null);
        snapHelper = slideOnFling ? new LinearSnapHelper() {
            @Override
            protected SmoothScroller createScroller(LayoutManager layoutManager) {
                return snapScroller();
            }
        } : new PagerSnapHelper() {
            @Override
            protected SmoothScroller createScroller(LayoutManager layoutManager) {
                return snapScroller();
            }
        };
        snapHelper.attachToRecyclerView(this);
    }

    public void setItemTransformer(DiscreteScrollItemTransformer transformer) {
        itemTransformer = transformer;
        transformItems();
    }

    public void addOnItemChangedListener(@NonNull OnItemChangedListener<?> listener) {
        itemChangedListeners.add(listener);
    }

    public void addScrollStateChangeListener(@NonNull ScrollStateChangeListener<?> listener) {
        scrollStateListeners.add(listener);
    }

    // Centres the item at position (after the next layout) and makes it the current item.
    @Override
    public void scrollToPosition(int position) {
        currentPosition = position;
        centrePending = true;
        super.scrollToPosition(position);
    }

    @Override
    public void smoothScrollToPosition(int position) {
        SmoothScroller scroller = snapScroller();
        scroller.setTargetPosition(position);
        getLayoutManager().startSmoothScroll(scroller);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (centrePending) centreCurrent();
        transformItems();
    }

    private void centreCurrent() {
        View view = getLayoutManager().findViewByPosition(currentPosition);
        if (view == null) return;
        centrePending = false;
        int[] distance = snapHelper.calculateDistanceToFinalSnap(getLayoutManager(), view);
        scrollBy(distance[0], distance[1]);
        ViewHolder holder = getChildViewHolder(view);
        for (OnItemChangedListener l : itemChangedListeners) l.onCurrentItemChanged(holder, currentPosition);
    }

    // Called when scrolling stops: once the snap has centred an item, it becomes the current one.
    private void settle() {
        View centred = snapHelper.findSnapView(getLayoutManager());
        if (centred == null || getScrollState() != SCROLL_STATE_IDLE) return;
        int[] distance = snapHelper.calculateDistanceToFinalSnap(getLayoutManager(), centred);
        if (distance[0] != 0) return;
        ViewHolder holder = getChildViewHolder(centred);
        int position = holder.getAdapterPosition();
        if (scrolling) {
            scrolling = false;
            for (ScrollStateChangeListener l : scrollStateListeners) l.onScrollEnd(holder, position);
        }
        if (position != currentPosition) {
            currentPosition = position;
            for (OnItemChangedListener l : itemChangedListeners) l.onCurrentItemChanged(holder, position);
        }
    }

    private void reportScroll() {
        View currentView = getLayoutManager().findViewByPosition(currentPosition);
        if (currentView == null || currentView.getWidth() == 0) return;
        float position = Math.max(-1f, Math.min(1f, (getWidth() / 2f - centreOf(currentView)) / currentView.getWidth()));
        int newPosition = position > 0 ? currentPosition + 1 : position < 0 ? currentPosition - 1 : currentPosition;
        ViewHolder current = getChildViewHolder(currentView);
        ViewHolder next = findViewHolderForAdapterPosition(newPosition);
        for (ScrollStateChangeListener l : scrollStateListeners) l.onScroll(position, currentPosition, newPosition, current, next);
    }

    private void transformItems() {
        if (itemTransformer == null) return;
        float centre = getWidth() / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getWidth() > 0) itemTransformer.transformItem(child, (centreOf(child) - centre) / child.getWidth());
        }
    }

    private static float centreOf(View view) {
        return (view.getLeft() + view.getRight()) / 2f;
    }

    private LinearSmoothScroller snapScroller() {
        return new LinearSmoothScroller(getContext()) {
            @Override
            protected void onTargetFound(View targetView, State state, Action action) {
                int[] distance = snapHelper.calculateDistanceToFinalSnap(getLayoutManager(), targetView);
                action.update(distance[0], distance[1], itemTransitionTimeMillis, mDecelerateInterpolator);
            }
        };
    }
}
