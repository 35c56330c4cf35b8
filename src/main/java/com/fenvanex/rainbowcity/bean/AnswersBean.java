/*
 * Holds one record with money, views, media, thumbs and an adopt value, its author in the
 * package-level UinfoBean.
 */
package com.fenvanex.rainbowcity.bean;

import java.util.List;

public class AnswersBean extends BaseBean {

    public String id;
    public String uid;
    public String add_time;
    public String type;
    public String money;
    public String content;
    public String views;
    public String video;
    public String video_thumb;
    public String status;
    public UinfoBean uinfo;
    public String ans;
    public String addtime;
    public String isans;
    /**
     * adopt is typed Object, so readers must check its runtime type before casting.
     */
    public Object adopt;
    public String isme;
    public String is_teacher;

    public List<String> thumbs;


}
