package com.renvarex.ypzz.bean;

import java.io.Serializable;
import java.util.List;

/** A page of saved inquiry records; a record holds the asked symptoms and the diagnoses. */
public class symptomBean {
    private ListBean list;

    public ListBean getList() { return list; }

    public static class ListBean {
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() { return records; }

        public static class RecordsBean implements Serializable {
            private List<SymptomTestsBean> symptomTests;
            private List<ResultBean> result;

            public List<SymptomTestsBean> getSymptomTests() { return symptomTests; }
            public void setSymptomTests(List<SymptomTestsBean> symptomTests) { this.symptomTests = symptomTests; }
            public List<ResultBean> getResult() { return result; }
            public void setResult(List<ResultBean> result) { this.result = result; }

            public static class SymptomTestsBean implements Serializable {
                private String symptom, nextQuestion;

                public SymptomTestsBean(String symptom, String nextQuestion) {
                    this.symptom = symptom;
                    this.nextQuestion = nextQuestion;
                }
                public String getSymptom() { return symptom; }
                public String getNextQuestion() { return nextQuestion; }
            }

            public static class ResultBean implements Serializable {
                private String name, channelName, suggest;

                public ResultBean(String name, String channelName, String suggest) {
                    this.name = name;
                    this.channelName = channelName;
                    this.suggest = suggest;
                }
                public String getName() { return name; }
                public String getChannelName() { return channelName; }
                public String getSuggest() { return suggest; }
            }
        }
    }
}
