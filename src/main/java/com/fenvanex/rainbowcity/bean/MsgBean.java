/*
 * Holds one notice linking course, ask and answer ids with content, user_nickname and avatar;
 * isimg is an int that reads 0 when unset.
 */
package com.fenvanex.rainbowcity.bean;

public class MsgBean extends BaseBean {

    public String id;
    public String addtime;
    public String add_time;
    public String kind;
    public String courseid;
    public String askid;
    public String ansid;
    public String content;
    public String user_nickname;
    public String avatar;
    public String touid;
    public int isimg;
}
