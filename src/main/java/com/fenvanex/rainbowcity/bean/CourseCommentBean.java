/*
 * Holds a rating summary in comrate and star, plus a list of comment entries.
 */
package com.fenvanex.rainbowcity.bean;

import java.io.Serializable;
import java.util.List;

public class CourseCommentBean extends BaseBean {

    public String comrate;
    public String star;
    public List<ListBean> list;


    public static class ListBean implements Serializable {

        public String id;
        public String uid;
        public String courseid;
        public String addtime;
        public String content;
        public String star;
        public String user_nickname;
        public String avatar;
        public String pid;
        public String isreply;
        public String add_time;
        /**
         * Typed List<?>, so elements come back as Object and need a cast before use.
         */
        public List<?> reply;
    }
}
