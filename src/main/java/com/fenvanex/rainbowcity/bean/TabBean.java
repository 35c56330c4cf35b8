/*
 * Holds one course listing with the same fields as HomeBean.SpecialBean and LableBean but as a
 * separate type; every value is a String.
 */
package com.fenvanex.rainbowcity.bean;

public class TabBean extends BaseBean {
    public String avatar;
    public String com_rate;
    public String type;
    public String thumb;
    public String merid;
    public String sort;
    public String sales;
    public String name;
    public String uid;
    public String user_nickname;
    public String comrate;
    public String views;
    public String paytype;
    public String islive; //1视频  2直播
    public String payval;
    public String id;
    public String lesson;
    public String lessons;
    public String duration;
}
