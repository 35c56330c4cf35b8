/*
 * Holds one line with sender, headUrl, nickName, content and an int type.
 */
package com.fenvanex.rainbowcity.bean;

public class RoomTextBean extends BaseBean {

    public String sender;
    public String headUrl;
    public String nickName;
    public String content;
    public int type;
}
