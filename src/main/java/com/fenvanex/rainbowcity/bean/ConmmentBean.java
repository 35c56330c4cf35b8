/*
 * Holds one comment-style record with its author in a nested UinfoBean, image thumbs and reply
 * fields.
 */
package com.fenvanex.rainbowcity.bean;

import java.io.Serializable;
import java.util.List;

public class ConmmentBean extends BaseBean {

    /**
     * more_reply, islike and is_teacher are ints and read 0 when absent; reply is a plain String
     * here, not a list as in AnskInfo.
     */
    public int more_reply;
    public String reply;
    public  int islike;
    public String id;
    public String uid;
    public String add_time;
    public String ansid;
    public int is_teacher;
    public String top_pid;
    public String pid;
    public String likes;
    public String video;
    public String video_thumb;
    public String content;
    public String isadopt;
    /**
     * Refers to the nested ConmmentBean.UinfoBean, not the package-level class.
     */
    public UinfoBean uinfo;
    public String addtime;
    public String isauthor;
    public String askid;
    public String rnums;
    public String touid;
    public List<String> thumbs;


    public static class UinfoBean implements Serializable{

        public String id;
        public String user_nickname;
        public String avatar;
        public String avatar_thumb;
        public String sex;
        public String signature;
        public String type;
    }
}
