/*
 * Replays a stored consultation as a chat list. onCreate attaches an adapter over mDataArrays and
 * reads the RecordsBean passed as the "records" extra. setData then appends a greeting, each
 * symptom with its follow-up question, and finally one bubble summarising the diagnoses. The
 * adapter is attached before any data is added, so setData notifies it after its changes. The back
 * button finishes the activity.
 */
package com.renvarex.ypzz.Inquiry;

import android.os.Bundle;
import android.util.Log;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.renvarex.ypzz.BaseActivity;
import com.renvarex.ypzz.R;
import com.renvarex.ypzz.bean.symptomBean;
import com.renvarex.ypzz.utils.IM_im.ChatMsgEntity;

import java.util.ArrayList;
import java.util.List;

public class WnenZhen_record extends BaseActivity {

    @InjectView(R.id.mListView)
    ListView mListView;
    @InjectView(R.id.mingzi_title)
    TextView mingziTitle;

    MessageDetailAdapter mAdapter;

    private symptomBean.ListBean.RecordsBean recordsBean;

    private  ArrayList<ChatMsgEntity> mDataArrays = new ArrayList<ChatMsgEntity>();
    private List<symptomBean.ListBean.RecordsBean.ResultBean> result;
    private String resultend;
    /**
     * Accumulates every diagnosis paragraph for the single result bubble; setData runs once per
     * activity, so it starts empty.
     */
    StringBuilder endResult = new StringBuilder();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_wnen_zhen_record);
        ButterKnife.inject(this);
        mingziTitle.setText("问诊详情");
        mAdapter = new MessageDetailAdapter(this, mDataArrays);
        mListView.setAdapter(mAdapter);
        // The launching intent must carry the record under "records"; if the extra is missing, the
        // log call below throws.
        recordsBean = (symptomBean.ListBean.RecordsBean) getIntent().getSerializableExtra("records");
        Log.e("aaa", "(WnenZhen_record.java:43)" + recordsBean.toString());
        setData();
    }

    private void setData() {
        ChatMsgEntity greetingEntity = new ChatMsgEntity();
        greetingEntity.setIsComMeg(0);
        greetingEntity.setText("您好，我是小医，您的专属人工智能医生。您有哪里不舒服吗？");
        mDataArrays.add(greetingEntity);
        for (int i = 0; i < recordsBean.getSymptomTests().size(); i++) {

            ChatMsgEntity questionEntity = new ChatMsgEntity();
            ChatMsgEntity nextQuestionEntity = new ChatMsgEntity();

            // Symptom lines take flag 1 and questions take flag 0, the same flag the greeting
            // uses.
            questionEntity.setIsComMeg(1);
            nextQuestionEntity.setIsComMeg(0);

            questionEntity.setText(recordsBean.getSymptomTests().get(i).getSymptom());
            nextQuestionEntity.setText(recordsBean.getSymptomTests().get(i).getNextQuestion());

            mDataArrays.add(questionEntity);
            // skip a missing follow-up question, whether null or the text "null"
            if (recordsBean.getSymptomTests().get(i).getNextQuestion() == null||"null".equals(""+recordsBean.getSymptomTests().get(i).getNextQuestion())) {

            } else {
                mDataArrays.add(nextQuestionEntity);
            }

        }
        ChatMsgEntity resultEntity = new ChatMsgEntity();
        resultEntity.setIsComMeg(0);
        result = recordsBean.getResult();
        // An empty result list adds no result bubble and skips the adapter notification inside
        // this loop.
        for (int i = 0; i < result.size(); i++) {
            String name = result.get(i).getName();
            String channelName = result.get(i).getChannelName();
            String suggest = result.get(i).getSuggest();
            // The first two diagnoses get fixed ordinal wording. From the third on, the number is
            // i + 1, so index 2 reads as 第3.
            if (i == 0) {
                resultend = "首先考虑是" + name + "\n"
                        + "诊断科室：" + channelName + "\n"
                        + "诊断意见：" + suggest + "\n";
                endResult.append(resultend);


            } else if (i == 1) {
                resultend = "其次考虑是" + name + "\n"
                        + "诊断科室：" + channelName + "\n"
                        + "诊断意见：" + suggest + "\n";
                endResult.append(resultend);

            } else {
                resultend = "第" + (i + 1) + "考虑是" + name + "\n"
                        + "诊断科室：" + channelName + "\n"
                        + "诊断意见：" + suggest + "\n";
                endResult.append(resultend);
            }


            // After the first pass the same resultEntity object is already in the list, so
            // updating its text here is what makes later diagnoses appear without adding new rows.
            resultEntity.setText(endResult.toString());
            // the single result bubble collects all diagnoses, so add it only once
            if (i == 0) {
                mDataArrays.add(resultEntity);
            }
            Log.e("aaa", "(WnenZhen_record.java:93)" + mDataArrays.toString());
            mAdapter.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.back_go)
    public void onClick() {
        finish();
    }
}
