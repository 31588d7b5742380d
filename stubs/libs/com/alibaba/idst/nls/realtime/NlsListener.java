// Stand-in for Alibaba NLS's NlsListener, which no registry serves: receives recognition results.
// status 0 carries a result; 4 means nothing was recognised.
package com.alibaba.idst.nls.realtime;

import com.alibaba.idst.nls.realtime.internal.protocol.NlsResponse;

public abstract class NlsListener {
    public void onRecognizingResult(int status, NlsResponse response) {
    }
}
