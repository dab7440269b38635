package com.cydedor.navigator.base;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Runs on the RingToneManager thread; message 1 stops the ringtone that is playing.
 */
final class RingToneHandler extends Handler {
    final RingToneManager manager;

    RingToneHandler(RingToneManager manager, Looper looper) {
        super(looper);
        this.manager = manager;
    }

    @Override
    public final void handleMessage(Message msg) {
        if (msg.what == 1 && manager.mediaPlayer.isPlaying()) {
            manager.mediaPlayer.stop();
        }
    }
}
