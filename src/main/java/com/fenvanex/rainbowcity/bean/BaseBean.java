/*
 * Serializable root type extended by most beans in this package.
 */
package com.fenvanex.rainbowcity.bean;

import java.io.Serializable;

public class BaseBean implements Serializable {
    /**
     * Being private static, this UID fixes BaseBean's own stream version only; each subclass still
     * gets a computed one.
     */
    private static final long serialVersionUID = -3487370318362864922L;
}
