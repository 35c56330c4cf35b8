/*
 * Holds one integral record linking sign-in, order, ask and answer ids with des and status.
 */
package com.fenvanex.rainbowcity.bean;

public class SignInfo extends BaseBean {

    public String id;
    public String uid;
    public String sign_in_id;
    public String order_id;
    public String ask_id;
    public String ans_id;
    public String add_time;
    public String des;
    public String integral;
    public String status;
}
