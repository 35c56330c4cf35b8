/*
 * Holds one listing as strings such as paytype, payval, sales, views, lesson and duration;
 * numeric-looking values must be parsed before arithmetic.
 */
package com.fenvanex.rainbowcity.bean;

public class CollectBean extends BaseBean {

   public   String paytype;
   public   String merid;
    public String com_rate;
    public String comrate;
    public String sort;
    public String islive;
    public String views;
    public    String payval;
    public String name;
    public String type;
    public   String thumb;
    public String sales;
    public String id;
    public String uid;
    public String lessons;
    public String lesson;
    public String duration;
}
