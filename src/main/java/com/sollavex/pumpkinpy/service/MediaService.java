/*
 * Started and bound service that owns one MediaPlayer and handles PLAY and CLOSE intent actions
 * for it. onCreate builds the player and attaches the prepared and completion listeners, which
 * share the prepared and playOnPrepare flags with onStartCommand. A PLAY while the player is
 * playing stops it and releases it along with the service; otherwise it acts only when a non-empty
 * source path is present. CLOSE releases the player and stops the service, and onDestroy releases
 * whatever player remains. Every release path sets player to null, so the null checks keep a
 * player from being released twice.
 */
package com.sollavex.pumpkinpy.service;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.IBinder;
import android.text.TextUtils;

import java.io.IOException;

public class MediaService extends Service {
    /**
     * Clears prepared when playback ends, so the next PLAY prepares the source again instead of
     * calling start on a finished player.
     */
    class CompletionListener implements MediaPlayer.OnCompletionListener {
        CompletionListener() {
        }

        public void onCompletion(MediaPlayer mp) {
            MediaService.this.prepared = false;
        }
    }

    class PreparedListener implements MediaPlayer.OnPreparedListener {
        PreparedListener() {
        }

        public void onPrepared(MediaPlayer mp) {
            // With playOnPrepare set, playback begins as soon as async preparation finishes;
            // otherwise the player is started, marked prepared and paused at once, so a later PLAY
            // can just call start.
            if (MediaService.this.playOnPrepare) {
                mp.start();
            } else {
                mp.start();
                MediaService.this.prepared = true;
                mp.pause();
            }
        }
    }

    /**
     * LocalBinder declares no members of its own, so binding only yields this handle.
     */
    public LocalBinder binder = new LocalBinder();
    public MediaPlayer player;
    public boolean prepared = false;
    public boolean playOnPrepare = false;

    public final class LocalBinder extends Binder {
    }

    public final IBinder onBind(Intent intent) {
        return this.binder;
    }

    public final void onCreate() {
        super.onCreate();
        initPlayer();
        initListeners();
    }

    public final void initListeners() {
        this.player.setOnPreparedListener(new PreparedListener());
        this.player.setOnCompletionListener(new CompletionListener());
    }

    /**
     * Creates the player only when none exists, then reapplies full volume, no looping and
     * keep-screen-on each time it runs.
     */
    public final void initPlayer() {
        if (this.player == null) {
            this.player = new MediaPlayer();
        }
        this.player.setVolume(1.0f, 1.0f);
        this.player.setLooping(false);
        this.player.setScreenOnWhilePlaying(true);
    }

    /**
     * stopSelf is requested first, but the teardown below still runs now, so the onDestroy that
     * follows finds player null and skips a second release.
     */
    public final void releasePlayer() {
        super.stopSelf();
        if (this.player != null) {
            this.player.stop();
            this.player.reset();
            this.player.release();
            this.player = null;
        }
    }

    public final void onDestroy() {
        super.onDestroy();
        stopForeground(true);
        if (this.player != null) {
            this.player.stop();
            this.player.reset();
            this.player.release();
            this.player = null;
        }
    }

    public final int onStartCommand(Intent intent, int flags, int startId) {
        // The system can pass a null intent when it restarts the service, and there is no action
        // to read then.
        if (intent == null) {
            return super.onStartCommand(intent, flags, startId);
        }
        String action = intent.getAction();
        if ("com.yz.studio.booknotify.PLAY".equals(action)) {
            // Works as a toggle: PLAY with no player or an idle one tries to start playback, and
            // PLAY while playing stops it.
            if (this.player == null || !this.player.isPlaying()) {
                // no source path is ever handed to the service
                String path = null;
                if (!TextUtils.isEmpty(path)) {
                    try {
                        // Rebuilds the player and its listeners after an earlier release left it
                        // null.
                        if (this.player == null) {
                            initPlayer();
                            initListeners();
                        }
                        // A primed player resumes directly; otherwise reset returns it to the idle
                        // state that setDataSource needs, and prepareAsync later calls
                        // PreparedListener with playOnPrepare true.
                        if (this.prepared) {
                            this.player.start();
                        } else {
                            this.playOnPrepare = true;
                            this.player.reset();
                            this.player.setDataSource(path);
                            this.player.prepareAsync();
                        }
                        this.prepared = false;
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                this.player.stop();
                releasePlayer();
            }
        } else if ("com.yz.studio.booknotify.CLOSE".equals(action)) {
            if (this.player != null) {
                this.player.stop();
                this.player.reset();
                this.player.release();
                this.player = null;
            }
            // Runs after the player is released, so the onDestroy it leads to skips the
            // already-null player.
            stopSelf();
        }
        return super.onStartCommand(intent, flags, startId);
    }
}
