/*
 * Holds ret, msg and code strings; it implements Serializable directly, so it is not a BaseBean.
 */
package com.fenvanex.rainbowcity.bean;

import java.io.Serializable;

public class CommonalityModel implements Serializable {
    public String ret;
    public String msg;
    public String code;
}
