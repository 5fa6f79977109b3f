/*
 * Lists past sessions in a RecyclerView, one row_session row per entry. Binding picks an icon and
 * a localized type label from the session type, and shows the date, the expert name, the price and
 * an avatar that Glide loads from an expert-specific URL. It also sets a discount or cancelled
 * badge. Tapping a row opens the SessionDetailsPage fragment through MainActivity, with the
 * SessionDetails passed in a bundle.
 */
package com.evdedex.kasamba.android.ui.adapters;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.evdedex.kasamba.android.R;
import com.evdedex.kasamba.android.application.KasambaApplication;
import com.evdedex.kasamba.android.managers.ConfigurationManager;
import com.evdedex.kasamba.android.managers.LingualManager;
import com.evdedex.kasamba.android.types.SessionDetails;
import com.evdedex.kasamba.android.ui.MainActivity;

import java.util.ArrayList;

public class SessionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The caller's list itself is kept, not a copy, so the item count and binding follow whatever
     * that list holds; the adapter must be notified when it changes.
     */
    private  ArrayList<SessionDetails>sessions;
    /**
     * Scratch label set by the switch during each bind and read right after it for the title.
     */
    String sessionType;
    MainActivity mActivity;
    public SessionsAdapter(MainActivity mainActivity, ArrayList<SessionDetails> sessionDetails){
        sessions = sessionDetails;
        mActivity = mainActivity;
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_session,viewGroup,false);
        return new SessionsViewHolder(view);
    }
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // onCreateViewHolder creates only this holder type, so the check always passes here.
        if (viewHolder instanceof SessionsViewHolder) {
        SessionsViewHolder sessionsViewHolder = (SessionsViewHolder) viewHolder;
            final SessionDetails sessionDetails = sessions.get(i);
            // Type codes, going by the label keys: 0 chat, 1 voice call, 2 email reading. Any
            // other value sets neither the icon nor the label.
            switch (sessionDetails.getSessionType()){
                case 0:
                    sessionsViewHolder.icon.setImageResource(R.drawable.asset_chat_icon);
                    sessionType = LingualManager.getInstance(KasambaApplication.getAppContext()).getString("AccountActivityChatSessionMessage");
                    break;
                case 2:
                    sessionsViewHolder.icon.setImageResource(R.drawable.email_reading_icon);
                    sessionType = LingualManager.getInstance(KasambaApplication.getAppContext()).getString("AccountActivityEmailReadingSessionMessage");
                    break;
                case 1:
                    sessionsViewHolder.icon.setImageResource(R.drawable.call_icon_copy);
                    sessionType = LingualManager.getInstance(KasambaApplication.getAppContext()).getString("AccountActivityVoiceSessionMessage");
                    break;
            }

            sessionsViewHolder.date.setText(sessionDetails.getEventTime());
            // The title takes two lines: the type label, then the expert name.
            sessionsViewHolder.sessionTitle.setText(sessionType+"\n"+sessionDetails.getExpertName());

            // Loading with the application context ties the request to the application rather than
            // this activity; centerCrop fills the avatar view.
            Glide.with(KasambaApplication.getAppContext())
                    .asBitmap()
                    .load(ConfigurationManager.getInstance().getAccountActivityImageUrlpath(String.valueOf(sessionDetails.getExpertId())))
                    .centerCrop()
                    .into(sessionsViewHolder.avatar);

            // Price is made visible on every bind because a recycled holder may have hidden it for
            // a cancelled session.
            sessionsViewHolder.price.setVisibility(View.VISIBLE);
            sessionsViewHolder.price.setText(sessionDetails.getCurrencySymbol() + sessionDetails.getTotalFee());

            // Discount is handled first and cancellation second, so a cancelled session with a
            // discount shows only the cancelled badge, with the price hidden.
            if(sessionDetails.getDiscount() > 0){
                sessionsViewHolder.specialLabel.setVisibility(View.VISIBLE);
                sessionsViewHolder.specialLabel.setText(LingualManager.getInstance(null).getString("session_discount"));
                sessionsViewHolder.specialLabel.setBackgroundResource(R.drawable.session_details_discount);
            }

            if (sessionDetails.isCancelled()) {
                sessionsViewHolder.specialLabel.setVisibility(View.VISIBLE);
                sessionsViewHolder.specialLabel.setBackgroundResource(R.drawable.session_details_cancel);
                sessionsViewHolder.specialLabel.setText(LingualManager.getInstance(null).getString("session_cancelled"));
                sessionsViewHolder.price.setVisibility(View.GONE);
            }

            // With no discount and no cancellation, the badge becomes invisible rather than gone,
            // which keeps its space in the row and clears any badge left by a recycled row.
            if(!sessionDetails.isCancelled() && sessionDetails.getDiscount() == 0.0){
                sessionsViewHolder.specialLabel.setVisibility(View.INVISIBLE);
            }

            // sessionDetails is captured on each bind, so a row's click opens the session it
            // currently shows.
            sessionsViewHolder.mLayout.setOnClickListener((view)->{
                Bundle bundle = new Bundle();
                bundle.putSerializable("SessionDetailsBundle" , sessionDetails);
                mActivity.returnToOrAddFragment("SessionDetailsPage",
                        false,
                        bundle,
                        false,
                        true,
                        false,
                        true,
                        true);
            });
        }
    }

    @Override
    public int getItemCount() {
        return sessions.size();
    }

    /**
     * ButterKnife fills these fields in the constructor, so every annotated id must exist in
     * row_session.
     */
    public class SessionsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.session_icon)
                                    ImageView icon;
        @BindView(R.id.session_date_time)
                                    TextView date;
        @BindView(R.id.session_advisor_name_or_call_number)
                                    TextView sessionTitle;
        @BindView(R.id.session_price)
                                    TextView price;
        @BindView(R.id.special_label)
                                    TextView specialLabel;
        @BindView(R.id.session_expert_avatar)
                                    ImageView avatar;
        @BindView(R.id.row_session_layout)
                                    ConstraintLayout mLayout;

        public SessionsViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
