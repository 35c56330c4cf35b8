/*
 * Holds one answer record as public fields, with image links in thumbs and its author in uinfo.
 */
package com.fenvanex.rainbowcity.bean;

import java.util.List;

public class AdoptBean extends BaseBean {

    public String id;
    public String uid;
    public String add_time;
    public String ansid;
    public String is_teacher;
    public String top_pid;
    public String pid;
    public String likes;
    public String video;
    public String video_thumb;
    public String content;
    public String isadopt;
    /**
     * Resolves to the package-level UinfoBean, since AdoptBean declares no nested type of that
     * name.
     */
    public UinfoBean uinfo;
    public String addtime;
    public String isauthor;
    public String askid;
    public String touid;


    public List<String> thumbs;
}
