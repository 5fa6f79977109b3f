/*
 * Feeds the native chat list. It reads messages by position from the injected ChatViewModel, picks
 * a row layout and holder for each message type, and fills each holder with text, advisor image,
 * spacing and a one-time entrance animation. Positions, ids, view types and the item count all
 * come from the same view model list. A shared lastPosition marks the furthest row already
 * animated, so each row animates in only when it first appears. The rating row is a full feedback
 * form whose buttons report back through ChatEventsPresenter and the tracking manager.
 */
package com.evdedex.kasamba.android.nativeChat.view;

import android.app.Activity;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.evdedex.kasamba.android.R;
import com.evdedex.kasamba.android.application.KasambaApplication;
import com.evdedex.kasamba.android.managers.LogglyManager;
import com.evdedex.kasamba.android.nativeChat.presenter.CharByCharPresenter;
import com.evdedex.kasamba.android.nativeChat.presenter.ChatEventsPresenter;
import com.evdedex.kasamba.android.tracking.presentation.TrackingEventsManager;
import com.evdedex.kasamba.android.utils.Utility;
import com.whinc.widget.ratingbar.RatingBar;

import javax.inject.Inject;

public class ChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Filled by the app component's inject call in the constructor; it owns the list that
     * getItemCount, getItemId, getItemViewType and onBindViewHolder all index.
     */
    @Inject
    ChatViewModel mViewModel;
    /**
     * Also injected; it decides whether transcript rows are dimmed and receives the rating and
     * exit actions.
     */
    @Inject
    ChatEventsPresenter mPresenter;

    /**
     * Highest position that has already played its entrance animation; -1 means none, so position
     * 0 animates on its first bind. It is shared by all holder types.
     */
    private int lastPosition = -1;
    private float FULL_OPACITY = 1f;
    /**
     * onBindViewHolder compares a recycled row's alpha against this exact value to decide whether
     * the row needs resetting to full opacity.
     */
    private float HALF_TRANSPARENT = (float) 0.5;

    private String expertImage;
    private Activity activity;
    private TrackingEventsManager trackingEventsManager;

    public ChatAdapter(String expertImage, Activity activity, TrackingEventsManager trackingEventsManager) {
        // Injection runs first so mViewModel and mPresenter are set before RecyclerView asks for
        // counts or ids.
        KasambaApplication.getAppComponent().inject(this);

        this.expertImage = expertImage;
        this.activity = activity;
        this.trackingEventsManager = trackingEventsManager;
        // With stable ids, RecyclerView matches rows across data changes by getItemId, so that
        // method must return the same value for the same message.
        setHasStableIds(true);
    }

    @Override
    public long getItemId(int position) {
        // The id is the hash of the message key at this position; if the lookup throws, the base
        // adapter's default, RecyclerView.NO_ID, is returned instead.
        try {
            return mViewModel.getKeyByPosition(position).hashCode();
        } catch (Exception e) {
            return super.getItemId(position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // This row_chat view is used only when viewType matches no case: the incoming case
        // replaces it with its own layout, and every other case returns its own holder early.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_chat, parent, false);
        switch (viewType) {
            // The binding in onBindViewHolder branches on holder class with instanceof, not on
            // view type, so each case's holder decides how its row is filled.
            case ChatFragment.DEFAULT: {
                View messageResView = LayoutInflater.from(parent.getContext()).inflate(R.layout.message_row, parent, false);
                return new MessageViewHolder(messageResView);
            }
            case ChatFragment.INCOMING_MESSAGE: {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_chat_incoming_message, parent, false);
                break;
            }
            case ChatFragment.OUTGOING_MESSAGE: {
                View outgoingMessageResView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_chat_outgoing_message, parent, false);
                return new OutgoingMessageViewHolder(outgoingMessageResView);
            }
            case ChatFragment.EVENT_MESSAGE: {
                View msgEventResView = LayoutInflater.from(parent.getContext()).inflate(R.layout.event_message_row, parent, false);
                return new EventMessageViewHolder(msgEventResView);
            }
            case ChatFragment.RATE_SCREEN: {
                View rateResView = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_rate_layout, parent, false);
                return new RateViewHolder(rateResView);
            }
            // Divider rows reuse EventMessageViewHolder, so their layout must also provide
            // row_text and a LinearLayout chat_bubble.
            case ChatFragment.MESSAGE_WITH_DIV: {
                View DividerResView = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_event_msg_div, parent, false);
                return new EventMessageViewHolder(DividerResView);
            }
            default:
                break;

        }

        // incoming messages and unknown types use the incoming message holder
        return new IncomingMessageViewHolder(view);
    }

    /**
     * Passes the message on to the view model, which holds the list this adapter reads.
     */
    void addNewMessage(ChatMessage chatMessage) {
        mViewModel.addNewMessage(chatMessage);
    }

    @Override
    public int getItemViewType(int position) {
        // The type is the message's own type; if reading the element throws, the view model's
        // getLatItemType answer for the position is used so RecyclerView still gets a type.
        try {
            return mViewModel.getElementByIndex(position).getType();
        } catch (Exception e) {
            return mViewModel.getLatItemType(position);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        // Any exception during binding is caught and logged under the native chat tag, and the
        // holder is left as it was, so a recycled row can keep its previous content.
        try {

            // Get position's data item
            ChatMessage chatMessage = mViewModel.getElementByIndex(position);

            // set transcript alpha
            if (chatMessage.isFromTranscript() && mPresenter.shouldChangeTranscriptAlpha())
                holder.itemView.setAlpha(HALF_TRANSPARENT);
            else if (holder.itemView.getAlpha() == HALF_TRANSPARENT)
                holder.itemView.setAlpha(FULL_OPACITY);

            if (holder instanceof IncomingMessageViewHolder) {
                IncomingMessageViewHolder incomingMessageViewHolder = (IncomingMessageViewHolder) holder;
                activity.runOnUiThread(() -> {
                    // Incoming text passes through CharByCharPresenter.filterSpecialChars;
                    // outgoing and event text is set without it.
                    incomingMessageViewHolder.meesageText.setText(CharByCharPresenter.filterSpecialChars(chatMessage.getMessage()));
                    Glide.with(KasambaApplication.getAppContext()).load(expertImage).centerCrop().into(incomingMessageViewHolder.advisor_image);

                    // The advisor image shows only on the first row of a run of incoming messages.
                    // For example, with incoming rows at 2, 3 and 4 after an outgoing row at 1, it
                    // is visible at 2 and invisible at 3 and 4. INVISIBLE keeps the image's space,
                    // so the bubbles stay aligned.
                    if (position == 0 || mViewModel.getElementByIndex(position - 1).getType() != ChatFragment.INCOMING_MESSAGE) {
                        incomingMessageViewHolder.advisor_image.setVisibility(View.VISIBLE);
                    } else {
                        incomingMessageViewHolder.advisor_image.setVisibility(View.INVISIBLE);
                    }
                });

                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) incomingMessageViewHolder.layout.getLayoutParams();

                // A row of the same type as the one above stacks with no gap, while the first row
                // of a run, or position 0, gets 16dp.
                if (position > 0 && chatMessage.getType() == mViewModel.getElementByIndex(position - 1).getType()) {
                    params.topMargin = Utility.dpToPx(0);
                } else {
                    params.topMargin = Utility.dpToPx(16);
                }

                incomingMessageViewHolder.layout.setLayoutParams(params);

                // Animates only at a position beyond any already animated, so rebinding an earlier
                // row after scrolling back plays no fade.
                if (position > lastPosition) {
                    incomingMessageViewHolder.itemView.startAnimation(createAnimation(100));
                    lastPosition = position;
                }
            } else if (holder instanceof MessageViewHolder) {
                // Default rows get filtered text only, with no margin or animation.
                MessageViewHolder messageViewHolder = (MessageViewHolder) holder;
                messageViewHolder.meesageText.setText(CharByCharPresenter.filterSpecialChars(chatMessage.getMessage()));
            } else if (holder instanceof OutgoingMessageViewHolder) {
                OutgoingMessageViewHolder outgoingMessageViewHolder = (OutgoingMessageViewHolder) holder;
                outgoingMessageViewHolder.meesageText.setText(chatMessage.getMessage());

                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) outgoingMessageViewHolder.layout.getLayoutParams();

                // Here same-type neighbours sit 3dp apart. For example, outgoing rows at 4 and 5
                // give row 5 a 3dp top margin, while the first row of a run gets 16dp.
                if (position > 0 && chatMessage.getType() == mViewModel.getElementByIndex(position - 1).getType()) {
                    params.topMargin = Utility.dpToPx(3);
                } else {
                    params.topMargin = Utility.dpToPx(16);
                }

                ((OutgoingMessageViewHolder) holder).layout.setLayoutParams(params);

                if (position > lastPosition) {
                    // Outgoing rows use the bottom_down animation resource instead of the fade
                    // built by createAnimation.
                    Animation animation = AnimationUtils.loadAnimation(KasambaApplication.getAppContext(), R.anim.bottom_down);
                    outgoingMessageViewHolder.itemView.startAnimation(animation);
                    lastPosition = position;

                }

            } else if (holder instanceof EventMessageViewHolder) {
                EventMessageViewHolder eventMessageViewHolder = (EventMessageViewHolder) holder;
                eventMessageViewHolder.meesageText.setText(chatMessage.getMessage());

                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) eventMessageViewHolder.layout.getLayoutParams();

                // Event rows use wider spacing: 18dp after a row of the same type, 26dp otherwise.
                if (position > 0 && chatMessage.getType() == mViewModel.getElementByIndex(position - 1).getType()) {
                    params.topMargin = Utility.dpToPx(18);
                } else {
                    params.topMargin = Utility.dpToPx(26);
                }
                if (position > lastPosition) {
                    eventMessageViewHolder.itemView.startAnimation(createAnimation(600));
                    lastPosition = position;
                }

            } else if (holder instanceof RateViewHolder) {
                RateViewHolder rateViewHolder = (RateViewHolder) holder;
                // The rating row animates over 1000ms and loads the expert image only on its first
                // bind past lastPosition; later rebinds of the row skip both steps.
                if (position > lastPosition) {

                    rateViewHolder.itemView.startAnimation(createAnimation(1000));
                    lastPosition = position;

                    // load the expert image
                    Glide.with(KasambaApplication.getAppContext()).load(expertImage).centerCrop().into(rateViewHolder.expertIconRate);
                }
            }
        } catch (Exception ex) {
            LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.ERROR, "adapterError. " + ex.getMessage(), false, LogglyManager.nativeChatTag);
        }

    }

    /**
     * Lowers the animation mark by one, so the next bind at the former highest position counts as
     * new and animates again. For example, lastPosition 7 becomes 6, and a bind at 7 then fades
     * in.
     */
    void decreasePosition() {
        lastPosition--;
    }


    @Override
    public int getItemCount() {
        // Counts every message in the view model list; positions given to the other callbacks
        // index this same list.
        return mViewModel.getAllChatMessages().size();
    }

    /**
     * Returns a fade from fully transparent to opaque on a decelerating curve that lasts duration
     * milliseconds; callers use 100 for incoming rows, 600 for events and 1000 for the rating row.
     */
    private Animation createAnimation(int duration) {
        final DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();

        Animation animation = new AlphaAnimation(0.0f, 1.0f);
        animation.setInterpolator(decelerateInterpolator);
        animation.setDuration(duration);

        AnimationSet set = new AnimationSet(false);
        set.addAnimation(animation);

        return animation;
    }

    static class MessageViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.row_text)
        TextView meesageText;

        MessageViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The constructor makes the text selectable so it can be highlighted and copied.
     */
    static class OutgoingMessageViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.row_text)
        TextView meesageText;
        @BindView(R.id.chat_bubble)
        ConstraintLayout layout;

        OutgoingMessageViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            meesageText.setTextIsSelectable(true);
        }
    }

    /**
     * Holder for incoming rows and for any unrecognised view type.
     */
    static class IncomingMessageViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.row_text)
        TextView meesageText;
        @BindView(R.id.advisor_image)
        ImageView advisor_image;
        @BindView(R.id.chat_bubble)
        ConstraintLayout layout;

        IncomingMessageViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            meesageText.setTextIsSelectable(true);

        }
    }

    /**
     * Holder shared by event rows and divider rows; here the bubble is a LinearLayout, unlike the
     * other holders.
     */
    static class EventMessageViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.row_text)
        TextView meesageText;
        @BindView(R.id.chat_bubble)
        LinearLayout layout;

        EventMessageViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
            meesageText.setTextIsSelectable(true);
        }
    }

    /**
     * This class is not static because its listeners use the adapter's activity, presenter and
     * tracking manager. The form moves through three stages: stars only, then description, review
     * box and send button after a rating, then a read-only summary with a close button after
     * sending.
     */
    class RateViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.expert_icon_rate)
        ImageView expertIconRate;
        @BindView(R.id.rating_bar)
        RatingBar ratingBar;
        @BindView(R.id.rating_description)
        TextView ratingDesc;
        @BindView(R.id.review_et)
        EditText ratingReview;
        @BindView(R.id.send_feedback_btn)
        TextView sendFeedBackBtn;
        @BindView(R.id.rate_later_btn)
        TextView rateLaterBtn;
        @BindView(R.id.rate_session_str)
        TextView rateSessionStr;
        @BindView(R.id.review_transcript)
        TextView reviewTranscript;
        @BindView(R.id.reviewing_your_review)
        TextView reviewingReview;
        @BindView(R.id.close_btn)
        TextView closeBtn;
        @BindView(R.id.chat_rate_layout_main)
        ConstraintLayout mainlayout;
        @BindView(R.id.scroll_form)
        ScrollView mScroll;
        @BindView(R.id.scroll_constraint)
        ConstraintLayout mainlayoutSCroll;


        RateViewHolder(View v) {
            super(v);
            // Binding must come before the listener setup below, because each listener uses a
            // bound field.
            ButterKnife.bind(this, itemView);

            // Disable button
            sendFeedBackBtn.setAlpha(0.3f);
            // Sending stays disabled until the review box has text.
            sendFeedBackBtn.setEnabled(false);

            ratingReview.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Empty text, including text deleted back to nothing, disables the button
                    // again at 0.3 alpha; any non-empty text enables it at full alpha.
                    if (editable.length() == 0) {
                        sendFeedBackBtn.setAlpha(0.3f);
                        sendFeedBackBtn.setEnabled(false);
                    } else {
                        sendFeedBackBtn.setAlpha(1);
                        sendFeedBackBtn.setEnabled(true);
                    }
                }
            });

            // After each layout pass, this compares the root height with the bottom of the visible
            // frame. For example, with a 2000px root and r.bottom at 1200, the difference of 800
            // exceeds 300, so the margin becomes 0; with r.bottom at 1900 the difference is 100
            // and the margin is 38dp.
            ViewTreeObserver.OnGlobalLayoutListener keyboardListener = () -> {
                Rect r = new Rect();
                //r will be populated with the coordinates of your view that area still visible.
                mainlayout.getWindowVisibleDisplayFrame(r);

                int heightDiff = mainlayout.getRootView().getHeight() - r.bottom;

                // top margin of the layout depends on whether the keyboard is shown; the same margin set again would
                // lay the row out again, and so run this again, on every frame
                if (heightDiff > (0.15 * mainlayout.getRootView().getHeight())) { // if more than 15% of the screen, it's probably a keyboard...
                    RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) mainlayout.getLayoutParams();
                    if (params.topMargin != Utility.dpToPx(0)) {
                        params.topMargin = Utility.dpToPx(0);
                        mainlayout.setLayoutParams(params);
                    }
                } else {
                    RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) mainlayout.getLayoutParams();
                    if (params.topMargin != Utility.dpToPx(38)) {
                        params.topMargin = Utility.dpToPx(38);
                        mainlayout.setLayoutParams(params);
                    }
                }

            };
            // The listener is added on attach and removed on detach, so at most one copy is
            // registered with the window's observer while the row is shown.
            mainlayout.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View view) {
                    mainlayout.getViewTreeObserver().addOnGlobalLayoutListener(keyboardListener);
                }

                @Override
                public void onViewDetachedFromWindow(View view) {
                    mainlayout.getViewTreeObserver().removeOnGlobalLayoutListener(keyboardListener);
                }
            });

            // While a finger is down on the review box, its ancestors are told not to intercept,
            // so a drag scrolls the box's text rather than an enclosing scroller; ACTION_UP hands
            // interception back. Returning false lets the EditText still handle the touch.
            ratingReview.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                    if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                        view.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                    return false;
                }
            });

            // Choosing a rating reveals the rest of the form and switches the window to resize
            // mode, so the keyboard shrinks the window instead of covering the review box.
            ratingBar.setOnRatingChangeListener((ratingBarView, oldCount, newCount) -> {
                activity.getWindow().setSoftInputMode(
                        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

                ratingDesc.setVisibility(View.VISIBLE);
                ratingDesc.setText(setRatingText(newCount));
                ratingReview.setVisibility(View.VISIBLE);
                sendFeedBackBtn.setVisibility(View.VISIBLE);

                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) rateLaterBtn.getLayoutParams();

                params.bottomMargin = Utility.dpToPx(29);

                rateLaterBtn.setLayoutParams(params);
            });


            // Rate later only calls the presenter's onExitScreen; no rating is reported.
            rateLaterBtn.setOnClickListener(view -> mPresenter.onExitScreen());

            // Sending turns the form into a read-only summary: star input is locked, the entry
            // controls are hidden, and the review appears in quotes above a close button.
            sendFeedBackBtn.setOnClickListener(view -> {

                activity.getWindow().setSoftInputMode(
                        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

                ratingBar.setClickRating(false);
                ratingBar.setTouchRating(false);
                rateLaterBtn.setVisibility(View.GONE);
                ratingReview.setVisibility(View.GONE);
                rateSessionStr.setVisibility(View.GONE);
                sendFeedBackBtn.setVisibility(View.GONE);
                expertIconRate.setVisibility(View.GONE);

                // ratingReview is only hidden, not cleared, so its text can still be read here and
                // in the presenter call below.
                reviewTranscript.setText("“" + ratingReview.getText() + "“");
                reviewTranscript.setVisibility(View.VISIBLE);
                reviewingReview.setVisibility(View.VISIBLE);
                closeBtn.setVisibility(View.VISIBLE);

                // Smaller star drawables and a spacing of 6 restyle the locked bar for the
                // summary.
                ratingBar.setFillDrawable(ratingBar.getContext().getResources().getDrawable(R.drawable.star_small));
                ratingBar.setEmptyDrawable(ratingBar.getContext().getResources().getDrawable(R.drawable.small_empty_star));
                ratingBar.setSpace(6);


                // clone copies the current constraints of mainlayoutSCroll, so only the anchors of
                // the description and the rating bar change: the description sits 11dp below the
                // container top, and the bar sits 11dp below the description and 11dp above the
                // quoted review.
                ConstraintSet set = new ConstraintSet();

                set.clone(mainlayoutSCroll);
                set.clear(R.id.rating_description, ConstraintSet.TOP);
                set.clear(R.id.rating_description, ConstraintSet.BOTTOM);
                set.clear(R.id.rating_bar, ConstraintSet.TOP);
                set.clear(R.id.rating_bar, ConstraintSet.BOTTOM);

                set.connect(R.id.rating_description, ConstraintSet.TOP, R.id.scroll_constraint, ConstraintSet.TOP, Utility.dpToPx(11));
                set.connect(R.id.rating_bar, ConstraintSet.BOTTOM, R.id.review_transcript, ConstraintSet.TOP, Utility.dpToPx(11));

                set.connect(R.id.rating_bar, ConstraintSet.TOP, R.id.rating_description, ConstraintSet.BOTTOM, Utility.dpToPx(11));
                mScroll.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
                set.applyTo(mainlayoutSCroll);

                // The same star count goes to tracking and to the presenter, and the presenter
                // also receives the review text.
                trackingEventsManager.sessionRated(ratingBar.getCount());

                mPresenter.onRateExpert(ratingBar.getCount(), String.valueOf(ratingReview.getText()));

                // The close button gets its handler only after feedback is sent, which is also
                // when it becomes visible.
                closeBtn.setOnClickListener(closeView -> mPresenter.onExitScreen());
            });
        }

        /**
         * Maps a star count from 1 to 5 to its label, for example 3 gives Average; any other
         * count, such as 0, gives an empty string.
         */
        private String setRatingText(int rating) {
            switch (rating) {
                case 1:
                    return "Very poor";
                case 2:
                    return "Below expectations";
                case 3:
                    return "Average";
                case 4:
                    return "Good";
                case 5:
                    return "Outstanding";
            }
            return "";
        }
    }
}
