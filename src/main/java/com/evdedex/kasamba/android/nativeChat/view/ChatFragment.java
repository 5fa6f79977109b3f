/*
 * Runs the screen for a live text chat with one advisor, whose details arrive as a JSON string in
 * the fragment arguments. onCreate builds a view model and presenter, onCreateView attaches this
 * fragment to the presenter and starts the chat, and from then on the presenter drives the screen
 * through the view-interface callbacks: the dimmed connecting look, the online fade-in, system
 * messages, dialogs and tracking events. Most of those callbacks post their work to a Handler
 * created in onCreate, so the view changes run on the thread that created the fragment. One
 * adapter holds the messages, and its insert and delete notices work with a scroll listener and an
 * unseen-message counter. Depending on where the user has scrolled, a new message either scrolls
 * the list to the newest item or shows a scroll-down button with a count badge.
 */
package com.evdedex.kasamba.android.nativeChat.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.evdedex.kasamba.android.R;
import com.evdedex.kasamba.android.application.KasambaApplication;
import com.evdedex.kasamba.android.di.module.ChatModule;
import com.evdedex.kasamba.android.managers.ConfigurationManager;
import com.evdedex.kasamba.android.managers.EventTrackingManager;
import com.evdedex.kasamba.android.managers.LingualManager;
import com.evdedex.kasamba.android.managers.LogglyManager;
import com.evdedex.kasamba.android.managers.LogglyManager.LogLevel;
import com.evdedex.kasamba.android.managers.OptimoveAnalytics;
import com.evdedex.kasamba.android.managers.PrefsManager;
import com.evdedex.kasamba.android.managers.ProfileManager;
import com.evdedex.kasamba.android.nativeChat.model.ChatDialogButton;
import com.evdedex.kasamba.android.nativeChat.model.Kserver.KserverSessionInfo;
import com.evdedex.kasamba.android.nativeChat.presenter.CharByCharPresenter;
import com.evdedex.kasamba.android.nativeChat.presenter.ChatEventsPresenter;
import com.evdedex.kasamba.android.tracking.presentation.TrackingEventsManager;
import com.evdedex.kasamba.android.types.Advisor;
import com.evdedex.kasamba.android.ui.fragments.BaseFragment;
import com.evdedex.kasamba.android.utils.ColorUtils;
import com.evdedex.kasamba.android.utils.Logger;
import com.evdedex.kasamba.android.utils.PriceFormatKt;

import dagger.android.support.AndroidSupportInjection;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

import static com.evdedex.kasamba.android.managers.LogglyManager.exceptionTag;

public class ChatFragment extends BaseFragment implements ChatViewInterface, View.OnClickListener {

    public static final String TAG = "ChatFragment";
    private static final String SCREEN_NAME = "Chat";
    /**
     * View-type codes passed to ChatMessage to choose how the adapter draws a row: DEFAULT for the
     * safety notice, INCOMING and OUTGOING for the two sides of the chat, EVENT for system lines,
     * and RATE_SCREEN for the rating row, which is built with no text.
     */
    public static final int DEFAULT = 0;
    public static final int INCOMING_MESSAGE = 1;
    public static final int OUTGOING_MESSAGE = 2;
    public static final int EVENT_MESSAGE = 3;
    public static final int RATE_SCREEN = 4;
    public static final int MESSAGE_WITH_DIV = 5;
    @BindView(R.id.expert_icon)
    ImageView expertIcon;
    @BindView(R.id.expert_name)
    TextView expertName;
    @BindView(R.id.badge)
    TextView badgeNumber;
    @BindView(R.id.inbox_text)
    EditText charEditor;
    @BindView(R.id.text_messages)
    RecyclerView chatRecyclerView;
    @BindView(R.id.connecting_layout)
    RelativeLayout connectingLayout;
    @BindView(R.id.chat_editor)
    ConstraintLayout editorLayout;
    @BindView(R.id.send_btn)
    ImageView sendBtn;
    @BindView(R.id.expert_name_conencting)
    TextView expertNameConn;
    @BindView(R.id.main_chat)
    RelativeLayout mainLayout;

