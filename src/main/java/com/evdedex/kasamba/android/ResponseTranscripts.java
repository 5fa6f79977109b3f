/*
 * Holds the fields of a transcripts-list reply; the constructor stores its arguments unchanged, so
 * Transcripts keeps the same JSONArray the caller passed.
 */
package com.evdedex.kasamba.android;

import org.json.JSONArray;

/**
 * One page of the member's transcripts list.
 */
public class ResponseTranscripts {
    public JSONArray Transcripts;
    public int ConversationCount;
    public int Status;
    public Object Errors;

    public ResponseTranscripts(JSONArray transcripts, int conversationCount, int status, Object errors) {
        Transcripts = transcripts;
        ConversationCount = conversationCount;
        Status = status;
        Errors = errors;
    }
}
