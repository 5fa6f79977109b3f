package com.evdedex.kasamba.android;

/**
 * Sale banner of GetSaleDisplayDataByMemberId, read with Gson.
 */
public class FullSaleDisplayData {
    public boolean isBannerSale;
    public String longTextForNative;
}
