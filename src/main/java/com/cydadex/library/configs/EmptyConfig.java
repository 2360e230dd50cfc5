package com.cydadex.library.configs;

/**
 * What an empty list shows: a text and an image (0 for none).
 */
public class EmptyConfig {
    private String text;
    private int imageRes;

    public static EmptyConfig createNewInstance(String text, int imageRes) {
        EmptyConfig config = new EmptyConfig();
        config.text = text;
        config.imageRes = imageRes;
        return config;
    }

    public String getText() {
        return text;
    }

    public int getImageRes() {
        return imageRes;
    }
}
