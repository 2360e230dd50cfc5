/*
 * Holds three independent counts for one class. The setters don't keep courseComp plus
 * courseNoComp equal to courseTotal, so values such as 10, 4 and 5 are stored unchanged.
 */
package com.zalranex.dangjiang.xiningzhihuidangjian.entity;

/** The user's progress in a class: courses, not finished, finished. */
public class CourseTotalEntity {

    private int courseTotal;
    private int courseNoComp;
    private int courseComp;

    public int getCourseTotal() { return courseTotal; }

    public void setCourseTotal(int courseTotal) { this.courseTotal = courseTotal; }

    public int getCourseNoComp() { return courseNoComp; }

    public void setCourseNoComp(int courseNoComp) { this.courseNoComp = courseNoComp; }

    public int getCourseComp() { return courseComp; }

    public void setCourseComp(int courseComp) { this.courseComp = courseComp; }
}
