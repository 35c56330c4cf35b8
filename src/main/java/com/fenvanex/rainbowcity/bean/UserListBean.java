/*
 * Holds a user profile like UserBean, without isreg, token or isforce, plus a list of entries each
 * with name, id, nums, href and thumb.
 */
package com.fenvanex.rainbowcity.bean;

import java.io.Serializable;
import java.util.List;

public class UserListBean extends BaseBean {

    public String id;
    public String user_nickname;
    public String avatar;
    public String avatar_thumb;
    public String sex;
    public String signature;
    public String mobile;
    public String consumption;
    public String coin;
    public String noread;
    public String type;
    public String integral;
    public String ruzhu;
    public int settled_status;
    /**
     * Null until assigned, so callers iterating it should check for null as well as empty.
     */
    public List<ListBean> list;


    public static class ListBean implements Serializable {

        public String name;
        public String id;
        public String nums;
        public String href;
        public String thumb;
    }
}
