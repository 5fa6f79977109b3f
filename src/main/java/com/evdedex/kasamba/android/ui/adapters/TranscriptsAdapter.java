/*
 * Shows a member's session transcripts in a ListView and loads them page by page from
 * NetworkManager. resetAdapter fetches the first page and reads its status to choose between the
 * list, the empty view and the network-error view. Only after a successful first page does it
 * install a scroll listener, which calls getDataChunk to append further pages until a short page
 * arrives. Failed chunk fetches start a Timer that retries up to five times. The shared fields
 * mPageNum, mAlreadyInFatch, mLastFatched and scrollRetryCount tie these steps together, and every
 * change to views or to mTranscripts is posted through mHandler. Clicking a row opens the
 * transcript page with the transcript text and the avatar as PNG bytes.
 */
package com.evdedex.kasamba.android.ui.adapters;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.evdedex.kasamba.android.R;
import com.evdedex.kasamba.android.ResponseTranscripts;
import com.evdedex.kasamba.android.managers.EventTrackingManager;
import com.evdedex.kasamba.android.managers.NetworkManager;
import com.evdedex.kasamba.android.types.Transcript;
import com.evdedex.kasamba.android.ui.MainActivity;
import com.evdedex.kasamba.android.utils.DateConvertor;
import com.evdedex.kasamba.android.utils.Logger;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TranscriptsAdapter extends BaseAdapter {
	/**
	 * A first page with fewer rows than this marks the whole list as fetched.
	 */
	public static int FIRST_BALK = 40;
	/**
	 * Page size sent with every request, and the short-page threshold for later chunks.
	 */
	public static int BALK_STEP =  40;
	/**
	 * Distance from the end that starts a fetch: with 60 rows loaded, a fetch starts once
	 * firstVisible + visibleCount exceeds 40.
	 */
	public static int TRIGER_COUNT = 20;
	/**
	 * A no-argument Handler posts to the looper of the thread that builds the adapter; all view
	 * updates and list changes run there.
	 */
	Handler mHandler = new Handler();

	/**
	 * Changed only inside runnables posted on mHandler, so getCount and getItem on that thread see
	 * whole batches.
	 */
	ArrayList<Transcript> mTranscripts = new ArrayList<Transcript>();
	
	/**
	 * Page index sent to the server; each successful response advances it by one.
	 */
	int mPageNum;
	/**
	 * Stops a second chunk fetch from starting while one is in flight.
	 */
	private boolean mAlreadyInFatch = false;
	private int mReceivedTranscripts=0;
	/**
	 * Once true, onScroll never fetches again until resetAdapter clears it.
	 */
	private boolean mLastFatched = false;
	/**
	 * Number of retries made by the current retry timer. It is reset by any success and when the
	 * timer gives up.
	 */
	private int scrollRetryCount = 0;
	/**
	 * At most one retry timer exists at a time; null when none is scheduled.
	 */
	private Timer mRetryTimer;


	LayoutInflater mInflater;
	MainActivity mActivity;

	private View mProgress;

	private View mEmptyList;

	private final View mNetworkError;

	private ListView mTranscriptsList;

	/**
	 * Only stores references. Nothing loads until resetAdapter is called.
	 */
	public TranscriptsAdapter(
			LayoutInflater inflater,
			MainActivity activity,
			ListView transcriptsList,
			View progress,
			View emptyList,
			View networkError
			) {
		this.mInflater = inflater;
		this.mActivity = activity;
		this.mTranscriptsList = transcriptsList;
		this.mEmptyList = emptyList;
		this.mNetworkError = networkError;
		this.mProgress = progress;
	}

	/**
	 * Removing the scroll listener first keeps getDataChunk from running before the new first page
	 * has replaced the old rows.
	 */
	public void resetAdapter(int pageNum){
		mReceivedTranscripts=0;
		mPageNum = pageNum;
		mLastFatched = false;
		mTranscriptsList.setOnScrollListener(null);
		final NetworkManager.ServerCallback cb = new NetworkManager.ServerCallback(){

			@Override
			public void onSuccess(Object result){			try{
				// Advanced as soon as any response arrives, before its status is checked.
				mPageNum++;
				scrollRetryCount = 0;

				ResponseTranscripts responseTranscripts = getJsonArrayFromResponse((String) result);
				int status = responseTranscripts.Status;

				// Status 3 shows the empty view rather than the network-error view.
				if(StatusTranscriptsResponse.MemberDoesNotHaveTranscripts.getValue() == status){
					mHandler.post(() -> {
                        mProgress.setVisibility(View.GONE);
                        showEmptyDataState(false);
                    });
					return;
				}
				else if(StatusTranscriptsResponse.Success.getValue() != status){
					mHandler.post(() -> {
                        mProgress.setVisibility(View.GONE);
                        showEmptyDataState(true);
                    });
					return;
				}
				else{
					JSONArray data = responseTranscripts.Transcripts;
					mReceivedTranscripts = data.length();
					// For example, 25 rows is fewer than 40, so the list is complete and scrolling
					// will not fetch again.
					if(mReceivedTranscripts < FIRST_BALK) mLastFatched = true;
					// updateList posts its clear-and-fill first, and Handler runs posts in order.
					// The runnables below therefore see the new rows.
					updateList(data, true);

					mHandler.post(() -> {
						if (mTranscriptsList != null && mTranscripts != null) {
							mTranscriptsList.setContentDescription("count="+mTranscripts.size());
						}
					});

					mHandler.post(() -> {
                        mProgress.setVisibility(View.GONE);
                        // The scroll listener is installed only after a successful first page.
                        setTranscriptsListScroll();
                        // A Success status with zero rows still shows the empty view.
                        if (mReceivedTranscripts == 0) showEmptyDataState(false);
                        else{
                            setCorrectResponseState();
                        }
                    });
				}
			}catch(Throwable e){
				Logger.printStackTrace(e);
				mHandler.post(() -> {
                    mProgress.setVisibility(View.GONE);
                    showEmptyDataState(true);
                });
			}

			}

			@Override
			public void onFailure(Throwable e) {
				Logger.printStackTrace(e);
				mHandler.post(() -> {
                    mProgress.setVisibility(View.GONE);
                    showEmptyDataState(true);
                });

			}

		};

		NetworkManager.getInstance().getSessionTranscripts(mPageNum, BALK_STEP, cb);
	}
	/**
	 * Shows the list and hides both placeholder views.
	 */
	private void setCorrectResponseState() {
		mTranscriptsList.setVisibility(View.VISIBLE);
		mEmptyList.setVisibility(View.GONE);
		mNetworkError.setVisibility(View.GONE);
	}

    /**
     * "transcripts" is optional and comes back null if it is absent. "conversationCount", "status"
     * and "errors" are required, and a missing one throws JSONException.
     */
    private ResponseTranscripts getJsonArrayFromResponse(String responseStr) throws JSONException {
        JSONObject jo = new JSONObject(responseStr);
        JSONArray data = jo.optJSONArray("transcripts");
        int conversationCount = jo.getInt("conversationCount");
        int status = jo.getInt("status");
        Object errors = jo.get("errors");
        return new ResponseTranscripts(data,conversationCount,status,errors);
    }


    /**
     * Hides all three views, then shows exactly one of them. The empty case also reports a
     * tracking event.
     */
    private void showEmptyDataState(final boolean showNetworkError) {
		mTranscriptsList.setVisibility(View.GONE);
		mEmptyList.setVisibility(View.GONE);
		mNetworkError.setVisibility(View.GONE);

		if (showNetworkError)
		{
			mNetworkError.setVisibility(View.VISIBLE);
		}
		else
		{
			mEmptyList.setVisibility(View.VISIBLE);

			EventTrackingManager.getInstance().onEmpyTranscriptsPage();
		}
	}

	/**
	 * Runs on mHandler. With reset set, the old rows are cleared before appending. A row that
	 * fails to parse is skipped and the error view is shown, while the other rows are still added.
	 */
	public void updateList(final JSONArray data,final boolean reset)
	{
		mHandler.post(() -> {
            if (reset) {mTranscripts.clear();}
            if(data!=null){
                for (int i=0; i < data.length(); i++)
                {
                    try {
                        JSONObject jsonObject = data.getJSONObject(i);
                        Transcript transcript = new Transcript(jsonObject);
                        mTranscripts.add(transcript);
                    } catch (Throwable e) {
                        Logger.printStackTrace(e);
                        mHandler.post(() -> {
                            mProgress.setVisibility(View.GONE);
                            showEmptyDataState(true);
                        });
                    }
                }

                // One notification covers the whole batch.
                notifyDataSetChanged();

            }

        });
	}

	/**
	 * The drawing cache is enabled on the avatar so that a click can read its rendered bitmap. The
	 * click listener reads the Holder at click time, so a recycled row opens whatever transcript
	 * was bound to it last.
	 */
	public  View newView() {
        Holder holder = new Holder();
        View view = mInflater.inflate(R.layout.transcript_line, null);
        holder.viewHolder.avatarImage = (ImageView) view.findViewById(R.id.transcript_avatar);
        holder.viewHolder.avatarImage.setDrawingCacheEnabled(true);
        holder.viewHolder.avatarName = (TextView) view.findViewById(R.id.avatar_name);
        holder.viewHolder.sessionDateTime = (TextView) view.findViewById(R.id.session_date_time);
        view.setTag(holder);

		view.setOnClickListener(v -> {
            navigateToAdvisorTranscriptPage(holder);
        });

        return view;
    }

	/**
	 * Returns the backing list itself, which onScroll uses for its size.
	 */
	public ArrayList<Transcript> getList() {
		return this.mTranscripts;
	}

	@Override
	public int getCount() {
		return this.mTranscripts.size();
	}

	@Override
	public Object getItem(int position) {
		return this.mTranscripts.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0. hasStableIds returns false, so the list does not rely on these
		// ids.
		return 0;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public View getView(int position, View convertView, final ViewGroup parent) {
		// A convertView is reused only if its id matches R.id.transcript_line_layout; otherwise a
		// fresh row is built.
		if (convertView == null || convertView.getId() != R.id.transcript_line_layout) {
			convertView = newView();
		}

		Transcript transcript = (Transcript) getItem(position);

		bindView(convertView, transcript, position);

		return convertView;
	}

	/*
	 * Binds a transcript to a transcript line view.
	 */
	public void bindView(View view, final Transcript transcript, int position) {
		// Position and transcript are stored in the Holder for the click listener and the tracking
		// event.
		Holder holder = (Holder) view.getTag();
		holder.transcript = transcript;
		holder.position = position;

		Transcript.ExpertTranscript expert = transcript.expert;

		//Set the advisor name
		holder.viewHolder.avatarName.setText(expert.getName());

		String imageUrl = expert.getThumbnailImageUrl();
		// Glide shows default_user until the circle-cropped thumbnail loads.
		Glide.with(view.getContext())
				.load(imageUrl)
				.circleCrop()
				.placeholder(R.drawable.default_user).into(holder.viewHolder.avatarImage);

		String sessionDate = DateConvertor.getStringDateFormatedTranscripts(transcript.sessionDate);
		holder.viewHolder.sessionDateTime.setText(sessionDate);

	}

    private void navigateToAdvisorTranscriptPage(Holder holder) {
        final Transcript transcript = holder.transcript;
        // Reports the advisor name and the row position of the clicked transcript.
        EventTrackingManager.getInstance().onTranscriptClick("SessionPage", holder.transcript.expert.getName(), holder.position);
        Bundle data = new Bundle();
        data.putString("transcript", transcript.toString());
        // Reads the bitmap the ImageView last drew. If it is null, no "advisor_img" entry is added
        // to the bundle.
        Bitmap expertImageBitmap = holder.viewHolder.avatarImage.getDrawingCache();

        if(expertImageBitmap != null){
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            // PNG is lossless, so the quality value of 100 has no effect.
            expertImageBitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
            byte[] bitmapdata = bos.toByteArray();
            if(bitmapdata != null){
                holder.expertImage = bitmapdata;
            }
            data.putByteArray("advisor_img", holder.expertImage);
        }

        mActivity.returnToOrAddFragment("TranscriptPage", false, data, false, true, false, false, true);
    }

	/**
	 * Numeric values of the response's "status" field. resetAdapter checks only Success and
	 * MemberDoesNotHaveTranscripts, and getDataChunk checks none.
	 */
	public enum StatusTranscriptsResponse{
		Success (0),
		Failed (1),
		InvalidModel (2),
		MemberDoesNotHaveTranscripts (3),
		NoTranscriptsAvailableInThePage (4);
		private final int value;

		private StatusTranscriptsResponse(int value) {
			this.value = value;
		}

		public int getValue() {
			return value;
		}
	}

	/**
	 * Per-row state kept in the view's tag. expertImage holds the last PNG bytes sent on click.
	 */
	private class Holder {
		int position;
		Transcript transcript;
		ViewHolder viewHolder = new ViewHolder();
		byte[] expertImage;
	}

	private class ViewHolder {
        public TextView sessionDateTime;
        public TextView avatarName;
        public ImageView avatarImage;
    }

    private void setTranscriptsListScroll() {
		// Replaces any earlier listener on the list.
		mTranscriptsList.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {

			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
								int totalItemCount) {

				// For example, with 40 rows, firstVisible 15 and visible 6 gives 21, which is
				// above 40 − 20, so a fetch starts.
				if((firstVisibleItem+visibleItemCount > getList().size()-TRIGER_COUNT) &&
						!mLastFatched && !mAlreadyInFatch ) {
					// Set before the request so that repeated onScroll calls during the request do
					// nothing.
					mAlreadyInFatch = true;
					getDataChunk();
				}
			}

		});
	}
	/**
	 * Requests page mPageNum. Success appends the rows and cancels any retry timer; failure starts
	 * the retry timer.
	 */
	private void getDataChunk(){
		NetworkManager.getInstance().getSessionTranscripts(mPageNum, BALK_STEP, new NetworkManager.ServerCallback(){

			@Override
			public void onSuccess(Object result) {
				if(mActivity == null){
					return;
				}
				if (mRetryTimer != null) {
					mRetryTimer.cancel();
					mRetryTimer = null;
				}
				scrollRetryCount = 0;

				// The 100 ms delay lets the updateList runnable posted below run first, so
				// onScroll sees the new size once the flag clears.
				mHandler.postDelayed(() -> {
                    mAlreadyInFatch = false;
                    setCorrectResponseState();
                }, 100);

				try {
					// A response with no "transcripts" is treated as an empty page, which marks
					// the list as complete.
					JSONArray data = getJsonArrayFromResponse(result.toString()).Transcripts;
					if (data == null) data = new JSONArray();
					mReceivedTranscripts+=data.length();
					// For example, 40 rows means more may follow, while 12 rows ends fetching.
					if(data.length() < BALK_STEP) mLastFatched = true;
					// On JSONException the page number and mLastFatched are left unchanged, so the
					// next scroll asks for the same page again.
					mPageNum++;
					updateList(data, false);

				} catch (JSONException e) {
					Logger.printStackTrace(e);
				}

				mHandler.post(() -> {
					if (mTranscriptsList != null && mTranscripts != null) {
						mTranscriptsList.setContentDescription("count="+mTranscripts.size());
					}
				});
			}

			@Override
			public void onFailure(Throwable  e) {
			    // Cleared so that scrolling can also trigger a new attempt while the timer is
			    // pending.
			    mAlreadyInFatch = false;
				// One timer retries while pages fail; a page that arrives stops it
				if (mRetryTimer != null) return;
				final Timer timer = mRetryTimer = new Timer();
				Log.e("SCROLL_NETWORK", "schedule to retry get data chunk");
				// The Timer runs its task on its own thread, so the fetch itself is posted back to
				// mHandler.
				timer.scheduleAtFixedRate(new TimerTask() {
					@Override
					public void run() {
						// Ticks come at 5, 10, 15, 20 and 25 s and retry while the count is 0–4.
						// The sixth tick, at 30 s, stops the timer.
						if(scrollRetryCount++ < 5){
							mHandler.post(() -> {
								// The tick is skipped if another fetch is already in flight.
								if (mAlreadyInFatch) return;
								mAlreadyInFatch = true;
								Log.e("SCROLL_NETWORK", "called to retry get data chunk");
								getDataChunk();
							});
						}
						else{
							timer.cancel();
							// Clears the field only if it still refers to this timer.
							if (mRetryTimer == timer) mRetryTimer = null;
							scrollRetryCount = 0;
						}
					}
				}, 5000, 5000);
			}
		});
	}
}
