/*
 * Connects a MessageViewHolder to its row by finding the single message text view by id and
 * storing it in the holder. Unbind nulls that field and forgets the holder, and it throws if the
 * binding was already cleared.
 */
package com.evdedex.kasamba.android.nativeChat.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdedex.kasamba.android.R;

public class ChatAdapter$MessageViewHolder_ViewBinding implements Unbinder {
  private ChatAdapter.MessageViewHolder target;

  @UiThread
  public ChatAdapter$MessageViewHolder_ViewBinding(ChatAdapter.MessageViewHolder target,
      View source) {
    this.target = target;

    target.meesageText = Utils.findRequiredViewAsType(source, R.id.row_text, "field 'meesageText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatAdapter.MessageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.meesageText = null;
  }
}
