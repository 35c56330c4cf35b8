/*
 * Holds one user profile with show flags, isattent and iscollect, and an untyped label list whose
 * elements need casting.
 */
package com.fenvanex.rainbowcity.bean;

import java.util.List;

public class CourseInfo extends BaseBean {

    public String id;
    public String user_nickname;
    public String avatar;
    public String avatar_thumb;
    public String sex;
    public String signature;
    public String special_show;
    public String series_show;
    public String video_show;
    public String isattent;
    public String iscollect;
    public List<?> label;
}
