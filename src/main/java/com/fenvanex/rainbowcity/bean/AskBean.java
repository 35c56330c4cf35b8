/*
 * Pairs a content string and ids with an embedded AinfoBean record, all as plain public fields.
 */
package com.fenvanex.rainbowcity.bean;

import java.io.Serializable;

public class AskBean extends BaseBean {

    public String content;
    public AinfoBean ainfo;
    public String askid;
    public String id;
    public String isadopt;


    /**
     * Implements Serializable directly rather than extending BaseBean; its fields are only Strings
     * and an int, so AskBean still serializes with it.
     */
    public static class AinfoBean implements Serializable{

        public String id;
        public String uid;
        public String addtime;
        public String type;
        public String content;
        public String ans;
        public String video_thumb;
        public String status;
        public String money;
        public String views;
        public String isans;
        public int isimg;
    }

}
