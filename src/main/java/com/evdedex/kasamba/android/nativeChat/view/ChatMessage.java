/*
 * Holds one chat row: an int type that is compared against ChatFragment's constants, its text, and
 * whether it came from a transcript, which defaults to false.
 */
package com.evdedex.kasamba.android.nativeChat.view;

public class ChatMessage {

  private String message;
  private int    type;
  private boolean fromTranscript;
  /**
   * Leaves message null until setMessage is called.
   */
  ChatMessage(int type){
      this.type = type;
  }

  public ChatMessage(int type, String message) {

      this.type = type;
      this.message = message;
  }

    public ChatMessage(int type, String message,boolean fromTranscript) {
        this(type,message);
        this.fromTranscript = fromTranscript;
    }

    public String getMessage() {
      return message;
  }

  public void setMessage(String message) {
      this.message = message;
  }

  public int getType() {
      return type;
  }

  public void setType(int type) {
      this.type = type;
  }

    /**
     * Package-private; ChatViewModel's getLastIncomingMessage uses it to skip transcript rows.
     */
    boolean isFromTranscript() {
        return fromTranscript;
    }

    public void setFromTranscript(boolean fromTranscript) {
        this.fromTranscript = fromTranscript;
    }
}
