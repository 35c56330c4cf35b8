/*
 * Holds one user profile; several beans nest look-alike types that shadow this one inside them.
 */
package com.fenvanex.rainbowcity.bean;

public class UinfoBean  extends BaseBean {

    public String id;
    public String user_nickname;
    public String avatar;
    public String avatar_thumb;
    public String sex;
    public String signature;
    public String type;

}
