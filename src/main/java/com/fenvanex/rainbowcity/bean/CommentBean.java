/*
 * Holds a user id as an int plus three strings for that user.
 */
package com.fenvanex.rainbowcity.bean;

public class CommentBean extends BaseBean {

    //评论实体
    public  int t_user_id;
    public String t_user_nick;
    public String t_user_hand;
    public String t_label_name;
}
