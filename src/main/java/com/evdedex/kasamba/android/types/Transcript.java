package com.evdedex.kasamba.android.types;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One row of the member's transcripts list. The JSON content is kept, so toString() gives back the
 * object the transcript page is opened with.
 */
public class Transcript extends JSONObject {

	public int sessionId;
	public long sessionDate;
	public ExpertTranscript expert;

	public Transcript(JSONObject source) throws JSONException {
		super(source.toString());
		sessionId = getInt("sessionId");
		sessionDate = getLong("sessionDate");
		expert = new ExpertTranscript(getJSONObject("expert"));
	}

	/**
	 * The transcript's "expert" object, whose keys differ from an advisor's.
	 */
	public static class ExpertTranscript extends Advisor {

		public ExpertTranscript(JSONObject source) throws JSONException {
			super(source);
		}

		public int getId() {
			return optInt("expertId");
		}

		@Override
		public String getName() {
			return optString("expertName");
		}

		@Override
		public String getThumbnailImageUrl() {
			return optString("smallImageUrl");
		}
	}
}
