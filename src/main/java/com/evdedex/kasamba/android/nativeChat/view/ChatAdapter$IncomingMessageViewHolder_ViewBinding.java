/*
 * Connects an IncomingMessageViewHolder to its row by finding the message text, the advisor image
 * and the bubble layout by id inside the given row view and writing them into the holder. Unbind
 * nulls all three fields and forgets the holder, and calling it again throws.
 */
package com.evdedex.kasamba.android.nativeChat.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdedex.kasamba.android.R;

public class ChatAdapter$IncomingMessageViewHolder_ViewBinding implements Unbinder {
  private ChatAdapter.IncomingMessageViewHolder target;

  @UiThread
  public ChatAdapter$IncomingMessageViewHolder_ViewBinding(
      ChatAdapter.IncomingMessageViewHolder target, View source) {
    this.target = target;

    target.meesageText = Utils.findRequiredViewAsType(source, R.id.row_text, "field 'meesageText'", TextView.class);
    target.advisor_image = Utils.findRequiredViewAsType(source, R.id.advisor_image, "field 'advisor_image'", ImageView.class);
    // The bubble is requested as a ConstraintLayout, the same type that the holder's layout field
    // declares.
    target.layout = Utils.findRequiredViewAsType(source, R.id.chat_bubble, "field 'layout'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatAdapter.IncomingMessageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.meesageText = null;
    target.advisor_image = null;
    target.layout = null;
  }
}
