// Stands in for whinc's RatingBar: a row of maxCount stars, the first count of them filled; a click or a drag sets the count.
package com.whinc.widget.ratingbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.evdedex.kasamba.android.R;

// XML attributes (res/values/sdk_ratingbar.xml): rb_max_count, rb_count, rb_fill, rb_empty, rb_space, rb_click_rating, rb_touch_rating.
public class RatingBar extends LinearLayout {
    public interface OnRatingChangeListener {
        void onChange(RatingBar ratingBar, int preCount, int curCount);
    }

    private final int maxCount;
    private int count;
    private int space;
    private Drawable fillDrawable;
    private Drawable emptyDrawable;
    private boolean clickRating;
    private boolean touchRating;
    private OnRatingChangeListener onRatingChangeListener;

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.WhincRatingBar);
        maxCount = a.getInt(R.styleable.WhincRatingBar_rb_max_count, 5);
        count = Math.min(maxCount, Math.max(0, a.getInt(R.styleable.WhincRatingBar_rb_count, 0)));
        space = a.getDimensionPixelSize(R.styleable.WhincRatingBar_rb_space, 0);
        fillDrawable = a.getDrawable(R.styleable.WhincRatingBar_rb_fill);
        emptyDrawable = a.getDrawable(R.styleable.WhincRatingBar_rb_empty);
        clickRating = a.getBoolean(R.styleable.WhincRatingBar_rb_click_rating, true);
        touchRating = a.getBoolean(R.styleable.WhincRatingBar_rb_touch_rating, true);
        a.recycle();
        if (fillDrawable == null) fillDrawable = context.getDrawable(android.R.drawable.star_big_on);
        if (emptyDrawable == null) emptyDrawable = context.getDrawable(android.R.drawable.star_big_off);
        for (int i = 0; i < maxCount; i++) addView(new ImageView(context));
        refresh();
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        count = Math.min(maxCount, Math.max(0, count));
        if (count == this.count) return;
        int preCount = this.count;
        this.count = count;
        refresh();
        if (onRatingChangeListener != null) onRatingChangeListener.onChange(this, preCount, count);
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        onRatingChangeListener = listener;
    }

    public boolean isClickRating() {
        return clickRating;
    }

    public void setClickRating(boolean clickRating) {
        this.clickRating = clickRating;
    }

    public boolean isTouchRating() {
        return touchRating;
    }

    public void setTouchRating(boolean touchRating) {
        this.touchRating = touchRating;
    }

    public void setFillDrawable(Drawable drawable) {
        fillDrawable = drawable;
        refresh();
    }

    public void setEmptyDrawable(Drawable drawable) {
        emptyDrawable = drawable;
        refresh();
    }

    // The gap between two stars, in pixels.
    public void setSpace(int space) {
        this.space = space;
        refresh();
    }

    // A click (on release) or a drag fills the stars up to the one under the finger.
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!clickRating && !touchRating) return super.onTouchEvent(event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_MOVE && touchRating || action == MotionEvent.ACTION_UP && clickRating)
            setCount(countAt(event.getX()));
        return true;
    }

    private int countAt(float x) {
        int n = 0;
        for (int i = 0; i < getChildCount(); i++) if (x >= getChildAt(i).getLeft()) n = i + 1;
        return n;
    }

    private void refresh() {
        for (int i = 0; i < getChildCount(); i++) {
            ImageView star = (ImageView) getChildAt(i);
            Drawable d = i < count ? fillDrawable : emptyDrawable;
            star.setImageDrawable(d == null || d.getConstantState() == null ? d : d.getConstantState().newDrawable());
            LayoutParams params = (LayoutParams) star.getLayoutParams();
            params.leftMargin = i == 0 ? 0 : space;
            star.setLayoutParams(params);
        }
    }
}
