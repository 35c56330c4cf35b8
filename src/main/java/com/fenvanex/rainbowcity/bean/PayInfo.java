/*
 * Holds an id, thumb and name as strings.
 */
package com.fenvanex.rainbowcity.bean;

public class PayInfo extends BaseBean {
   public String id;
   public String thumb;
   public String name;
}
