/*
 * Holds one order: its number, several money and discount amounts, coupon and integral fields, pay
 * info, status and the list of ordered goods.
 */
package com.fenvanex.rainbowcity.bean;

import java.util.List;

public class OrderBean extends BaseBean {

    public String id;
    public String orderno;
    public String uid;
    public String merid;
    /**
     * All money fields are Strings, so amounts must be parsed before arithmetic; nothing here
     * checks that money, money_discount and money_total agree.
     */
    public String money;
    public String money_discount;
    public String money_total;
    public String couponid;
    public String discount_money;
    public String usercouponid;
    public String integral;
    public String discount_integral;
    public String source;
    public String paytype;
    public String add_time;
    public String paytime;
    public String status;
    public List<GoodsBean> goods;


    /**
     * Extends BaseBean, unlike most nested beans here that implement Serializable directly; it
     * carries one course listing's fields.
     */
    public static class GoodsBean extends BaseBean{

        public String id;
        public String uid;
        public String type;
        public String thumb;
        public String name;
        public String paytype;
        public String payval;
        public String merid;
        public String lesson;
        public String lessons;
        public String duration;
        public String sort;
        public String sales;
        public String comrate;
        public String com_rate;
        public String views;
        public String islive;

    }
}
