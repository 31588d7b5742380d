// Stand-in for Alibaba NLS's StageListener, which no registry serves: told when recording and
// recognition start and stop.
package com.alibaba.idst.nls.realtime;

public abstract class StageListener {
    public void onStartRecognizing(NlsClient client) {
    }

    public void onStopRecognizing(NlsClient client) {
    }

    public void onStartRecording(NlsClient client) {
    }

    public void onStopRecording(NlsClient client) {
    }

    /**
     * Never called here; the NLS client reports volume while it records.
     */
    public void onVoiceVolume(int volume) {
    }
}
