// Stand-in for Alibaba NLS's NlsResponse, which no registry serves: one recognition result, the
// text of one sentence and that sentence's id.
package com.alibaba.idst.nls.realtime.internal.protocol;

public class NlsResponse {

    public static class Result {
        public final String text;
        public final int sentenceId;

        public Result(String text, int sentenceId) {
            this.text = text;
            this.sentenceId = sentenceId;
        }
    }

    private final Result result;

    public NlsResponse(Result result) {
        this.result = result;
    }

    public Result getResult() {
        return result;
    }

    public String getText() {
        return result == null ? null : result.text;
    }

    public int getSentenceId() {
        return result == null ? 0 : result.sentenceId;
    }
}
