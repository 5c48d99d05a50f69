/*
 * Read-only tree of three nested objects, UserBean, DurationsBean and AdvertBean, each holding two
 * strings. Any of the three outer getters returns null when that part was never set, so callers
 * check each one separately.
 */
package com.telnebex.motorsport.bean.mine;

public class UserIndexDateBean {
    private UserBean user;
    private DurationsBean durations;
    private AdvertBean advert;
    public UserBean getUser() { return user; }
    public DurationsBean getDurations() { return durations; }
    public AdvertBean getAdvert() { return advert; }
    public static class UserBean {
        private String nickname;
        private String avatar;
        public String getNickname() { return nickname; }
        public String getAvatar() { return avatar; }
    }
    /**
     * A different type from SportHistoryDataBean.DurationsBean despite the same name; this one
     * holds only two string values.
     */
    public static class DurationsBean {
        private String consume_calorie;
        private String motion_time;
        public String getConsume_calorie() { return consume_calorie; }
        public String getMotion_time() { return motion_time; }
    }
    public static class AdvertBean {
        private String image;
        private String url;
        public String getImage() { return image; }
        public String getUrl() { return url; }
    }
}
