/*
 * Holds weight, chest, waistline, hip, mbi, height, rest_hr and max_hr as Strings plus a list of
 * image Strings, all read-only.
 */
package com.telnebex.motorsport.bean.mine;

import java.util.List;

public class BodyDataBean {
    /**
     * Every measure is a String, so formatting comes as sent and any arithmetic needs parsing
     * first; an unassigned measure reads as null.
     */
    private String weight;
    private String chest;
    private String waistline;
    private String hip;
    private String mbi;
    private String height;
    private String rest_hr;
    private String max_hr;
    private List<String> image;
    public String getWeight() { return weight; }
    public String getChest() { return chest; }
    public String getWaistline() { return waistline; }
    public String getHip() { return hip; }
    public String getMbi() { return mbi; }
    public String getHeight() { return height; }
    public String getRest_hr() { return rest_hr; }
    public String getMax_hr() { return max_hr; }
    public List<String> getImage() { return image; }
}
