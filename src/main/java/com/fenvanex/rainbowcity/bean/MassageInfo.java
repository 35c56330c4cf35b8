/*
 * Holds three summaries, sys, ask and com, each with content, add_time and nums as strings.
 */
package com.fenvanex.rainbowcity.bean;

import java.io.Serializable;

public class MassageInfo extends BaseBean {

    public SysBean sys;
    public AskBean ask;
    public ComBean com;


    public static class SysBean implements Serializable {

        public String content;
        public String add_time;
        public String nums;
    }

    /**
     * Inside MassageInfo this nested AskBean shadows the package-level AskBean, so the ask field
     * is of this type.
     */
    public static class AskBean implements Serializable{

        public String content;
        public String add_time;
        public String nums;
    }

    public static class ComBean implements Serializable{

        public String content;
        public String add_time;
        public String nums;
    }
}
