/*
 * Holds one entry with id, name, image and last message; unReadCount and t_create_time are longs
 * and t_idcard an int, all 0 when unset.
 */
package com.fenvanex.rainbowcity.bean;

public class MessageBean extends BaseBean {

    //会话实体
    public String t_id;
    public String nickName;
    public String headImg;
    public long unReadCount;
    public String lastMessage;
    public long t_create_time;
    public int t_idcard;
}
