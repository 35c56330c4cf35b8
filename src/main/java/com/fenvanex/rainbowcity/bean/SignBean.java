/*
 * Holds totals, ints today_sign and continuous, and entries each with title, integral and an int
 * sign_in.
 */
package com.fenvanex.rainbowcity.bean;

import java.io.Serializable;
import java.util.List;

public class SignBean extends BaseBean {

    public String grand_total;
    public int today_sign;
    public int continuous;
    public String integral;
    public List<ListBean> list;


    public static class ListBean implements Serializable{

        public String title;
        public String integral;
        public int sign_in;
    }
}
