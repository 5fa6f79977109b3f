/*
 * Connects an EventMessageViewHolder to its row. The constructor finds the message text view and
 * the bubble layout by id inside the given row view and stores them in the holder's fields. Unbind
 * nulls those fields and forgets the holder, so a second unbind on the same binding throws instead
 * of clearing again.
 */
package com.evdedex.kasamba.android.nativeChat.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdedex.kasamba.android.R;

public class ChatAdapter$EventMessageViewHolder_ViewBinding implements Unbinder {
  private ChatAdapter.EventMessageViewHolder target;

  @UiThread
  public ChatAdapter$EventMessageViewHolder_ViewBinding(
      ChatAdapter.EventMessageViewHolder target, View source) {
    this.target = target;

    target.meesageText = Utils.findRequiredViewAsType(source, R.id.row_text, "field 'meesageText'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.chat_bubble, "field 'layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatAdapter.EventMessageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.meesageText = null;
    target.layout = null;
  }
}
