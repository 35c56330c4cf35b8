/*
 * Plain value holder wrapping a single string code.
 */
package com.fenvanex.rainbowcity.event;

public class EventCode {
    public String code;

    public EventCode(String code) {
        this.code = code;
    }
}
