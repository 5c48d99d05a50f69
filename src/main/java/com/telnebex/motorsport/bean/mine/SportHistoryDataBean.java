package com.telnebex.motorsport.bean.mine;

import java.util.List;

public class SportHistoryDataBean {
    private AllMotionBean all_motion;
    private List<DurationsBean> durations;
    public AllMotionBean getAll_motion() { return all_motion; }
    public List<DurationsBean> getDurations() { return durations; }
    public static class AllMotionBean {
        private String motion_time;
        private String speed;
        private String total_days;
        private String num;
        private String consume_calorie;
        public String getMotion_time() { return motion_time; }
        public String getSpeed() { return speed; }
        public String getTotal_days() { return total_days; }
        public String getNum() { return num; }
        public String getConsume_calorie() { return consume_calorie; }
    }
    public static class DurationsBean {
        private List<DataBean> data;
        public List<DataBean> getData() { return data; }
        public static class DataBean {
            private int course_category_id;
            private String step_number;
            private String his;
            private String consume_calorie;
            private String distance;
            private String speed;
            public int getCourse_category_id() { return course_category_id; }
            public String getStep_number() { return step_number; }
            public String getHis() { return his; }
            public String getConsume_calorie() { return consume_calorie; }
            public String getDistance() { return distance; }
            public String getSpeed() { return speed; }
        }
    }
}
