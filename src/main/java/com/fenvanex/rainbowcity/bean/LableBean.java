/*
 * Holds one course listing as strings, the same fields as HomeBean.SpecialBean but a separate
 * type; sales and views need parsing.
 */
package com.fenvanex.rainbowcity.bean;

public class LableBean extends BaseBean {

    public String avatar;
    public String islive;
    public String user_nickname;
    public String thumb;
    public String type;
    public String paytype;
    public String com_rate;
    public String comrate;
    public String sales;
    public String sort;
    public String id;
    public String lessons;
    public String name;
    public String views;
    public String merid;
    public String payval;

    public String uid;
    public String lesson;
    public String duration;
}
