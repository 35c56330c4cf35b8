/*
 * Holds a named group of entries, each with order, type, url, duration and status fields.
 */
package com.fenvanex.rainbowcity.bean;

import java.util.List;

public class DirectoryBean extends BaseBean {

    public String name;
    public List<ListBean> list;


    public static class ListBean {

        public String id;
        public String courseid;
        public String pid;
        public String order;
        public String type;
        public String name;
        public String url;
        /**
         * duration is a long and reads 0 when unset, while every other entry field is a String.
         */
        public long duration;
        public String time;
        public String status;
        public String tx_fileid;
        public String isenter;
        public String islive;

    }
}
