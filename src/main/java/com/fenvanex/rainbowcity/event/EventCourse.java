/*
 * Wraps one CourseBean so it can travel as a single object.
 */
package com.fenvanex.rainbowcity.event;

import com.fenvanex.rainbowcity.bean.CourseBean;

public class EventCourse {
    public CourseBean courseBean;
    public EventCourse(CourseBean courseBean) {
        this.courseBean=courseBean;
    }
}
