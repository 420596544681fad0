/*
 * Makes the button a hold-to-talk recorder: pressing starts a MediaRecorder writing an AMR
 * narrow-band temp file, and lifting or cancelling the touch stops it. start and stop share the
 * recorder, file and startTime fields. A non-null recorder marks a recording in progress, which
 * lets stop ignore the release that follows a failed start. The state listener hears the start and
 * the end of each recording that actually began. The finish listener receives the length in
 * seconds and the path of each kept recording.
 */
package com.example.administrator.headpointclient.utils.record;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.blankj.utilcode.util.ToastUtils;

import java.io.File;

/**
 * Press and hold to record a voice note into the cache folder; releasing stops it. Notes shorter
 * than one second are dropped.
 */
public class AudioRecordButton extends AppCompatButton {

    public interface AudioFinishRecorderListener {
        void onFinished(float seconds, String filePath);
    }

    /** Recording started and ended, e.g. to show mic_lin meanwhile. */
    public interface OnRecordStateListener {
        void onStart();

        void onEnd();
    }

    private AudioFinishRecorderListener finishListener;
    private OnRecordStateListener stateListener;
    private MediaRecorder recorder;
    private File file;
    private long startTime;

    public AudioRecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("按住 说话");
    }

    public void setAudioFinishRecorderListener(AudioFinishRecorderListener listener) {
        finishListener = listener;
    }

    public void setOnRecordStateListener(OnRecordStateListener listener) {
        stateListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                start();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                stop();
                break;
        }
        // Consumes every event so the button goes on receiving the up or cancel that ends the
        // recording.
        return true;
    }

    private void start() {
        // Uses internal cache storage when external cache storage is not available.
        File dir = getContext().getExternalCacheDir() != null ? getContext().getExternalCacheDir() : getContext().getCacheDir();
        recorder = new MediaRecorder();
        try {
            file = File.createTempFile("voice_", ".amr", dir);
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(file.getAbsolutePath());
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            // Released and set to null, so the following stop returns at once and no state events
            // fire.
            recorder.release();
            recorder = null;
            ToastUtils.showLong("录音失败，请检查录音权限");
            return;
        }
        // Taken only after the recorder has started, so the measured length leaves out the setup.
        startTime = SystemClock.uptimeMillis();
        setText("松开 结束");
        if (stateListener != null) stateListener.onStart();
    }

    private void stop() {
        if (recorder == null) return;
        try {
            recorder.stop();
        } catch (RuntimeException ignored) {
            // stop right after start fails: nothing was recorded
        }
        recorder.release();
        recorder = null;
        setText("按住 说话");
        if (stateListener != null) stateListener.onEnd();
        // For example, releasing after 850 ms gives 0.85 seconds. That is under one second, so the
        // file is deleted and nothing is reported.
        float seconds = (SystemClock.uptimeMillis() - startTime) / 1000f;
        if (seconds < 1) {
            file.delete();
            ToastUtils.showLong("录音时间太短");
        } else if (finishListener != null) {
            finishListener.onFinished(seconds, file.getAbsolutePath());
        }
    }
}
