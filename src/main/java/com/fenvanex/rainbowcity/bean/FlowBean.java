/*
 * Holds one user profile with the isattent flag, all as strings.
 */
package com.fenvanex.rainbowcity.bean;

public class FlowBean extends BaseBean {
  public   String  isattent; //1不关注，2关注
     public  String id;
     public String user_nickname;
     public String avatar;
     public String avatar_thumb;
     public String sex;
     public  String signature;
     public    String type;
}