    @BindView(R.id.expert_icon_connecting)
    ImageView expertIconConn;

    @BindView(R.id.scroll_down_bt)
    ConstraintLayout scroll_down_bt;

    @BindView(R.id.chat_status)
    TextView timer;

    @BindView(R.id.changeStateBtn)
    TextView mChangeStateBtn;

    /**
     * Taken from the view model in onCreate, so every call in this class reaches the same
     * presenter instance that the view model keeps.
     */
    ChatEventsPresenter mPresenter;
    /**
     * Created in onCreate, so it belongs to the thread that builds the fragment; each post from a
     * presenter callback runs there.
     */
    Handler mHandler;
    /**
     * Replaced in populateExpertDetails, onViewCreated and onStartChat; only the one set on the
     * RecyclerView is shown, and a fresh one starts with an empty message list.
     */
    private ChatAdapter adapter;
    private Advisor mAdvisor;
    private LinearLayoutManager mLayoutManager;
    /**
     * Counts messages that arrived while the user was scrolled up. It goes up in
     * NotifyItemInserted, down in NotifyItemDeleted, and back to 0 when the list reaches the
     * bottom or a new chat starts.
     */
    private int unSeenMessage;
    /**
     * Time of the last keystroke in milliseconds. A value of 0 means no typing is in progress, so
     * the next keystroke starts the presenter's typing timer.
     */
    private long lastTypingTime;
    /**
     * The chat_main color, used to tint the main layout at 30% alpha while offline and at full
     * alpha once online.
     */
    int mainColor;
    /**
     * Starts empty so an adapter built before populateExpertDetails runs gets an empty image URL
     * rather than null.
     */
    private String expertImage = "";

    @Inject
    TrackingEventsManager trackingEventsManager;

