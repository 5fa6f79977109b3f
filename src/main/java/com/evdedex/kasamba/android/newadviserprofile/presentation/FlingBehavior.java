/*
 * AppBarLayout behavior that bends nested flings to the direction of the latest nested pre-scroll.
 * onNestedPreScroll records that direction, and onNestedFling uses it to set the velocity sign
 * and, for a RecyclerView, the consumed flag before calling the superclass.
 */
package com.evdedex.kasamba.android.newadviserprofile.presentation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

public class FlingBehavior extends AppBarLayout.Behavior {

    private static final int TOP_CHILD_FLING_THRESHOLD = 5;
    /**
     * True when the last pre-scroll had dy greater than zero; false at first and after any dy of
     * zero or less.
     */
    private boolean isPositive;

    public FlingBehavior() {
    }

    public FlingBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onNestedFling(@NonNull CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout appBarLayout, View target, float velocityX, float velocityY, boolean consumed) {
        // A velocity whose sign disagrees with the last scroll direction is flipped: after dy =
        // 12, a velocityY of -800 becomes 800; zero stays zero.
        if (((velocityY > 0 && !isPositive) || (velocityY < 0 && isPositive))) {
            velocityY = velocityY * -1;
        }
        if (target instanceof RecyclerView && velocityY < 0) {
            final RecyclerView recyclerView = (RecyclerView) target;
            final View firstChild = recyclerView.getChildAt(0);
            final int childAdapterPosition = recyclerView.getChildAdapterPosition(firstChild);
            // With the threshold of 5, a first attached child at adapter position 8 gives consumed
            // = true, and one at position 3 gives false.
            consumed = childAdapterPosition > TOP_CHILD_FLING_THRESHOLD;
        }
        return super.onNestedFling(coordinatorLayout, appBarLayout, target, velocityX, velocityY, consumed);
    }

    @Override
    public void onNestedPreScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout child, @NonNull View target, int dx, int dy, @NonNull int[] consumed) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed);
        isPositive = dy > 0;
    }

}
