package com.duowan.gamebox.app.sync;

/**
 * Posted on EventBus when data arrived: 0 version check, 1 device token, 2 home, 3 feedback,
 * 4 channel recommends, 5 tabs, 7 activities.
 */
public class EventBusMessage {

    private final int event;

    public EventBusMessage(int event) {
        this.event = event;
    }

    public int getEvent() {
        return event;
    }
}
