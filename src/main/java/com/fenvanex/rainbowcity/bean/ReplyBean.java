/*
 * Holds one reply with two user records in nested types, media and thumbs. It is a separate class
 * from AnskInfo.ReplyBean even though most fields match, so values can't be passed between them
 * without copying.
 */
package com.fenvanex.rainbowcity.bean;

import java.io.Serializable;
import java.util.List;

public class ReplyBean  extends BaseBean {

    public String id;
    public String top_pid;
    public String pid;
    public String ansid;
    public String askid;
    public String touid;
    public String uid;
    public String add_time;
    public String addtime;
    public String content;
    public String likes;
    public String isadopt;
    public String isauthor;
    public String  video;
    public String video_thumb;
    public int is_teacher;
    /**
     * Refers to the nested ReplyBean.UinfoBean, not the package-level class.
     */
    public UinfoBean uinfo;
    public TinfoBean tinfo;
    /**
     * thumbs is List<?> here, unlike List<String> in AnskInfo.ReplyBean, so elements need a cast.
     */
    public List<?> thumbs;


    public static class UinfoBean implements Serializable {

        public String id;
        public String user_nickname;
        public String avatar;
        public String avatar_thumb;
        public String sex;
        public String signature;
        public String type;
    }

    public static class TinfoBean implements Serializable {

        public String id;
        public String user_nickname;
        public String avatar;
        public String avatar_thumb;
        public String sex;
        public String signature;
        public String type;
    }
}
