package com.evdedex.kasamba.android.types;

/**
 * Funnel event data about an advisor: a profile view (with rating) or a session start (with the
 * visitor and engagement type).
 */
public class NewEventDataAdvisor extends NewEventData {
    private final double price;
    private final String advisorId;
    private final String advisorName;
    private Double rating;
    private String visitorId;
    private Integer engagementTypeId;

    public NewEventDataAdvisor(int eventType, double rating, double price, String advisorId, String advisorName) {
        super(eventType);
        this.rating = rating;
        this.price = price;
        this.advisorId = advisorId;
        this.advisorName = advisorName;
    }

    public NewEventDataAdvisor(int eventType, double price, String advisorId, String visitorId, String advisorName, int engagementTypeId) {
        super(eventType);
        this.price = price;
        this.advisorId = advisorId;
        this.visitorId = visitorId;
        this.advisorName = advisorName;
        this.engagementTypeId = engagementTypeId;
    }
}
