/*
 * Holds one user's profile, counts, token and flags as strings; settled_status alone is an int and
 * reads 0 when unset.
 */
package com.fenvanex.rainbowcity.bean;

public class UserBean  extends BaseBean{

    public String id;
    public String type;
    public String user_nickname;
    public String avatar;
    public String avatar_thumb;
    public String sex;
    public String signature;
    public String mobile;
    public String isreg;
    public String noread;
    public String consumption;
    public String coin;
    public String integral;
    public String ruzhu;
    public String token;
    public int settled_status;
    public String isforce;
}
