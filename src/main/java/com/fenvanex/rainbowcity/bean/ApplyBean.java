/*
 * Holds an id, name and thumb; id is an int and defaults to 0.
 */
package com.fenvanex.rainbowcity.bean;

public class ApplyBean extends BaseBean {

    public int id;
    public String name;
    public String thumb;

}
