/*
 * Groups the lists delivered together as one home record: slides, subjects, several course lists,
 * talent and teacher profiles, and recommended courses. Each list holds a Serializable element
 * type; SpecialBean, SingleBean, NewBean and HotBean share the same fields but are separate
 * classes, so an element of one list can't be placed in another without copying. Every list stays
 * null until assigned.
 */
package com.fenvanex.rainbowcity.bean;

import java.io.Serializable;
import java.util.List;

public class HomeBean extends BaseBean {


    public List<SilideBean> silide;
    public List<SubjectBean> subject;
    public List<SpecialBean> special;
    /**
     * series reuses SpecialBean, so code written for special entries works on series entries
     * unchanged.
     */
    public  List<SpecialBean> series;

    public List<SingleBean> single;
    public List<NewBean> newX;
    public List<HotBean> hot;

    public  List<TalentBean> talent;
    public  List<TeacherBean> teacher;
    /**
     * Elements are the package-level RecommendBean, which extends BaseBean, unlike the nested
     * types here that implement Serializable directly.
     */
    public  List<RecommendBean> recom_course;

    public static class SilideBean  implements Serializable {

        /**
         * id is an int here, while the course-list types keep id as a String.
         */
        public int id;
        public String title;
        public String url;
        public String image;
    }

    public static class SubjectBean   implements Serializable {

        public int id;
        public String name;
        public String thumb;
    }

    /**
     * Every field is a String, so numeric values such as sales, views or lessons need parsing
     * before comparison or sorting.
     */
    public static class SpecialBean  implements Serializable {

        public String avatar;
        public String type;
        public String thumb;
        public String merid;
        public String name;
        public String user_nickname;
        public String sort; // 1未开售  2已开售  3已下架
        public String islive; //1视频 2直播
        public String paytype;
        public String payval;
        public String id;
        public String views;
        public String uid;
        public String com_rate;
        public String comrate;

        public String lessons;
        public String sales;
        public String lesson;
        public String duration;
    }

    /**
     * Same fields as SpecialBean but a separate type, so converting between them means copying
     * each field.
     */
    public static class SingleBean  implements Serializable {

        public String avatar;
        public String type;
        public String thumb;
        public String merid;
        public String name;
        public String user_nickname;
        public String sort;
        public String islive;
        public String paytype;
        public String payval;
        public String id;
        public String views;
        public String uid;
        public String com_rate;
        public String comrate;
        public String lessons;
        public String sales;
        public String lesson;
        public String duration;
    }

    public static class NewBean   implements Serializable {

        public String avatar;
        public String type;
        public String thumb;
        public String merid;
        public String name;
        public String user_nickname;
        public String sort;
        public String islive;
        public String paytype;
        public String payval;
        public String id;
        public String views;
        public String uid;
        public String com_rate;
        public String comrate;
        public String lessons;
        public String sales;
        public String lesson;
        public String duration;
    }

    public static class HotBean  implements Serializable {

        public String avatar;
        public String type;
        public String thumb;
        public String merid;
        public String name;
        public String user_nickname;
        public String sort;
        public String islive;
        public String paytype;
        public String payval;
        public String id;
        public String views;
        public String uid;
        public String com_rate;
        public String comrate;
        public String lessons;
        public String sales;
        public String lesson;
        public String duration;
    }

    /**
     * Holds only profile fields plus sales; TeacherBean below swaps sales for signature.
     */
    public static class TalentBean  implements Serializable {

        public String avatar;
        public String avatar_thumb;
        public String user_nickname;
        public String sales;
        public String id;
    }

    public static class TeacherBean  implements Serializable{

        public String avatar;
        public String id;
        public String user_nickname;
        public String signature;
        public String avatar_thumb;
    }
}
