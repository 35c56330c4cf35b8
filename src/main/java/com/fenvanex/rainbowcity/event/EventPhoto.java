/*
 * Plain value holder wrapping a single string result.
 */
package com.fenvanex.rainbowcity.event;

public class EventPhoto {
    public String result;
    public EventPhoto(String result) {
        this.result=result;
    }
}
