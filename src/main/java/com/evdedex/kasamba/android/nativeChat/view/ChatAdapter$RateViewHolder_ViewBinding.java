/*
 * Connects a RateViewHolder to the thirteen views of the rating screen. The constructor looks up
 * each one by id in the given row view and writes it into the matching holder field, and unbind
 * nulls all thirteen again. The binding holds the holder only until unbind, and a second unbind
 * throws because the reference is already gone.
 */
package com.evdedex.kasamba.android.nativeChat.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdedex.kasamba.android.R;
import com.whinc.widget.ratingbar.RatingBar;

public class ChatAdapter$RateViewHolder_ViewBinding implements Unbinder {
  private ChatAdapter.RateViewHolder target;

  @UiThread
  public ChatAdapter$RateViewHolder_ViewBinding(ChatAdapter.RateViewHolder target, View source) {
    this.target = target;

    target.expertIconRate = Utils.findRequiredViewAsType(source, R.id.expert_icon_rate, "field 'expertIconRate'", ImageView.class);
    // The rating bar comes from the com.whinc rating widget library rather than the platform, so
    // the lookup checks against that class.
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", RatingBar.class);
    target.ratingDesc = Utils.findRequiredViewAsType(source, R.id.rating_description, "field 'ratingDesc'", TextView.class);
    target.ratingReview = Utils.findRequiredViewAsType(source, R.id.review_et, "field 'ratingReview'", EditText.class);
    target.sendFeedBackBtn = Utils.findRequiredViewAsType(source, R.id.send_feedback_btn, "field 'sendFeedBackBtn'", TextView.class);
    target.rateLaterBtn = Utils.findRequiredViewAsType(source, R.id.rate_later_btn, "field 'rateLaterBtn'", TextView.class);
    target.rateSessionStr = Utils.findRequiredViewAsType(source, R.id.rate_session_str, "field 'rateSessionStr'", TextView.class);
    target.reviewTranscript = Utils.findRequiredViewAsType(source, R.id.review_transcript, "field 'reviewTranscript'", TextView.class);
    target.reviewingReview = Utils.findRequiredViewAsType(source, R.id.reviewing_your_review, "field 'reviewingReview'", TextView.class);
    target.closeBtn = Utils.findRequiredViewAsType(source, R.id.close_btn, "field 'closeBtn'", TextView.class);
    // mainlayout and mainlayoutSCroll are separate ConstraintLayouts: the holder measures the
    // keyboard against the first and rewrites the constraints of the second after feedback is
    // sent.
    target.mainlayout = Utils.findRequiredViewAsType(source, R.id.chat_rate_layout_main, "field 'mainlayout'", ConstraintLayout.class);
    target.mScroll = Utils.findRequiredViewAsType(source, R.id.scroll_form, "field 'mScroll'", ScrollView.class);
    target.mainlayoutSCroll = Utils.findRequiredViewAsType(source, R.id.scroll_constraint, "field 'mainlayoutSCroll'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatAdapter.RateViewHolder target = this.target;
    // Without this check a repeat call would dereference the null target; the explicit exception
    // names the cause instead.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.expertIconRate = null;
    target.ratingBar = null;
    target.ratingDesc = null;
    target.ratingReview = null;
    target.sendFeedBackBtn = null;
    target.rateLaterBtn = null;
    target.rateSessionStr = null;
    target.reviewTranscript = null;
    target.reviewingReview = null;
    target.closeBtn = null;
    target.mainlayout = null;
    target.mScroll = null;
    target.mainlayoutSCroll = null;
  }
}
