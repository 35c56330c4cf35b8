package com.fenvanex.rainbowcity.bean;

/**
 * Same fields as HomeBean.SpecialBean but a separate top-level type; HomeBean.recom_course holds
 * it. Numeric-looking values are Strings.
 */
public class RecommendBean extends BaseBean {
    public String avatar;        //主播图片
    public String type;
    public String thumb;
    public String merid;
    public String name;
    public String user_nickname;
    public String sort;         //1未开售  2已开售  3已下架
    public String islive;       //1视频 2直播
    public String paytype;
    public String payval;
    public String id;
    public String views;
    public String uid;
    public String com_rate;
    public String comrate;      //1服务差 2服务忧 3服务良 4服务优 5服务优秀
    public String lessons;
    public String sales;
    public String lesson;        //课时数量
    public String duration;      //视频时长

}
