package com.cydadex.study.entity;

/**
 * A resource class shown as one tab of the resource centre; the path filters the resource list.
 */
public class MediaLabel {
    private String className;
    private String resourceClassPath;

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getResourceClassPath() {
        return resourceClassPath;
    }

    public void setResourceClassPath(String resourceClassPath) {
        this.resourceClassPath = resourceClassPath;
    }
}
