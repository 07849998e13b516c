/*
 * Wraps one push message with what its row shows: a type icon id, a time string, a read-marker
 * visibility value and whether the row is selected.
 */
package com.zaldefen.ulifeplus.entity;

/**
 * One row of the message centre: a push message with how it is shown. Rows sort newest
 * (highest message id) first.
 */
public class MessageData implements Comparable<MessageData> {
    private PushMessage pushMessage;
    private int messageTypeDrawableId;
    private String timestamp;
    private boolean selected;
    /**
     * Holds whatever visibility value the setter receives; nothing here checks it.
     */
    private int messageIsReadImageVisible;

    public PushMessage getPushMessage() {
        return pushMessage;
    }

    public void setPushMessage(PushMessage pushMessage) {
        this.pushMessage = pushMessage;
    }

    public int getMessageTypeDrawableId() {
        return messageTypeDrawableId;
    }

    public void setMessageTypeDrawableId(int messageTypeDrawableId) {
        this.messageTypeDrawableId = messageTypeDrawableId;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getMessageIsReadImageVisible() {
        return messageIsReadImageVisible;
    }

    public void setMessageIsReadImageVisible(int visibility) {
        this.messageIsReadImageVisible = visibility;
    }

    /**
     * The arguments are swapped so larger ids come first: for ids 3 and 7, compare(7, 3) is
     * positive and 3 sorts after 7. Both rows need a pushMessage set.
     */
    @Override
    public int compareTo(MessageData other) {
        return Integer.compare(other.pushMessage.id, pushMessage.id);
    }
}
