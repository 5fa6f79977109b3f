package com.evdedex.kasamba.android.nativeChat.view;

import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Item animator that fades out removed rows and adds new rows with no animation.
 */
class ChatItemAnimator extends DefaultItemAnimator {

    @Override
    public boolean animateRemove(final RecyclerView.ViewHolder holder) {


        // A 100 ms alpha fade from fully visible to invisible, speeding up toward the end.
        final Animation anim = new AlphaAnimation(1.0f, 0.0f);
        anim.setInterpolator(new AccelerateInterpolator());
        anim.setDuration(100);

        AnimationSet set = new AnimationSet(false);
        set.addAnimation(anim);
        // When the fade ends the view is set to GONE; the removal is finished after the draw that ended
        // the fade (detaching the view while the list draws breaks that draw), and the view, then
        // detached, is made visible again for the row that reuses it.
        set.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                holder.itemView.setVisibility(View.GONE);
                holder.itemView.post(() -> {
                    dispatchRemoveFinished(holder);
                    holder.itemView.setVisibility(View.VISIBLE);
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        holder.itemView.startAnimation(set);
        return true;
    }


    @Override
    public boolean animateAdd(RecyclerView.ViewHolder viewHolder) {
        dispatchAddFinished(viewHolder);
        return true;

    }
}
