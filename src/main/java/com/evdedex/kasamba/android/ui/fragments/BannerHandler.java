/*
 * Slides a banner out of view when the user scrolls down and back in when they scroll up, for
 * either a list or a scroll view. Scroll callbacks turn position changes into up or down events.
 * Those events post SHOW_BANNER or HIDE_BANNER to this Handler only when isVisible says the banner
 * is in the other state. handleMessage then animates translationY over 250 ms. isVisible flips
 * only when an animation ends, so repeat messages can arrive in the meantime, and timestamps drop
 * any show or hide within 250 ms of the previous one of the same kind.
 */
package com.evdedex.kasamba.android.ui.fragments;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.ScrollView;

import com.evdedex.kasamba.android.ui.OnDetectedScrollListener;

class BannerHandler extends Handler implements ViewTreeObserver.OnScrollChangedListener, AbsListView.OnScrollListener {


    public static final int SHOW_BANNER = 1;
    public static final int HIDE_BANNER = 2;

    /**
     * Source of positions for onScrollChanged; the list path gets its view from each callback
     * instead.
     */
    private final ScrollView mScrollView;
    private final View mBanner;
    /**
     * Distance the banner moves down to hide, taken from the constructor's height.
     */
    private float mBannerHeight;

    /**
     * Times of the last hide and show messages, whether or not they started an animation; both
     * start at 0, so the first of each always animates.
     */
    long lastTimeGone;
    long lastTimeVisible;

    public BannerHandler(View banner, int bannerHeight, ScrollView scrollView) {
        super();
        mBanner = banner;
        mBannerHeight = bannerHeight;
        mScrollView = scrollView;
        // The banner starts out counted as shown, so the first downward scroll hides it.
        isVisible = true;

    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case SHOW_BANNER:

                // The timestamp below is updated even when this is skipped, so in a burst of show
                // messages closer than 250 ms apart only the first starts an animation.
                if (System.currentTimeMillis() - lastTimeVisible > 250L) {
                    mBanner.animate()
                        .translationY(0f)
                        .setDuration(250L)
                        .setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                animation.removeListener(this);
                                // isVisible changes only here, after the banner has fully slid in.
                                isVisible=true;
                            }
                        });
                }
                lastTimeVisible = System.currentTimeMillis();
                break;
            case HIDE_BANNER:

                if (System.currentTimeMillis() - lastTimeGone > 250L) {
                    //hide banner
                    mBanner.animate()
                        .translationY(mBannerHeight)
                        .setDuration(250L)
                        .setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                animation.removeListener(this);
                                isVisible=false;
                            }
                        });
                }
                lastTimeGone = System.currentTimeMillis();
                break;
            default:
                break;
        }
    }


    private int oldTop;
    private int oldFirstVisibleItem;

    public void onDetectedListScroll(AbsListView absListView, int firstVisibleItem) {

        // Compares the top edge of the first child; an empty list gives 0.
        View view = absListView.getChildAt(0);
        int top = (view == null) ? 0 : view.getTop();

        // With the same first item, a larger top means the content moved down, i.e. scrolling up;
        // top -30 after -10 means scrolling down, and an equal top fires nothing. With a different
        // first item, only the index decides.
        if (firstVisibleItem == oldFirstVisibleItem) {
            if (top > oldTop) {
                onDetectScrollListener.onUpScrolling();
            } else if (top < oldTop) {
                onDetectScrollListener.onDownScrolling();
            }
        } else {
            if (firstVisibleItem < oldFirstVisibleItem) {
                onDetectScrollListener.onUpScrolling();
            } else {
                onDetectScrollListener.onDownScrolling();
            }
        }

        // Saved for the next callback; the first call compares against 0 for both.
        oldTop = top;
        oldFirstVisibleItem = firstVisibleItem;

    }


    /**
     * True while the banner counts as fully shown; set by the constructor and at the end of each
     * animation.
     */
    boolean isVisible;

    private OnDetectedScrollListener onDetectScrollListener = new OnDetectedScrollListener() {


        @Override
        public void onUpScrolling() {
            if(!isVisible) {
                // Posted rather than run directly, so the animation starts from this handler's
                // message queue.
                BannerHandler.this.sendEmptyMessageDelayed(SHOW_BANNER, 0L);
            }
        }

        @Override
        public void onDownScrolling() {
            if(isVisible) {
                BannerHandler.this.sendEmptyMessageDelayed(HIDE_BANNER, 0L);
            }

        }
    };

    @Override
    public void onScrollStateChanged(AbsListView absListView, int i) {

    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int i1, int i2) {
        onDetectedListScroll(absListView, firstVisibleItem);
    }

    int currentScrollY = 0;

    /**
     * Set at construction, so scroll events in the first 20 ms are ignored.
     */
    long currentTime = System.currentTimeMillis();

    @Override
    public void onScrollChanged() {

        int newScrollY = mScrollView.getScrollY();

        // Ignores scroll events arriving within 20 ms of the previous one
        if (System.currentTimeMillis() - currentTime > 20L) {
            // A growing scroll Y means scrolling down; an unchanged Y is treated as scrolling up.
            if (newScrollY > currentScrollY) {
                onDetectScrollListener.onDownScrolling();
            } else {
                onDetectScrollListener.onUpScrolling();
            }
        }
        // Reset on every event, so a steady stream of events closer than 20 ms apart is ignored
        // until a longer gap occurs.
        currentTime = System.currentTimeMillis();
        currentScrollY = newScrollY;

    }
}
