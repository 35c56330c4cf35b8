/*
 * Holds one course's details: pricing, counts, media links, the author in a nested UserinfoBean
 * and a list of CouponBean entries.
 */
package com.fenvanex.rainbowcity.bean;

import java.io.Serializable;
import java.util.List;

public class CourseBean extends BaseBean {

    public String id;

    public String subjectid;
    public String name;
    public String paytype;
    public String payval;


    public String sort;
    public String sales;


    public String duration;

    public String comments;
    /**
     * UserinfoBean matches the package-level UinfoBean field for field but is a distinct type, so
     * neither can be assigned to the other.
     */
    public UserinfoBean userinfo;
    public String iscollect;
    /**
     * Null until assigned, so loops over coupon must guard against null as well as an empty list.
     */
    public List<CouponBean> coupon;
    public String info;

    public String uid;
    public String type;
    public String thumb;
    public String lesson; //课时
    public String lessons;
    public String url;
    public String share_url;
    public String tx_fileid;
    public String comrate;         //1服务差 2服务忧 3服务良 4服务优 5服务优秀
    public String com_rate;       //评分
    public String islive;
    public String star;
    public String isbuy;          //1未购买 2已购买


    public static class UserinfoBean implements Serializable {

        public String id;
        public String user_nickname;
        public String avatar;
        public String avatar_thumb;
        public String sex;
        public String signature;
        public String type;
    }
}
