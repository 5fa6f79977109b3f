package com.evdedex.kasamba.android.types;

/**
 * Body of Experts/Experts/InsertExpertRating: the member's rating of a chat session.
 */
public class RateObject {
    private final String expertId;
    private final String sessionId;
    private final int rating;
    private final String comment;

    public RateObject(String expertId, String sessionId, int rating, String comment) {
        this.expertId = expertId;
        this.sessionId = sessionId;
        this.rating = rating;
        this.comment = comment;
    }
}
