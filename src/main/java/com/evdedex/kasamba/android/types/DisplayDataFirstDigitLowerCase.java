/*
 * Plain holder for display data: html, longText, id and an isBanSale flag, all set once by the
 * constructor.
 */
package com.evdedex.kasamba.android.types;

public class DisplayDataFirstDigitLowerCase {

    public DisplayDataFirstDigitLowerCase(String _html, boolean _isBanSale, String _id, String _longText) {
        html = _html;
        isBanSale = _isBanSale;
        longText = _longText;
        id = _id;
    }

    public String html;
    public boolean isBanSale;
    public String longText;
    public String id;

}
