/*
 * Carries one answer with two user records, uinfo and tinfo, and a list of replies, each reply
 * nesting its own user types. The nested UinfoBean, TinfoBean and ReplyBean shadow the package's
 * top-level classes of the same names inside this class, so outside code must qualify them, for
 * example AnskInfo.ReplyBean. All state is public fields with no logic.
 */
package com.fenvanex.rainbowcity.bean;

import java.util.List;

public class AnskInfo extends BaseBean {

    public String id;
    public String uid;
    public String add_time;
    public String ansid;
    public String top_pid;
    public String pid;
    public String likes;
    public String video;
    public String video_thumb;
    public String content;
    public List<String> thumbs;
    public UinfoBean uinfo;
    public TinfoBean tinfo;
    public String addtime;
    public String isauthor;
    public String askid;
    public String isadopt;
    public String touid;
    public List<ReplyBean> reply;

    public String rnums;
    /**
     * islike is an int and reads 0 when unset, while rnums is a String that stays null.
     */
    public int islike;


    public static class UinfoBean extends BaseBean {

        public String id;
        public String user_nickname;
        public String avatar;
        public String avatar_thumb;
        public String sex;
        public String signature;
        public String type;
    }

    public static class TinfoBean extends BaseBean {

        public String id;
        public String user_nickname;
        public String avatar;
        public String avatar_thumb;
        public String sex;
        public String signature;
        public String type;
    }


    public static class ReplyBean extends BaseBean {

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
        public String isauthor;
        public String video;
        public String video_thumb;
        /**
         * is_teacher is an int here, whereas AdoptBean keeps the same key as a String.
         */
        public int is_teacher;
        public String isadopt;
        /**
         * Refers to the innermost ReplyBean.UinfoBean, not AnskInfo.UinfoBean, even though both
         * have the same fields, so a value of one can't be assigned to the other.
         */
        public UinfoBean uinfo;
        public TinfoBean tinfo;
        public List<String> thumbs;


        public static class UinfoBean extends BaseBean{

            public String id;
            public String user_nickname;
            public String avatar;
            public String avatar_thumb;
            public String sex;
            public String signature;
            public String type;
        }

        public static class TinfoBean extends BaseBean{

            public String id;
            public String user_nickname;
            public String avatar;
            public String avatar_thumb;
            public String sex;
            public String signature;
            public String type;
        }

    }
}
