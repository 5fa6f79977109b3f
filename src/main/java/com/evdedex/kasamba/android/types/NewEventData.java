package com.evdedex.kasamba.android.types;

import android.os.Build;

import com.evdedex.kasamba.android.managers.ConfigurationManager;
import com.evdedex.kasamba.android.managers.FunnelEventsManager;

/**
 * The "newEventData" object of a funnel event (Member/Tracking/AddNewEvent), sent as JSON. Fields
 * left null are not sent.
 */
public class NewEventData {
    private final int eventType;
    private final String visitId = FunnelEventsManager.getInstance().getUuid().toString();
    private final int siteId = ConfigurationManager.getInstance().getSiteIdInt();
    private final long timeStamp = System.currentTimeMillis();
    private Integer categoryId;
    private String name;

    public NewEventData(int eventType) {
        this.eventType = eventType;
    }

    public NewEventData(int eventType, int categoryId) {
        this(eventType);
        this.categoryId = categoryId;
    }

    public NewEventData(int eventType, String name) {
        this(eventType);
        this.name = name;
    }

    /**
     * Manufacturer and model, e.g. "Samsung SM-G960F"; the model alone when it already names the
     * manufacturer.
     */
    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        String name = model.toLowerCase().startsWith(manufacturer.toLowerCase()) ? model : manufacturer + " " + model;
        return name.isEmpty() ? name : Character.toUpperCase(name.charAt(0)) + name.substring(1);
    }
}
