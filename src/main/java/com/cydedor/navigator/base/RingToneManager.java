/*
 * Owns a MediaPlayer and a HandlerThread that the constructor starts. The handler processes its
 * messages on that thread's looper, off the main thread.
 */
package com.cydedor.navigator.base;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.HandlerThread;

/**
 * 铃声管理器
 */
public final class RingToneManager {
    public static RingToneManager instance;
    public MediaPlayer mediaPlayer;
    public Handler handler;
    private HandlerThread handlerThread;

    public RingToneManager() {
        if (mediaPlayer == null)
            mediaPlayer = new MediaPlayer();
        if (handlerThread == null) {
            handlerThread = new HandlerThread("RingToneManager-handlerThread");
            handlerThread.start();
            // The handler is built on the thread's looper, which is available only after start has
            // been called.
            handler = new RingToneHandler(this, handlerThread.getLooper());
        }
    }
}
