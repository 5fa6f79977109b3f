/*
 * Shows the transcript of one chat session in a ListView. resetAdapter first reads a cached
 * transcript from the local table by session id. If there is none, it fetches from the network,
 * parses the JSON, caches successful responses and passes them on to updateTranscript. updateList
 * rebuilds the row list on the handler's thread. In native chat mode it splits each message into
 * one row per line. getView chooses outgoing or incoming layouts by comparing the speaker id with
 * the stored member id. Meanwhile the progress, list, empty and network-error views are shown or
 * hidden to match each outcome.
 */
package com.evdedex.kasamba.android.ui.adapters;

import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.evdedex.kasamba.android.AdvisorTranscriptResponse;
import com.evdedex.kasamba.android.R;
import com.evdedex.kasamba.android.application.KasambaApplication;
import com.evdedex.kasamba.android.database.DatabaseManager;
import com.evdedex.kasamba.android.database.TranscriptTable;
import com.evdedex.kasamba.android.managers.ConfigurationManager;
import com.evdedex.kasamba.android.managers.NetworkManager;
import com.evdedex.kasamba.android.managers.PrefsManager;
import com.evdedex.kasamba.android.types.TranscriptChat;
import com.evdedex.kasamba.android.ui.MainActivity;
import com.evdedex.kasamba.android.utils.Logger;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TranscriptChatAdapter extends BaseAdapter {
    LayoutInflater mInflater;
    View mProgress;
    MainActivity mActivity;
    /**
     * A Handler built with no argument posts to the looper of the thread that created the adapter,
     * so list and view changes run there.
     */
    Handler mHandler = new Handler();
    ArrayList<TranscriptChat> mTranscriptsChatList = new ArrayList<>();
    private TranscriptTable mTranscriptTable;
    private View mEmptyListLayout;
    private final View mNetworkErrorLayout;
    /**
     * Count of messages in the last response array, taken before any line splitting.
     */
    private int mReceivedTranscripts = 0;
    private ListView mTranscriptsChatListView;

    public TranscriptChatAdapter(LayoutInflater inflater, MainActivity activity, ListView transcriptsChatListView, View progress, View emptyListLayout, View networkErrorLayout) {
        mInflater = inflater;
        mActivity = activity;
        mTranscriptsChatListView = transcriptsChatListView;
        mEmptyListLayout = emptyListLayout;
        mNetworkErrorLayout = networkErrorLayout;
        mProgress = progress;
        mTranscriptTable = DatabaseManager.getInstance(activity).getTranscriptTable();
    }

    /**
     * Reads the nested transcript object for its date and message array and drops messages with
     * empty text. It reads status and errors from the top level. A missing key throws
     * JSONException.
     */
    public static AdvisorTranscriptResponse getJsonAadvisorFromResponse(String response) throws JSONException {
        JSONObject jsonObj = new JSONObject(response);
        JSONObject transcriptObj = jsonObj.getJSONObject("transcript");
        long sessionDate = transcriptObj.getLong("sessionDate");
        JSONArray transcript = transcriptObj.getJSONArray("transcrip");
        transcript = filterArrayFromEmptyMessages(transcript);
        int status = jsonObj.getInt("status");
        Object errors = jsonObj.get("errors");
        return new AdvisorTranscriptResponse(transcript, sessionDate, status, errors);
    }

    /**
     * Wraps each element in a TranscriptChat and keeps only those whose text is non-empty.
     * TextUtils.isEmpty treats both null and "" as empty.
     */
    public static JSONArray filterArrayFromEmptyMessages(JSONArray unFilteredTranscrip) throws JSONException {
        JSONArray filteredTranscript = new JSONArray();

        for (int i = 0; i < unFilteredTranscrip.length(); i++) {
            JSONObject transcriptJSON = unFilteredTranscrip.getJSONObject(i);
            TranscriptChat transcriptChat = new TranscriptChat(transcriptJSON);

            if (!TextUtils.isEmpty(transcriptChat.text)) {
                filteredTranscript.put(transcriptChat);
            }
        }
        return filteredTranscript;
    }

    /**
     * If the stored member id is not a number, id stays 0, so only speaker 0 then counts as the
     * user.
     */
    public static boolean isUserMsg(int speakerId) {
        int id = 0;
        try {
            id = Integer.parseInt(PrefsManager.getInstance(KasambaApplication.getAppContext()).getMemberId());
        } catch (NumberFormatException e) {
            Logger.e("TranscriptChatAdapter", e.getMessage());
        }
        return id == speakerId;
    }

    public void resetAdapter(int sessionId, NetworkManager.ServerCallback listener) {
        // A cached transcript avoids the network call entirely.
        AdvisorTranscriptResponse advisorTranscript = mTranscriptTable.getTranscriptBySessionId(sessionId);
        if (advisorTranscript != null) {
            updateTranscript(advisorTranscript, listener);
        } else {
            goToNetwork(sessionId, listener);
        }
    }

    private void goToNetwork(final int sessionId, final NetworkManager.ServerCallback listener) {
        mProgress.setVisibility(View.VISIBLE);

        NetworkManager.getInstance().getTranscriptBySessionId(sessionId, new NetworkManager.ServerCallback() {
            @Override
            public void onSuccess(final Object response) {
                AdvisorTranscriptResponse advisorTranscriptResponse = null;
                try {
                    advisorTranscriptResponse = getJsonAadvisorFromResponse((String) response);
                    int status = advisorTranscriptResponse.Status;
                    StatusTranscriptResponse statusEnum = StatusTranscriptResponse.Success;
                    // Any status other than Success (0) hides the progress and shows the
                    // network-error layout, without calling the listener.
                    if (status != statusEnum.getValue()) {
                        mHandler.post(() -> {
                            mProgress.setVisibility(View.GONE);
                            showEmptyDataState(true);
                        });
                        return;
                    }
                    // Only successful responses are cached, so a later resetAdapter for the same
                    // session reads from the table.
                    mTranscriptTable.addTranscript(advisorTranscriptResponse, sessionId);
                    updateTranscript(advisorTranscriptResponse, listener);
                } catch (final Throwable e) {
                    Logger.printStackTrace(e);
                    mHandler.post(() -> {
                        // A parse or cast failure reports a null throwable to the listener, unlike
                        // a network failure, which passes the error on.
                        listener.onFailure(null);
                        mProgress.setVisibility(View.GONE);
                        showEmptyDataState(true);
                    });
                }
            }

            @Override
            public void onFailure(Throwable e) {
                Logger.printStackTrace(e);
                mHandler.post(() -> {
                    listener.onFailure(e);
                    mProgress.setVisibility(View.GONE);
                    showEmptyDataState(true);
                });
            }
        });
    }

    private void updateTranscript(AdvisorTranscriptResponse response, final NetworkManager.ServerCallback listener) {
        JSONArray array = response.Transcripts;
        mReceivedTranscripts = array.length();
        // updateList posts its rebuild first. The handler runs posts in order, so the count
        // written below already reflects the rebuilt list.
        updateList(array, true);

        mHandler.post(() -> {
            if (mTranscriptsChatListView != null && mTranscriptsChatList != null) {
                mTranscriptsChatListView.setContentDescription("count=" + mTranscriptsChatList.size());
            }
        });

        mHandler.post(() -> {
            // The listener receives the session date, not the message list. The list view is made
            // visible only after that call.
            listener.onSuccess(response.sessionDate);
            mProgress.setVisibility(View.GONE);
            setCorrectResponseState();
        });
    }

    private void setCorrectResponseState() {
        mTranscriptsChatListView.setVisibility(View.VISIBLE);
        mEmptyListLayout.setVisibility(View.GONE);
        mNetworkErrorLayout.setVisibility(View.GONE);
    }

    /**
     * true shows the network-error layout and false the empty layout. Neither branch hides the
     * other layout.
     */
    final void showEmptyDataState(boolean isNetworkError) {
        mTranscriptsChatListView.setVisibility(View.GONE);
        if (isNetworkError) {
            mNetworkErrorLayout.setVisibility(View.VISIBLE);
        } else {
            mEmptyListLayout.setVisibility(View.VISIBLE);
        }
    }

    public void updateList(JSONArray transcripts, boolean isInitialLoad) {
        mHandler.post(() -> {
            // An initial load replaces the rows, and any other call appends to them. A null array
            // adds nothing.
            if (isInitialLoad) {
                mTranscriptsChatList.clear();
            }
            if (transcripts != null) {
                for (int i = 0; i < transcripts.length(); i++) {
                    try {
                        if (ConfigurationManager.getInstance().enableNativeChat()) {
                            //add each line of the transcript message as a transcriptChat entity
                            JSONObject messageJson = transcripts.getJSONObject(i);
                            //split the message by new-line and add each line as a transcriptChat
                            String[] messages = messageJson.getString("text").split("\n");
                            for (int j = 0; j < messages.length; j++) {
                                // Example: text "Hi\n\nBye" splits into "Hi", "" and "Bye". The
                                // empty piece is skipped, giving two rows with the same speaker
                                // id.
                                if (!messages[j].isEmpty()) {
                                    TranscriptChat transcriptChat = new TranscriptChat();
                                    transcriptChat.setSpeakerId(messageJson.getInt("speakerId"));
                                    transcriptChat.setText(messages[j]);
                                    mTranscriptsChatList.add(transcriptChat);
                                }
                            }
                        } else {
                            JSONObject messageJson = transcripts.getJSONObject(i);
                            TranscriptChat transcriptChat = new TranscriptChat(messageJson);
                            mTranscriptsChatList.add(transcriptChat);
                        }

                    } catch (Throwable t) {
                        // A bad message logs and posts the error state, but the loop continues
                        // with the next message, so later rows can still be added.
                        Logger.printStackTrace(t);
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                mProgress.setVisibility(View.GONE);
                                showEmptyDataState(true);
                            }
                        });

                    }
                }
                // Called once after the whole array is processed, not once per row.
                notifyDataSetChanged();
            }
        });
    }

    public ArrayList<TranscriptChat> getList() {
        return mTranscriptsChatList;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getCount() {
        return mTranscriptsChatList.size();
    }

    @Override
    public Object getItem(int position) {
        return mTranscriptsChatList.get(position);
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public int getItemViewType(int position) {
        TranscriptChat transcriptChat = (TranscriptChat) getItem(position);
        // Type 0 is the member's own message and 1 is any other speaker. This matches
        // getViewTypeCount, so ListView recycles the two layouts separately.
        return isUserMsg(transcriptChat.speakerId) ? 0 : 1;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // A layout is inflated only when no recycled view is given. The native chat flag picks the
        // layout family, and incoming rows hide the advisor image.
        if (view == null) {
            try {
                if (ConfigurationManager.getInstance().enableNativeChat()) {
                    TranscriptChat transcriptChat = (TranscriptChat) getItem(position);

                    if (isUserMsg(transcriptChat.speakerId)) {
                        view = mInflater.inflate(R.layout.row_chat_outgoing_message, parent, false);
                    } else {
                        view = mInflater.inflate(R.layout.row_chat_incoming_message, parent, false);
                        View v = view.findViewById(R.id.advisor_image);
                        v.setVisibility(View.GONE);
                    }
                } else {
                    TranscriptChat transcriptChat = (TranscriptChat) getItem(position);
                    boolean isMemberMsg = isUserMsg(transcriptChat.speakerId);

                    if (isMemberMsg) {
                        view = mInflater.inflate(R.layout.member_chat_line, parent, false);
                    } else {
                        view = mInflater.inflate(R.layout.expert_chat_line, parent, false);
                    }
                }
            } catch (Exception e) {
            }
        }
        TranscriptChat transcriptChat = (TranscriptChat) getItem(position);
        // Binding runs for both new and recycled views, so a reused row always gets the current
        // message text.
        bindView(view, transcriptChat);
        return view;
    }

    public void bindView(View rowView, TranscriptChat transcriptChat) {
        try {
            // The text view id depends on the same flag that chose the layout in getView, so the
            // two must stay in step.
            if (ConfigurationManager.getInstance().enableNativeChat()) {
                TextView titleText = rowView.findViewById(R.id.row_text);
                titleText.setText(transcriptChat.text);
            } else {
                TextView textTV = (TextView) rowView.findViewById(R.id.chat_line);
                textTV.setText(transcriptChat.text);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Maps the numeric status in a transcript response. The shown code compares only against
     * Success.
     */
    public enum StatusTranscriptResponse {
        Success(0),
        Failed(1),
        InvalidModel(2),
        NoTranscriptForThisSession(3),
        SessionNotByUser(4);

        private final int value;

        StatusTranscriptResponse(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
