package com.evdedex.kasamba.android.types;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One transcript line. The values live in the JSON content too, so the object can be put in a
 * JSONArray, stored as text and read back.
 */
public class TranscriptChat extends JSONObject {

	public String text;
	public int speakerId;

	public TranscriptChat() {
	}

	public TranscriptChat(JSONObject source) throws JSONException {
		super(source.toString());
		text = optString("text", null);
		speakerId = optInt("speakerId");
	}

	public void setText(String text) throws JSONException {
		this.text = text;
		put("text", text);
	}

	public void setSpeakerId(int speakerId) throws JSONException {
		this.speakerId = speakerId;
		put("speakerId", speakerId);
	}
}
