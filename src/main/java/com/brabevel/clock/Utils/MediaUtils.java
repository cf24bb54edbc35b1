/*
 * Holds at most one MediaPlayer in a static field. Both start methods call stop first, which stops
 * and releases the previous player and clears the field. A raw tone is created already prepared
 * and starts at once. A URL tone is prepared asynchronously and starts in its onPrepared callback.
 */
package com.brabevel.clock.Utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;

import java.io.IOException;

/**
 * Plays one ringtone at a time: a bundled raw tone or a streamed URL. Starting one stops the one
 * before.
 */
public class MediaUtils {

    private static MediaPlayer mMediaPlayer;

    /**
     * 播放 res/raw 中的铃声
     */
    public static void start(Context context, int rawId) {
        stop();
        // MediaPlayer.create returns null when the resource cannot be prepared, and the field then
        // stays null.
        mMediaPlayer = MediaPlayer.create(context, rawId);
        if (mMediaPlayer != null) {
            mMediaPlayer.start();
        }
    }

    /**
     * 播放网络铃声，准备好后开始
     */
    public static void startURL(Context context, String url) {
        stop();
        mMediaPlayer = new MediaPlayer();
        try {
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mMediaPlayer.setDataSource(url);
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // Runs only after prepareAsync finishes; calling start before that point would
                    // be illegal for a streamed source.
                    mp.start();
                }
            });
            mMediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
            // If setting up the data source fails, the half-built player is released and the field
            // cleared, so a later stop finds nothing to release.
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    /**
     * 停止并释放正在播放的铃声
     */
    public static void stop() {
        if (mMediaPlayer != null) {
            try {
                // isPlaying throws IllegalStateException in some player states; it is caught so
                // that release below still runs.
                if (mMediaPlayer.isPlaying()) {
                    mMediaPlayer.stop();
                }
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            // Releasing and clearing the field lets start and startURL call stop unconditionally.
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }
}
