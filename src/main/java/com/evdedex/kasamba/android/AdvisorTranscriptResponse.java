package com.evdedex.kasamba.android;

import org.json.JSONArray;

/**
 * One session's transcript lines with the session date, from the server or the local cache.
 */
public class AdvisorTranscriptResponse {
    public JSONArray Transcripts;
    public long sessionDate;
    public int Status;
    public Object Errors;

    public AdvisorTranscriptResponse(JSONArray transcripts, long sessionDate, int status, Object errors) {
        Transcripts = transcripts;
        this.sessionDate = sessionDate;
        Status = status;
        Errors = errors;
    }
}
