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
        holder.itemView.startAnimation(set);
        // The view is set to GONE right after the fade is started.
        holder.itemView.setVisibility(View.GONE);
        return true;
    }


    @Override
    public boolean animateAdd(RecyclerView.ViewHolder viewHolder) {
        return true;

    }
}
