/*
 * Holds a code and play value, which DirectoryFragment forwards to MusicAdapter.setPlay.
 */
package com.fenvanex.rainbowcity.event;

public class EventPlay {
    public String code;
    public int play;

    public EventPlay(String code, int play) {
        this.code = code;
        this.play = play;
    }
}
