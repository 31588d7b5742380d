// Stand-in for Alibaba NLS's real-time NlsClient, which no registry serves. There is no microphone
// or speech service here: start() begins a "recording", and stop() ends it and delivers the text
// in nextUtterance (set by a test; taken once, then reset to "") on the main thread as status 0
// with sentence id 1. An empty text is delivered as status 4 (nothing recognised).
package com.alibaba.idst.nls.realtime;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.idst.nls.realtime.internal.protocol.NlsRequest;
import com.alibaba.idst.nls.realtime.internal.protocol.NlsResponse;

public class NlsClient {

    /** What the next recording "hears". */
    public static String nextUtterance = "";

    private final NlsListener listener;
    private final StageListener stageListener;
    private boolean running;

    private NlsClient(NlsListener listener, StageListener stageListener) {
        this.listener = listener;
        this.stageListener = stageListener;
    }

    public static void openLog(boolean on) {
    }

    public static void configure(Context context) {
    }

    /**
     * The context and request are ignored, so an appkey or authorization set on the request has no
     * effect here.
     */
    public static NlsClient newInstance(Context context, NlsListener listener, StageListener stageListener,
                                        NlsRequest request) {
        return new NlsClient(listener, stageListener);
    }

    /**
     * This and the following setters ignore their values, so no time limit and no auto-stop ever
     * ends a recording here; only stop() does.
     */
    public void setMaxRecordTime(int ms) {
    }

    public void setMaxStallTime(int ms) {
    }

    public void setMinRecordTime(int ms) {
    }

    public void setRecordAutoStop(boolean autoStop) {
    }

    public void setMinVoiceValueInterval(int ms) {
    }

    public boolean start() {
        if (running) return false;
        running = true;
        if (stageListener != null) {
            stageListener.onStartRecognizing(this);
            stageListener.onStartRecording(this);
        }
        return true;
    }

    public void stop() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    stop();
                }
            });
            return;
        }
        if (!running) return;
        running = false;
        String text = nextUtterance == null ? "" : nextUtterance;
        nextUtterance = "";
        if (stageListener != null) stageListener.onStopRecording(this);
        if (listener != null) {
            if (text.isEmpty()) listener.onRecognizingResult(4, null);
            else listener.onRecognizingResult(0, new NlsResponse(new NlsResponse.Result(text, 1)));
        }
        if (stageListener != null) stageListener.onStopRecognizing(this);
    }
}
