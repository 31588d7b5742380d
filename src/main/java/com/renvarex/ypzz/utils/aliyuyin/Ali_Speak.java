/*
 * Wraps the Alibaba realtime speech recognition client so that recognized speech is handed to the
 * caller one sentence at a time. The constructor builds the request, configures the SDK and
 * creates the client with two listeners; startSpeak and stopSpeak then drive recording. Streaming
 * results arrive in mRecognizeListener, which keeps the latest text for each sentence id in
 * resultMap. When the id changes, it posts the previous sentence to meHandler as a Message with
 * what=1 and the text under the Bundle key "message". When recognition stops, mStageListener posts
 * the sentence still pending. Both listeners share resultMap, sentenceId and meid, and all three
 * fields keep their values from one session to the next.
 */
package com.renvarex.ypzz.utils.aliyuyin;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.alibaba.idst.nls.realtime.NlsClient;
import com.alibaba.idst.nls.realtime.NlsListener;
import com.alibaba.idst.nls.realtime.StageListener;
import com.alibaba.idst.nls.realtime.internal.protocol.NlsRequest;
import com.alibaba.idst.nls.realtime.internal.protocol.NlsResponse;
import com.renvarex.ypzz.utils.yz_photo.Log_xutil;

import java.util.HashMap;

public class Ali_Speak {

    private NlsClient mNlsClient; // SDK客户端类实例
    private NlsRequest mNlsRequest; // 请求类实例，用户可以根据需求设置各种识别参数

    /**
     * Sentence id to latest recognized text; each streaming result for an id overwrites the
     * earlier text for that id.
     */
    private HashMap<Integer,String> resultMap=new HashMap<Integer,String>();
    private int sentenceId=0;
    Context context;
    Handler meHandler;
    /**
     * Id of the sentence whose text has not been posted yet; it starts at 1 and goes back to 1
     * when a status-0 callback brings no response.
     */
    int meid=1;

    /**
     * The Handler must accept what=1 messages and read the text from the Bundle key "message",
     * because every posted sentence arrives that way.
     */
    public Ali_Speak(Context context ,Handler meHandler){
        String appkey="nls-service-shurufa16khz";
        this.context=context;
        this.meHandler=meHandler;
//初始化客户端类NlsClient的实例
        mNlsRequest = new NlsRequest();
        mNlsRequest.setAppkey(appkey);
        mNlsRequest.setResponseMode("streaming");

        // 开启sdk内部日志
        NlsClient.openLog(true);

        // 配置SDK运行环境
        NlsClient.configure(context);


// 创建SDK客户端实例
        mNlsClient = NlsClient.newInstance(context, mRecognizeListener, mStageListener, mNlsRequest);

// 设置一些SDK参数
        mNlsClient.setMaxRecordTime(60 * 1000); // 设置录音时最大录音时间
        mNlsClient.setMaxStallTime(1000);  // 设置录音时最大静音检测时间 (停顿时间大于设定值，自动停止录音)
        mNlsClient.setMinRecordTime(5 * 1000); // 录音的最短时间,低于此时间stop不会结束录音
        mNlsClient.setRecordAutoStop(false);  // 关闭录音时静音检测自动结束录音
        mNlsClient.setMinVoiceValueInterval(200);

//设置授权，传入accessId 和accessKey
        String accessId="YOUR_ACCESS_ID";
        String accessKey="YOUR_ACCESS_KEY";
        // This is the same request object that was passed to newInstance above.
        mNlsRequest.authorize(accessId, accessKey);

    }






//开始语音识别，调用该方法开始在线语音数据识别，回调中接收识别结果。
public void startSpeak(){
    // Results are delivered asynchronously to mRecognizeListener, not returned here.
    mNlsClient.start();
}

//停止语音识别，调用该方法立即结束在线语音数据识别，回调中接收到识别结果。
public void stopSpeak(){
    mNlsClient.stop();
}
    // 实时语音识别输出
   private NlsListener mRecognizeListener = new NlsListener() {
        @Override
        public void onRecognizingResult(int status, NlsResponse response) {
            // Only status 0 carries text. Statuses 1, 2 and 4 show a toast, status 3 is ignored,
            // and any other value does nothing.
            switch (status) {
                case 0:
                    if (null != response) {
                        if (null != response.getResult()) {
                            if(sentenceId!=response.getSentenceId()) {
                                    sentenceId=response.getSentenceId();
                             }
                            // This store happens before the id check, so the new sentence's first
                            // text is kept while the previous sentence is being posted.
                            resultMap.put(sentenceId,response.getText());
                            Log_xutil.i("sentenceId=>"+sentenceId);
                            Log_xutil.i("meid=>"+meid);
                            //句子编号变化时，发送上一句的识别结果
                            if(sentenceId!=meid){
                                //获取meid对应的语音文本
                                Message message=new Message();
                                // A sentence is posted once a result with a different id
                                // arrives. With ids 1,1,2, the text for 1 is sent on the first
                                // result for 2; the last sentence is sent when recognition stops.
                                message.what=1;
                                Bundle bundle=new Bundle();
                                bundle.putString("message", resultMap.get(meid).toString());
                                Log_xutil.i("message=>"+resultMap.get(meid).toString());
                                message.setData(bundle);
                                meHandler.sendMessage(message);
                                // The posted entry stays in resultMap, and the new id becomes the
                                // pending sentence.
                                meid=sentenceId;
                            }

                        }
                    }else{
                        // A null response resets the pending id to 1, so the next session expects
                        // its first sentence under id 1.
                        meid=1;
                    }
                    break;
                case 1:
                    //启动失败
                    Toast.makeText(context, "recognizer error", Toast.LENGTH_LONG).show();
                    break;
                case 2:
                    //录音出错
                    Toast.makeText(context, "recording error", Toast.LENGTH_LONG).show();
                    break;
                case 3:
                    break;
                case 4:
                    Toast.makeText(context, "nothing", Toast.LENGTH_LONG).show();
                    break;
            }
        }


    };

    // 识别阶段回调
  private   StageListener mStageListener = new StageListener() {
        @Override
        public void onStartRecognizing(NlsClient recognizer) {
            super.onStartRecognizing(recognizer);
        }

        @Override
        public void onStopRecognizing(NlsClient recognizer) {
            super.onStopRecognizing(recognizer);
            // Posts the pending last sentence, once.
            if (resultMap.get(meid) != null) {
                Message message=new Message();
                message.what=1;
                Bundle bundle=new Bundle();
                // remove both reads and deletes the entry, so a second stop callback finds null
                // and posts nothing. For example, if ids 1, 1 and 2 arrive and then stop is
                // called, the text for 2 is posted here.
                bundle.putString("message", resultMap.remove(meid));
                message.setData(bundle);
                meHandler.sendMessage(message);
            }
            mNlsClient.stop();
        }
        @Override
        public void onStartRecording(NlsClient recognizer) {
            super.onStartRecording(recognizer);
        }

        @Override
        public void onStopRecording(NlsClient recognizer) {
            super.onStopRecording(recognizer);
        }
        @Override
        public void onVoiceVolume(int volume) {
            super.onVoiceVolume(volume);
        }
    };



}