    ChatViewModel chatVm;

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach so the injected fields are set before any
        // base-class code runs.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model is built around this fragment, and the Dagger module below is built
        // around the view model, so both must exist before the component injects
        // trackingEventsManager.
        chatVm = new ChatViewModel(this);
        KasambaApplication.initDagger(new ChatModule(chatVm));
        // The presenter is reused if the view model already holds one, and a new one is made only
        // when it has none.
        if (chatVm.getPresenter() == null)
            chatVm.setPresenter(new ChatEventsPresenter());
        mPresenter = chatVm.getPresenter();
        KasambaApplication.getAppComponent().inject(this);
        if (getArguments() != null) {
            // The advisor is passed as a JSON string. If the string is missing or fails to parse,
            // mAdvisor stays null and the failure is only logged.
            String obj = getArguments().getString("advisor");
            if (obj != null) {
                try {
                    JSONObject jsonObject = new JSONObject(obj);
                    mAdvisor = new Advisor(jsonObject);

                } catch (JSONException e) {
                    Logger.printStackTrace(e);
                }
            }
        }
        mHandler = new Handler();
        // Turns the resource color into hex and parses it back. For example 0xFF336699 becomes
        // "ff336699", then "#ff336699", which parses to the same int.
        mainColor = Color.parseColor("#" + Integer.toHexString(mActivity.getResources().getColor(R.color.chat_main)));
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.chat_layout, container, false);
        if (getActivity() != null) {
            // With the resize mode, the keyboard shrinks the layout, which fires the layout
            // listener below so the last message stays visible.
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        ButterKnife.bind(this, rootView);
        // The send button starts disabled and is enabled only by the text watcher once there is
        // sendable text.
        sendBtn.setEnabled(false);

        charEditor.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // Only the first keystroke after a reset starts the typing timer and reports
                    // that the client is typing. Later keystrokes just refresh the timestamp the
                    // presenter's timer can check.
                    if (lastTypingTime == 0) {
                        mPresenter.startTypingTimer();
                        mPresenter.onClientTyping();
                    }

                    lastTypingTime = System.currentTimeMillis();

                } catch (Exception e) {
                    // A failure in the typing report is logged and does not stop the send-button
                    // update below.
                    LogglyManager.getInstance().crateLogglyObjAndReport(LogLevel.ERROR, e.getMessage(), false, exceptionTag);
                }
                // Text that is empty, or that becomes empty after special characters are filtered
                // out, cannot be sent. For example, a message made only of filtered characters
                // leaves the button disabled.
                if (s.length() == 0 || CharByCharPresenter.filterSpecialChars(s.toString()).length() == 0) {
                    sendBtn.setImageResource(R.drawable.chat_send_btn_disabled);
                    sendBtn.setEnabled(false);
                } else {
                    sendBtn.setEnabled(true);
                    sendBtn.setImageResource(R.drawable.chat_send_btn);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The list shrank (e.g. the keyboard opened): keep the last message in view
        chatRecyclerView.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            // Only a shrinking bottom edge triggers the scroll, so a layout pass that grows the
            // list or keeps its size leaves the scroll position alone.
            if (bottom < oldBottom) {
                scrollToLastMessage();
            }
        });
        // The view is attached before onStartChat, so the presenter can call back into this
        // fragment while it starts the chat.
        mPresenter.attachView(this);
        mPresenter.onStartChat();
        populateExpertDetails();
        charEditor.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                mPresenter.onEditorClicked();
                // Returning false lets the EditText still handle the touch, so focus and the
                // cursor work as usual after the presenter is told.
                return false;
            }
        });
        return rootView;
    }

    /**
     * Fills the header and the connecting overlay with the advisor's name and thumbnail, tells the
     * presenter the name, and marks a sale when the normal online fee differs from the fee after
     * sale. The advisor getters declare JSONException, which is printed and ends the method early.
     */
    private void populateExpertDetails() {
        try {
            expertName.setText(mAdvisor.getName());
            mPresenter.setExpertName(mAdvisor.getName());
            // A sale is any difference between the two fees. For example, a fee of 3.0 with a sale
            // fee of 1.99 sets isSale to true, and two equal fees set it to false.
            mPresenter.setIsSale(mAdvisor.getOnlineFee() == mAdvisor.getOnlineFeeAfterSale() ? false : true);
            expertNameConn.setText(mAdvisor.getName());

            Glide.with(mActivity)
                    .load(mAdvisor.getThumbnailImageUrl())
                    .centerCrop()
                    .into(expertIcon);
            // Kept so later adapters built in onViewCreated and onStartChat also show the
            // advisor's image.
            expertImage = mAdvisor.getThumbnailImageUrl();
            adapter = new ChatAdapter(mAdvisor.getThumbnailImageUrl(), mActivity, trackingEventsManager);
            Glide.with(mActivity)
                    .load(mAdvisor.getThumbnailImageUrl())
                    .centerCrop()
                    .into(expertIconConn);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        OptimoveAnalytics.INSTANCE.reportScreenVisit(TAG, null);

        // When the last-transcript setting is nonzero, the list stays hidden until setOnlineMode
        // makes it visible.
        if (ConfigurationManager.getInstance().enableLastTranscriptDisplay() != 0)
            chatRecyclerView.setVisibility(View.GONE);

        // The custom layout manager logs index errors during layout instead of throwing them.
        mLayoutManager = new WrapContentLinearLayoutManager(getActivity());
        chatRecyclerView.setLayoutManager(mLayoutManager);
        chatRecyclerView.setItemAnimator(new ChatItemAnimator());


        adapter = new ChatAdapter(expertImage, mActivity, trackingEventsManager);
        chatRecyclerView.setAdapter(adapter);

        chatRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touching the list hides the keyboard and tells the presenter. Returning false
                // keeps normal scrolling and item touches working.
                KasambaApplication.hideKeyboard(mActivity);
                mPresenter.onLayoutClicked();
                return false;
            }
        });

        OnVerticalScrollListener mOnVerticalScrollListener = new OnVerticalScrollListener() {
            @Override
            public void onScrolledUp(int dy) {
                super.onScrolledUp(dy);
                // Scrolling up shows the scroll-down button; from then on isScrolled() is true,
                // and new messages add to the badge instead of scrolling the list.
                setBadgeVisibility(true);
            }

            @Override
            public void onScrolledToBottom() {
                super.onScrolledToBottom();
                setBadgeVisibility(false);
                // Reaching the bottom means every message has been seen, so the counter starts
                // again from zero.
                unSeenMessage = 0;
            }
        };
        chatRecyclerView.addOnScrollListener(mOnVerticalScrollListener);

        EventTrackingManager.getInstance().onNativeChatPageLoaded();
        // Sets a light status bar for this screen; it is cleared in onDestroyView, onExitScreen
        // and onDestroy.
        ColorUtils.setLightStatusBar(view, getActivity());
    }

    /**
     * Resets the screen for a new session: a fresh empty adapter, a zero counter, the dimmed
     * offline look with the connecting overlay, a visible editor and an empty input.
     */
    @Override
    public void onStartChat() {
        if (getActivity() != null) {
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        adapter = new ChatAdapter(expertImage, mActivity, trackingEventsManager);
        chatRecyclerView.setAdapter(adapter);
        unSeenMessage = 0;
        setOfflineMode();
        setConnecting();
        editorLayout.setVisibility(View.VISIBLE);
        setBadgeVisibility(false);
        // The timestamp is reset before the text is cleared. Clearing fires the text watcher,
        // which sees 0, starts the typing timer, records a new timestamp and disables the send
        // button.
        lastTypingTime = 0;
        charEditor.setText("");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ColorUtils.clearLightStatusBar(mActivity);
    }

    @Override
    public void showChatStarted() {
        // Posts the tracking event, the safety notice and a 00:00 timer together so they run in
        // order on the handler thread.
        mHandler.post(() -> {
            trackingEventsManager.expertConnectedChatSession();
            adapter.addNewMessage(new ChatMessage(DEFAULT,
                    "Keep your session safe! Please do not exchange contact information. By keeping all communication on Brightline, you enjoy a safe and secure environment; and assistance with dissatisfaction or billing disputes."));
            updateTimer(0);
        });
    }

    @OnClick(R.id.scroll_down_bt)
    public void scroll_down() {
        scrollToLastMessage();
        // The counter is not reset here; the scroll listener resets it when the smooth scroll
        // reaches the bottom.
        setBadgeVisibility(false);
    }

    @OnClick(R.id.send_btn)
    public void send() {
        // The sent text is the filtered text, the same form the text watcher checks before it
        // enables the button.
        String msg = CharByCharPresenter.filterSpecialChars(charEditor.getText().toString());
        mPresenter.onMessageSent(msg, false);
        adapter.addNewMessage(new ChatMessage(OUTGOING_MESSAGE, msg));
        // The refresh is posted, so it runs after this method ends, while the new bubble is
        // already in the adapter.
        updateUI();
        // Clearing the text fires the watcher, which disables the send button again.
        charEditor.setText("");
        chatVm.cancelTyping();
        scrollToLastMessage();
    }


    @OnClick(R.id.changeStateBtn)
    public void changeState() {
        mPresenter.onChangeStateClicked();
        KasambaApplication.hideKeyboard(getActivity());
    }


    public void onbackPressed() {
        mPresenter.onBackPressed();
    }

    /**
     * The builder is set up on the caller's thread, and only creating and showing the dialog is
     * posted. Ending the chat scrolls to the last message before the presenter closes it. Cancel
     * or a tap outside only dismisses.
     */
    public void showHangUpDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mActivity, R.style.DialogTheme);
        alertDialogBuilder.setMessage(LingualManager.getInstance(null).getString("nativeChatHangUpDialog"))
                .setPositiveButton(LingualManager.getInstance(null).getString("nativeChatEndChatButton"), (dialog, id) -> {
                    scrollToLastMessage();
                    mPresenter.onCloseChat();
                });
        alertDialogBuilder.setNegativeButton(LingualManager.getInstance(null).getString("nativeChatCancelButton"), (dialog, id) -> dialog.dismiss());
        mHandler.post(() -> {
            AlertDialog dialog = alertDialogBuilder.create();
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
        });
    }

    /**
     * Shows the add-funds popup, which cannot be dismissed by back or by touching outside, so one
     * of its two buttons must be used. Refill closes the chat and opens the wallet screen, and
     * later hands control to the given presenter.
     */
    public void showRunOutofFundsDialog(ChatEventsPresenter chatPresenter) {
        mHandler.post(() -> {
            if (getActivity() != null) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.DialogTheme);
                LayoutInflater inflater = getActivity().getLayoutInflater();
                View dialogLayout = inflater.inflate(R.layout.add_funds_popup, null);


                TextView refillLater = dialogLayout.findViewById(R.id.refill_later);


                builder.setView(dialogLayout);

                AlertDialog dialog = builder.create();


                // Context.getDrawable exists only from API 21, so older devices keep the default
                // dialog background.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP && dialog.getWindow() != null) {

                    dialog.getWindow().setBackgroundDrawable(getActivity().getDrawable(R.drawable.popup_bg_drawable));
                }


                dialog.setCancelable(false);


                dialogLayout.findViewById(R.id.goto_refill).setOnClickListener(v -> {
                    dialog.dismiss();
                    // The chat is closed through the fragment's own presenter before the screen
                    // moves to the wallet.
                    mPresenter.onCloseChat();
                    mActivity.returnToOrAddFragment("MyWalletFragment",
                            false,
                            null,
                            false,
                            false,
                            true,
                            true, false);
                });
                refillLater.setOnClickListener(view -> {
                    dialog.dismiss();
                    // Uses the presenter passed in, not mPresenter, to handle the choice to refill
                    // later.
                    chatPresenter.onErrorDialogBtnClick();

                });


                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
            }
        });
    }

    @Override
    public void showDialog(String title, String msg, ChatDialogButton btn, ChatDialogButton cancelBtn) {
        mHandler.post(() -> {
            if (getActivity() != null) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.DialogTheme);
                builder.setMessage(msg).setTitle(title).setCancelable(false).setPositiveButton(btn.getBtnText(), btn);
                if (cancelBtn != null) {
                    builder.setNegativeButton(cancelBtn.getBtnText(), cancelBtn);
                }

                AlertDialog dialog = builder.create();
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
            }
        });
    }

    public void setChangeStateBtnTxt(String txt) {
        mChangeStateBtn.setText(txt);
        KasambaApplication.hideKeyboard(getActivity());
    }


    @Override
    public String getFragmentTag() {
        return TAG;
    }

    @Override
    public String getTrackingScreenName() {
        return SCREEN_NAME;
    }

    @Override
    public void showSmartReviews() {
        // Both review prompts are skipped when the fragment has no host activity.
        if (mActivity != null) {
            mActivity.showRateUsDialog();
        }
    }

    @Override
    public void showInAppReviewDialog() {
        if (mActivity != null) {
            mActivity.showInAppReviewDialog();
        }
    }

    /**
     * Shows the connecting overlay. setOnlineMode hides it again.
     */
    private void setConnecting() {
        connectingLayout.setVisibility(View.VISIBLE);

    }

    @Override
    public void setOfflineMode() {
        // the chat server's events arrive off the main thread
        mHandler.post(() -> {
            // Each of these views is dimmed to 0.3, the same value setOnlineMode animates up from,
            // so the fade-in starts where this look leaves off.
            expertName.setAlpha((float) 0.3);
            expertIcon.setAlpha((float) 0.3);
            timer.setAlpha((float) 0.3);
            mainLayout.setBackgroundColor(ColorUtils.getColorWithAlpha(mainColor, (float) 0.3));

            // The editor is disabled until setOnlineMode enables it again.
            charEditor.setEnabled(false);
            charEditor.setAlpha((float) 0.3);

            sendBtn.setImageResource(R.drawable.chat_send_btn_disabled);
            sendBtn.setAlpha((float) 0.3);
        });
    }

    @Override
    public void setOnlineMode() {
        mHandler.post(() -> {
            // Hides the connecting overlay and shows the list, which onViewCreated may have
            // hidden.
            connectingLayout.setVisibility(View.GONE);
            chatRecyclerView.setVisibility(View.VISIBLE);
            List<Animator> animators = new ArrayList<>();
            // The five dimmed views fade from 0.3 to full opacity together over 400 ms.
            animators.add(ObjectAnimator.ofFloat(expertName, View.ALPHA, 0.3f, 1));
            animators.add(ObjectAnimator.ofFloat(expertIcon, View.ALPHA, 0.3f, 1));
            animators.add(ObjectAnimator.ofFloat(timer, View.ALPHA, 0.3f, 1));
            animators.add(ObjectAnimator.ofFloat(sendBtn, View.ALPHA, 0.3f, 1));
            animators.add(ObjectAnimator.ofFloat(charEditor, View.ALPHA, 0.3f, 1));

            ObjectAnimator[] Oanimators = animators.toArray(new ObjectAnimator[animators.size()]);

            AnimatorSet set = new AnimatorSet();
            set.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                    // The background has no animator of its own, so it switches to full color when
                    // the fade begins.
                    mainLayout.setBackgroundColor(ColorUtils.getColorWithAlpha(mainColor, (float) 1));
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    if (getActivity() != null) {
                        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                    }
                    // Once the views are fully shown, the list moves to the newest message.
                    scrollToLastMessage();
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
            set.playTogether(Oanimators);
            set.setDuration(400);
            set.start();

            // Runs right after start() and does not wait for the animation, so the user can type
            // during the fade.
            charEditor.setEnabled(true);

        });
    }

    @Override
    public void NotifyChatMessageChanged() {
        updateUI();
    }

    @Override
    public void NotifyItemDeleted() {
        mHandler.post(() -> {
            // The removal is reported at the last index, so this path fits deleting the newest
            // message. For example, with 5 items left after the delete, index 4 is reported
            // removed, then positions 0 to 4 are refreshed.
            int oldSize = adapter.getItemCount() - 1;
            adapter.notifyItemRemoved(oldSize);
            adapter.notifyItemRangeChanged(0, adapter.getItemCount());
            adapter.decreasePosition();
            // A deleted message that was counted as unseen is taken off the badge count.
            if (isScrolled() && unSeenMessage > 0) {
                unSeenMessage--;
            }
            // Passing true makes the at-bottom case jump to the last item without the smooth
            // animation.
            updateBadgeCounterOrScroll(true);
        });

    }

    @Override
    public void NotifyItemInserted() {
        // Only messages that arrive while the user is scrolled up add to the unseen counter.
        mHandler.post(() -> {
            adapter.notifyDataSetChanged();
            if (isScrolled())
                unSeenMessage++;
            updateBadgeCounterOrScroll(false);
        });
    }

    /**
     * Does nothing on an empty list. Otherwise it smooth-scrolls to the last index, for example 9
     * for 10 items.
     */
    final void scrollToLastMessage() {
        if (adapter.getItemCount() != 0)
            chatRecyclerView.smoothScrollToPosition(adapter.getItemCount() - 1);
    }

    /**
     * Refreshes every row, then badges or scrolls; the work is posted so it runs on the handler
     * thread.
     */
    private void updateUI() {
        mHandler.post(() -> {
            adapter.notifyDataSetChanged();
            updateBadgeCounterOrScroll(false);
        });
    }

    @Override
    public Animation onCreateAnimation(int transit, final boolean enter, int nextAnim) {
        Animation animation = null;
        try {
            animation = AnimationUtils.loadAnimation(getActivity(), nextAnim);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    if (getActivity() != null) {
                        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                    }
                    mActivity.hideNavigation();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        } catch (Exception e) {
            LogglyManager.getInstance().crateLogglyObjAndReport(LogLevel.ERROR, e.getMessage(), false, exceptionTag);
        }

        return animation;
    }

    /**
     * The scroll-down button doubles as the state flag: it is visible exactly while the user is
     * away from the bottom.
     */
    private boolean isScrolled() {
        return scroll_down_bt.getVisibility() == View.VISIBLE;
    }

    /**
     * Three cases. Scrolled with unseen messages: the badge fades out over 200 ms and then shows
     * the new count. Scrolled with none: the badge is removed, and the button is hidden if the
     * last item is already visible. At the bottom: the list jumps (true) or smooth-scrolls (false)
     * to the newest message.
     */
    private void updateBadgeCounterOrScroll(boolean scrollToPosition) {

        if (isScrolled() && unSeenMessage > 0) {
            badgeNumber.setVisibility(View.VISIBLE);
            Animation fadeOut = new AlphaAnimation(1, 0);
            fadeOut.setDuration(200);
            fadeOut.setRepeatCount(0);
            fadeOut.setRepeatMode(Animation.REVERSE);
            fadeOut.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The count is read when the fade ends, so it shows the value at that moment,
                    // not when the fade started.
                    badgeNumber.setText(String.valueOf(unSeenMessage));
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            badgeNumber.startAnimation(fadeOut);
        } else if (isScrolled() && unSeenMessage == 0) {
            removeBadgeNumner();
            // For example, with 8 items and item 7 visible, the user is effectively at the bottom,
            // so the scroll-down button is hidden.
            if (mLayoutManager.findLastVisibleItemPosition() == adapter.getItemCount() - 1) {
                setBadgeVisibility(false);
            }
        } else {
            if (scrollToPosition) {
                if (adapter.getItemCount() != 0)
                    chatRecyclerView.scrollToPosition(adapter.getItemCount() - 1);
            } else
                scrollToLastMessage();
        }
    }

    private void removeBadgeNumner() {
        badgeNumber.setText("");
        badgeNumber.setVisibility(View.GONE);
    }

    /**
     * Shows or hides the scroll-down button, then sets the badge from the counter: visible when
     * above 0, and cleared and gone at 0.
     */
    private void setBadgeVisibility(boolean visible) {
        if (visible) // Scrolled
        {
            scroll_down_bt.setVisibility(View.VISIBLE);
        } else {  // At bottom
            scroll_down_bt.setVisibility(View.GONE);
        }

        if (unSeenMessage > 0) {
            badgeNumber.setVisibility(View.VISIBLE);
        }

        if (unSeenMessage == 0) {
            removeBadgeNumner();
        }
    }

    @Override
    public void showPaidSessionBegun() {

        showSystemMesage(LingualManager.getInstance(null).getString("nativeChatPaidSessionStartedMessage"));
    }

    @Override
    public void showSystemMesage(String msg) {
        // The message is added to the adapter on the caller's thread; only the notify and scroll
        // work is posted.
        adapter.addNewMessage(new ChatMessage(EVENT_MESSAGE, msg));
        NotifyItemInserted();

    }

    @Override
    public void sendTrackingEvent(String chatOrPhone, long duration) {
        // These tracking calls are posted so they run on the handler thread in the order the
        // presenter sent them.
        mHandler.post(() -> trackingEventsManager.sessionEnded(chatOrPhone, duration));
    }

    @Override
    public void chatHire() {
        mHandler.post(() -> trackingEventsManager.chatHire());
    }

    @Override
    public void paidChatSessionFrom3fm() {
        mHandler.post(() -> trackingEventsManager.paidChatSessionFrom3fm());
    }

    @Override
    public void onFirstPaidSession() {
        mHandler.post(() -> trackingEventsManager.firstMemberPaidSession());
    }

    @Override
    public void show3FM() {
        // The tracking event is posted, while the system message is added at once and its notify
        // is posted after it.
        mHandler.post(() -> trackingEventsManager.userStarts3Fm());
        showSystemMesage(LingualManager.getInstance(null).getString("nativeChat3FMStartedMessage"));
    }

    @Override
    public void onChatClosed() {
        // Hiding the editor stops any more messages after the chat closes.
        editorLayout.setVisibility(View.GONE);
        KasambaApplication.hideKeyboard(getActivity());

    }

    @Override
    public void showRate() {
        trackingEventsManager.ratePageWasLoaded();
        // The rating row is added as a message of its own type with no text. The list scrolls to
        // it, but no notify call is made here.
        adapter.addNewMessage(new ChatMessage(RATE_SCREEN));
        scrollToLastMessage();
    }


    @Override
    public void onExitScreen() {
        if (mActivity != null) {
            // The light status bar is cleared before returning to the experts screen. All of this
            // is skipped if the fragment has no activity.
            ColorUtils.clearLightStatusBar(mActivity);
            mActivity.returnToOrAddFragment("MyExpertsFragment",
                    true,
                    null,
                    false,
                    false,
                    true,
                    false, false);
        }
    }

    @Override
    public void showFeeChanged() {

        // Parses the session's expert fee as a number, so a non-numeric string throws
        // NumberFormatException. The value is divided by 60 and labeled per minute: "120" becomes
        // 2.0, formatted by the shared currency format, followed by the per-minute text.
        double newFee = Double.parseDouble(KserverSessionInfo.getInstance().getExpertFee());
        newFee = newFee / 60;
        String newFeeWithCur = PriceFormatKt.currencyFormat().format(newFee) + " " + getString(R.string.text_per_minute);
        String str = LingualManager.getInstance(null).getString("nativeChatExpertChangedFeeMessage1") + newFeeWithCur;
        adapter.addNewMessage(new ChatMessage(EVENT_MESSAGE, str));
        NotifyItemInserted();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The view is detached before the presenter is destroyed, so its shutdown cannot call back
        // into this fragment.
        mPresenter.deAttachView();
        mPresenter.onDestroy();
        chatVm.onCleared();
        // The view model is cleared and then dropped, so chatVm is null once the fragment is
        // destroyed.
        chatVm = null;
        ColorUtils.clearLightStatusBar(getActivity());
    }

    public void updateTimer(int secondsLeft) {
        // Splits the seconds into minutes and seconds, each padded to two digits. For example, 125
        // shows as "02:05" and 0 shows as "00:00".
        timer.setText(String.format("%02d:%02d", secondsLeft / 60, secondsLeft % 60));
    }

    @Override
    public void onDetach() {
        // Shows the navigation hidden at the end of the enter animation. For new users, the
        // advisor check also runs when leaving the chat.
        mActivity.showNavigation();
        if (PrefsManager.getInstance(getContext()).getIsNewUser())
            ProfileManager.getInstance().checkForMyAdvisor(null);
        super.onDetach();
    }

    /**
     * The typing timestamp is readable and settable from outside this class; setting it to 0 makes
     * the next keystroke start a new typing report.
     */
    public long getLastTypingTime() {
        return lastTypingTime;
    }

    public void setLastTypingTime(long lastTypingTime) {
        this.lastTypingTime = lastTypingTime;
    }

    public static class WrapContentLinearLayoutManager extends LinearLayoutManager {

        WrapContentLinearLayoutManager(Context context) {
            super(context);
        }

        // Reports RecyclerView inconsistency crashes instead of letting them propagate
        @Override
        public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
            try {
                super.onLayoutChildren(recycler, state);
            } catch (IndexOutOfBoundsException e) {
                LogglyManager.getInstance().crateLogglyObjAndReport(LogLevel.ERROR, e.getMessage(), false, exceptionTag);
            }
        }

        @Override
        public boolean supportsPredictiveItemAnimations() {
            // Returning true asks RecyclerView for a pre-layout pass, so the item animator knows
            // where items were before a change and can animate them into their new places.
            return true;
        }
    }

}
