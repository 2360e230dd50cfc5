package com.cydadex.library.entity;

/**
 * A user mentioned ("@name") in a comment: the shown name and the user guid.
 */
public class CallEntity {
    private String name;
    private String id;

    public CallEntity(String name, String id) {
        this.name = name;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }
}
