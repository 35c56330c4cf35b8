/*
 * Holds a type, a day and a list of course entries that add addtime, speed and step to the usual
 * listing fields.
 */
package com.fenvanex.rainbowcity.bean;

import java.io.Serializable;
import java.util.List;

public class StudentBean  extends BaseBean {

    public String type;
    public String day;
    public List<ListBean> list;


    /**
     * Every ListBean field is a String, so speed and step need parsing before any numeric use.
     */
    public static class ListBean implements Serializable {

        public String islive;
        public String type;
        public String thumb;
        public String name;
        public String paytype;
        public String payval;
        public String merid;
        public String lesson;
        public String lessons;
        public String sort;
        public String sales;
        public String comrate;
        public String com_rate;
        public String uid;
        public String addtime;
        public String speed;
        public String views;
        public String duration;
        public String step;
        public String id;
    }
}
