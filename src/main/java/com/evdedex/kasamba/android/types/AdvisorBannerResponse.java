/*
 * Carries the advisor list as raw JSON alongside the sale display data for a banner response.
 */
package com.evdedex.kasamba.android.types;

import com.evdedex.kasamba.android.DisplayData;

import org.json.JSONObject;

public class AdvisorBannerResponse {

    public JSONObject Advisors;
    public DisplayData SaleDisplayData;

}
