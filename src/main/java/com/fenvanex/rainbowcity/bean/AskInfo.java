/*
 * Holds one record with money, views, media and thumbs, its author in a nested user type.
 */
package com.fenvanex.rainbowcity.bean;

import java.io.Serializable;
import java.util.List;

public class AskInfo extends BaseBean {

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
    /**
     * Refers to the nested AskInfo.UinfoBean, not the package-level UinfoBean.
     */
    public UinfoBean uinfo;
    public String ans;
    public String addtime;
    public String isans;
    /**
     * is_teacher and isme are ints here, so unset values read 0, unlike the String forms in
     * AnswersBean.
     */
    public int is_teacher;
    public int isme;
    public List<String> thumbs;


    public static class UinfoBean implements Serializable {

        public String id;
        public String user_nickname;
        public String avatar;
        public String avatar_thumb;
        public String sex;
        public String signature;
        public String type;
    }
}
