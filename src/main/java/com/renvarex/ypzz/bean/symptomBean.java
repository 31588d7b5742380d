/*
 * Nested Gson-mapped types for a stored inquiry. Each RecordsBean holds the symptom and question
 * steps and the resulting diagnoses, each with a channel name and a suggestion. All record types
 * are Serializable, so a whole record can be handed to another screen in an Intent.
 */
package com.renvarex.ypzz.bean;

import java.io.Serializable;
import java.util.List;

/** A saved inquiry record, as WnenZhen_record replays it: the asked symptoms and the diagnoses. */
public class symptomBean {

    public static class ListBean {

        public static class RecordsBean implements Serializable {
            private List<SymptomTestsBean> symptomTests;
            private List<ResultBean> result;

            public List<SymptomTestsBean> getSymptomTests() { return symptomTests; }
            public List<ResultBean> getResult() { return result; }

            public static class SymptomTestsBean implements Serializable {
                /**
                 * Each step pairs the symptom given with the question asked next; Gson fills both
                 * fields by name.
                 */
                private String symptom, nextQuestion;

                public String getSymptom() { return symptom; }
                public String getNextQuestion() { return nextQuestion; }
            }

            public static class ResultBean implements Serializable {
                private String name, channelName, suggest;

                public String getName() { return name; }
                public String getChannelName() { return channelName; }
                public String getSuggest() { return suggest; }
            }
        }
    }
}
