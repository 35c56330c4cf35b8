/*
 * Holds one coupon's fields as strings except limit_val, an int that reads 0 when unset, kept
 * beside the String limit.
 */
package com.fenvanex.rainbowcity.bean;

public class CouponBean extends BaseBean {

    public String id;
    public String name;
    public String type;
    public String limit_type;
    public String limit;
    public int limit_val;
    public String end_time;
    public String isall;
    public String text;
    public String isreceive;
    public String text_course;
    public String soon;
}
