package com.telnebex.motorsport.bean.mine;

import com.telnebex.motorsport.bean.CollectCancelBean;

/** Item type, select and cancel come from CollectCancelBean. */
public class MineCollectBean extends CollectCancelBean {
    private int v_id;
    private int c_id;
    private int goods_id;
    private int post_id;
    private int shop_course_id;
    private int store_id;
    private String name;
    private String intro;
    private String avatar;
    private String real_name;
    private String photo;
    private String school_time;
    private String image;
    private String price;
    private int status;
    private String file_url;
    private String content;
    private String person_num;
    private String difficult;
    private String duration;
    public MineCollectBean(int itemType) { super(itemType); }
    public int getV_id() { return v_id; }
    public int getC_id() { return c_id; }
    public int getGoods_id() { return goods_id; }
    public int getPost_id() { return post_id; }
    public int getShop_course_id() { return shop_course_id; }
    public int getStore_id() { return store_id; }
    public String getName() { return name; }
    public String getIntro() { return intro; }
    public String getAvatar() { return avatar; }
    public String getReal_name() { return real_name; }
    public String getPhoto() { return photo; }
    public String getSchool_time() { return school_time; }
    public String getImage() { return image; }
    public String getPrice() { return price; }
    public int getStatus() { return status; }
    public String getFile_url() { return file_url; }
    public String getContent() { return content; }
    public String getPerson_num() { return person_num; }
    public String getDifficult() { return difficult; }
    public String getDuration() { return duration; }
}
