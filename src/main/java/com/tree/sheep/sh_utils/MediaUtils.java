/*
 * Main-looper singleton holding at most one MediaRecorder and one MediaPlayer. A recording runs
 * from startRecorder, which builds the recorder if needed and starts levelTask, until stopRecorder
 * or cancelRecording releases it; levelTask reposts itself every 150 ms and reads the recorder
 * field that these methods set and clear. Playback reuses the one player, so a new clip stops the
 * one already playing.
 */
package com.tree.sheep.sh_utils;

import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import java.io.File;

/**
 * One recorder for hold-to-talk (AMR from the microphone) and one player shared by the voice
 * message holders.
 */
public class MediaUtils {

    private static MediaUtils instance;

    /**
     * Main-looper handler, so levelTask and the level callbacks it makes run on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaRecorder recorder;
    private String recordPath;
    private long startTime;
    private onClickMediaRecorder recorderListener;

    private MediaPlayer player;
    private onMediaplayerClicklist playerListener;

    public interface onClickMediaRecorder {
        void UpdataMediaRecorder(int level);
    }

    public interface onMediaplayerClicklist {
        void OnStop();
    }

    public static synchronized MediaUtils getInstance() {
        if (instance == null) {
            instance = new MediaUtils();
        }
        return instance;
    }

    // Every 150 ms while recording: microphone level 0..4 for the five animation frames.
    private final Runnable levelTask = new Runnable() {
        @Override
        public void run() {
            if (recorder == null) {
                return;
            }
            if (recorderListener != null) {
                int level = 0;
                try {
                    // getMaxAmplitude gives 0 to 32767, e.g. 20000 * 5 / 32768 = 3; min keeps the
                    // top frame at 4.
                    level = Math.min(4, recorder.getMaxAmplitude() * 5 / 32768);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                recorderListener.UpdataMediaRecorder(Math.max(0, level));
            }
            // The chain ends only when releaseRecorder removes it or the recorder is already null.
            handler.postDelayed(this, 150);
        }
    };

    public void setonClickMediaRecorder(onClickMediaRecorder listener) {
        recorderListener = listener;
    }

    public void initRecorder() {
        // A recorder left from an earlier session is stopped and released first, so calling init
        // twice keeps only one.
        releaseRecorder();
        recorder = new MediaRecorder();
        // The platform needs this order: source, then output format, then encoder; output file and
        // prepare follow in startRecorder.
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
    }

    public void startRecorder(String path) {
        // After stopRecorder or cancelRecording the field is null, so each new recording builds a
        // fresh recorder here.
        if (recorder == null) {
            initRecorder();
        }
        recordPath = path;
        try {
            recorder.setOutputFile(path);
            recorder.prepare();
            recorder.start();
            // The clock starts only once recording has begun, so the length in stopRecorder leaves
            // out prepare time.
            startTime = SystemClock.elapsedRealtime();
            handler.postDelayed(levelTask, 150);
        } catch (Exception e) {
            Log.e("MediaUtils", "startRecorder", e);
            // Afterwards recorder is null, so a following stopRecorder returns -1.
            releaseRecorder();
        }
    }

    /**
     * @return the recorded length in ms, or -1 (file dropped) when shorter than one second
     */
    public int stopRecorder() {
        if (recorder == null) {
            return -1;
        }
        // Measured before release, e.g. start at 5000 ms and stop at 5800 gives 800, below 1000,
        // so the file is deleted and -1 returned.
        long length = SystemClock.elapsedRealtime() - startTime;
        releaseRecorder();
        if (length < 1000) {
            deleteRecord();
            return -1;
        }
        return (int) length;
    }

    public void cancelRecording() {
        releaseRecorder();
        deleteRecord();
    }

    private void releaseRecorder() {
        handler.removeCallbacks(levelTask);
        if (recorder != null) {
            try {
                recorder.stop();
            } catch (RuntimeException e) {
                // stop right after start throws; the file is unusable then anyway
            }
            recorder.release();
            // A null field stops levelTask at its next run and marks that no recording is active.
            recorder = null;
        }
    }

    private void deleteRecord() {
        if (recordPath != null) {
            new File(recordPath).delete();
        }
    }

    public MediaPlayer initPlayer() {
        // Created once and reused; it is returned so callers can work with the shared player
        // directly.
        if (player == null) {
            player = new MediaPlayer();
        }
        return player;
    }

    public void setonMediaplayerListener(onMediaplayerClicklist listener) {
        playerListener = listener;
    }

    /**
     * Stops whatever plays (its listener gets OnStop) and plays path from the start.
     */
    public void startPlayer(String path) {
        initPlayer();
        try {
            if (player.isPlaying()) {
                player.stop();
                // OnStop goes to whichever listener is set at this moment.
                if (playerListener != null) {
                    playerListener.OnStop();
                }
            }
            // reset returns the player to the idle state, which setDataSource requires after any
            // earlier clip.
            player.reset();
            player.setDataSource(path);
            // Synchronous: blocks the calling thread until the clip is ready.
            player.prepare();
            player.start();
        } catch (Exception e) {
            // A bad path or unreadable file is only logged; nothing plays and no listener is told.
            Log.e("MediaUtils", "startPlayer " + path, e);
        }
    }
}
