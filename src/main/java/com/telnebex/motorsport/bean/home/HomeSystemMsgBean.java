/*
 * Holds six int counts named system, shop, praise, comment, fans and friend, each read and written
 * through a plain getter and setter. A count never set reads as 0, so an unset value cannot be
 * told apart from a real zero. The setters accept any int, negatives included.
 */
package com.telnebex.motorsport.bean.home;

public class HomeSystemMsgBean {
    private int system;
    private int shop;
    private int praise;
    private int comment;
    private int fans;
    private int friend;

    public int getFriend() {
        return friend;
    }

    public void setFriend(int friend) {
        this.friend = friend;
    }

    public int getFans() {
        return fans;
    }

    public void setFans(int fans) {
        this.fans = fans;
    }

    public int getComment() {
        return comment;
    }

    public void setComment(int comment) {
        this.comment = comment;
    }

    public int getPraise() {
        return praise;
    }

    public void setPraise(int praise) {
        this.praise = praise;
    }

    public int getShop() {
        return shop;
    }

    public void setShop(int shop) {
        this.shop = shop;
    }

    public int getSystem() {
        return system;
    }

    public void setSystem(int system) {
        this.system = system;
    }
}
