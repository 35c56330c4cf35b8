/*
 * Holds four string fields for one entry, among them value and isbind.
 */
package com.fenvanex.rainbowcity.bean;

public class BingBean extends BaseBean {

   public String type;
    public String value;        //1已绑定，2未绑定
    public String name;
    public String isbind;
}
