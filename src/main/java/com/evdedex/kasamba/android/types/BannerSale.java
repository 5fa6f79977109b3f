/*
 * Holds one banner sale record: its banId and irid values, a timestamp, and flags for unknown data
 * and non-organic installs, all set once by the constructor.
 */
package com.evdedex.kasamba.android.types;

public class BannerSale {

	public String banId;
	public String irid;
	public long timestamp;
	public boolean isDataUnknown;
	public boolean isNonOrganicInstall;

	public BannerSale(String banId, String irid, long timestamp, boolean isDataUnknown, boolean isNonOrganicInstall) {
		this.banId = banId;
		this.irid = irid;
		this.timestamp = timestamp;
		this.isDataUnknown = isDataUnknown;
		this.isNonOrganicInstall = isNonOrganicInstall;
	}
}
