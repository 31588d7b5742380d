// Stand-in for Alibaba NLS's NlsRequest, which no registry serves: the recognition settings. The
// stand-in recognizer needs none of them, so the setters accept and ignore them.
package com.alibaba.idst.nls.realtime.internal.protocol;

public class NlsRequest {
    public void setAppkey(String appkey) {
    }

    public void setResponseMode(String responseMode) {
    }

    public void authorize(String accessId, String accessKey) {
    }
}
