/*
 * Wires a ChatFragment to its layout. The constructor looks up each view by id in the given root,
 * casts it to the field's type and stores it on the fragment. It also attaches click listeners
 * that call changeState, send and scroll_down. The three clickable views are kept here so unbind
 * can detach their listeners; unbind then clears every view field and drops the fragment
 * reference.
 */
package com.evdedex.kasamba.android.nativeChat.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdedex.kasamba.android.R;

public class ChatFragment_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind; a null value marks the binding as already released.
     */
    private ChatFragment target;

    private View changeStateView;

    private View sendBtnView;

    private View scrollDownView;

    /**
     * source must be the inflated root that contains every id looked up below.
     */
    public ChatFragment_ViewBinding(ChatFragment target, View source) {

        this.target = target;

        View view;
        // findRequiredView throws with this description if the id is absent from the layout, so a
        // layout missing any of these views stops binding immediately.
        view = Utils.findRequiredView(source, R.id.changeStateBtn, "field 'mChangeStateBtn' and method 'changeState'");
        target.mChangeStateBtn = Utils.castView(view, R.id.changeStateBtn, "field 'mChangeStateBtn'", TextView.class);
        changeStateView = view;
        // The debouncing listener ignores a click that arrives before the previous click's
        // handling has returned to the main loop, so a quick double tap toggles only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.changeState();
            }
        });
        // Views without click handling are looked up and cast in one step.
        target.charEditor = Utils.findRequiredViewAsType(source, R.id.inbox_text, "field 'charEditor'", EditText.class);
        target.expertIcon = Utils.findRequiredViewAsType(source, R.id.expert_icon, "field 'expertIcon'", ImageView.class);
        target.expertName = Utils.findRequiredViewAsType(source, R.id.expert_name, "field 'expertName'", TextView.class);
        target.expertIconConn = Utils.findRequiredViewAsType(source, R.id.expert_icon_connecting, "field 'expertIconConn'", ImageView.class);
        target.expertNameConn = Utils.findRequiredViewAsType(source, R.id.expert_name_conencting, "field 'expertNameConn'", TextView.class);
        target.connectingLayout = Utils.findRequiredViewAsType(source, R.id.connecting_layout, "field 'connectingLayout'", RelativeLayout.class);
        target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_chat, "field 'mainLayout'", RelativeLayout.class);
        target.timer = Utils.findRequiredViewAsType(source, R.id.chat_status, "field 'timer'", TextView.class);
        target.chatRecyclerView = Utils.findRequiredViewAsType(source, R.id.text_messages, "field 'chatRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.send_btn, "field 'sendBtn' and method 'send'");
        target.sendBtn = Utils.castView(view, R.id.send_btn, "field 'sendBtn'", ImageView.class);
        sendBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.send();
            }
        });
        view = Utils.findRequiredView(source, R.id.scroll_down_bt, "field 'scroll_down_bt' and method 'scroll_down'");
        target.scroll_down_bt = Utils.castView(view, R.id.scroll_down_bt, "field 'scroll_down_bt'", ConstraintLayout.class);
        scrollDownView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.scroll_down();
            }
        });
        target.badgeNumber = Utils.findRequiredViewAsType(source, R.id.badge, "field 'badgeNumber'", TextView.class);
        target.editorLayout = Utils.findRequiredViewAsType(source, R.id.chat_editor, "field 'editorLayout'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {

        ChatFragment target = this.target;
        // A second unbind throws instead of silently passing, because the fragment reference is
        // already gone after the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mChangeStateBtn = null;
        target.charEditor = null;
        target.expertIcon = null;
        target.expertName = null;
        target.expertIconConn = null;
        target.expertNameConn = null;
        target.connectingLayout = null;
        target.mainLayout = null;
        target.timer = null;
        target.chatRecyclerView = null;
        target.sendBtn = null;
        target.scroll_down_bt = null;
        target.badgeNumber = null;
        target.editorLayout = null;

        // Removing the listeners means views that are kept elsewhere no longer hold the anonymous
        // classes that reference the fragment.
        changeStateView.setOnClickListener(null);
        changeStateView = null;
        sendBtnView.setOnClickListener(null);
        sendBtnView = null;
        scrollDownView.setOnClickListener(null);
        scrollDownView = null;
    }
}
