/*
 * Connects an OutgoingMessageViewHolder to its row. The constructor finds the message text view
 * and the bubble, a ConstraintLayout, by id in the given row and stores them in the holder. Unbind
 * nulls both fields and forgets the holder, so only the first unbind succeeds and any later one
 * throws.
 */
package com.evdedex.kasamba.android.nativeChat.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdedex.kasamba.android.R;

public class ChatAdapter$OutgoingMessageViewHolder_ViewBinding implements Unbinder {
  private ChatAdapter.OutgoingMessageViewHolder target;

  @UiThread
  public ChatAdapter$OutgoingMessageViewHolder_ViewBinding(
      ChatAdapter.OutgoingMessageViewHolder target, View source) {
    this.target = target;

    target.meesageText = Utils.findRequiredViewAsType(source, R.id.row_text, "field 'meesageText'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.chat_bubble, "field 'layout'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatAdapter.OutgoingMessageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.meesageText = null;
    target.layout = null;
  }
}
