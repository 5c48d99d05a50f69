/*
 * Exam header plus a list of questions, each carrying its options as key_name and key_value pairs.
 */
package com.telnebex.motorsport.bean.bussiness;

import java.util.List;

public class ExamContentBean {
    private ExamBean exam;
    private List<QuestionBean> question;
    public ExamBean getExam() { return exam; }
    public List<QuestionBean> getQuestion() { return question; }
    public static class ExamBean {
        private String status;
        /**
         * Boxed Integer: null when absent, and unboxing that null to int throws
         * NullPointerException.
         */
        private Integer time;
        private String achievement;
        public String getStatus() { return status; }
        public Integer getTime() { return time; }
        public String getAchievement() { return achievement; }
    }
    public static class QuestionBean {
        private int id;
        private String name;
        private String type;
        private List<TitleBean> title;
        /**
         * Public mutable field with no accessor, the only per-question value that callers can
         * write.
         */
        public String selectContent;
        public int getId() { return id; }
        public String getName() { return name; }
        public String getType() { return type; }
        public List<TitleBean> getTitle() { return title; }
        /**
         * One option, with key_name and key_value both held as plain strings.
         */
        public static class TitleBean {
            private String key_name;
            private String key_value;
            public String getKey_name() { return key_name; }
            public String getKey_value() { return key_value; }
        }
    }
}
