/*
 * Holds a balance string, a message, an int use_integral and a double discounts.
 */
package com.fenvanex.rainbowcity.bean;

public class BananceBean extends BaseBean {

    public String banance;          //可用红包余额
    public String msg;//       使用条件
    public int use_integral;
    public double discounts;//     优惠
}
