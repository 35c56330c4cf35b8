/*
 * Plain value holder pairing a string code with an int play value.
 */
package com.fenvanex.rainbowcity.event;

public class EventChat {
    public String code;
    public int play;

    public EventChat(String code, int play) {
        this.code = code;
        this.play = play;
    }
}
