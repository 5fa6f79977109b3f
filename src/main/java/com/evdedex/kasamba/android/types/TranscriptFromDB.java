/*
 * Plain holder of one cached transcript's session id, date, expert id, expert name and image
 * bytes, set through the constructor; all fields stay public and writable.
 */
package com.evdedex.kasamba.android.types;

/**
 * A cached row of the transcript metadata table.
 */
public class TranscriptFromDB {
	public int sessionId;
	public long sessionDate;
	public int expertId;
	public String expertName;
	public byte[] expertImage;

	public TranscriptFromDB(int sessionId, long sessionDate, int expertId, String expertName, byte[] expertImage) {
		this.sessionId = sessionId;
		this.sessionDate = sessionDate;
		this.expertId = expertId;
		this.expertName = expertName;
		this.expertImage = expertImage;
	}
}
