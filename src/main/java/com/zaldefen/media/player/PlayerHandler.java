/*
 * Bound to the main looper, so a message posted from any thread reaches the listener on the UI
 * thread.
 */
package com.zaldefen.media.player;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Main-thread handler that hands every message to its listener.
 */
public class PlayerHandler extends Handler {
    private final PlayerListener listener;

    public interface PlayerListener {
        void handleMessage(Message msg);
    }

    public PlayerHandler(PlayerListener listener) {
        super(Looper.getMainLooper());
        this.listener = listener;
    }

    @Override
    public void handleMessage(Message msg) {
        // A null listener fails here, on the first message, not at construction.
        listener.handleMessage(msg);
    }
}
