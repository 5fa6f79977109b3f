package com.evdedex.kasamba.android;

/**
 * The "SaleDisplayData" object of the expert lists and profile: Gson fills the fields from the
 * server's capitalised keys.
 */
public class DisplayData {

    public DisplayData(String Html, boolean IsBanSale, String Id, String LongText) {
        this.Html = Html;
        this.IsBanSale = IsBanSale;
        this.Id = Id;
        this.LongText = LongText;
    }

    public String Html;
    public boolean IsBanSale;
    public String Id;
    public String LongText;
}
