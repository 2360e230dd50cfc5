package com.jalderio.publics.share;

/**
 * One platform on the share board: the JShare platform name and the label shown for it.
 */
public class SnsPlatform {

    public final String mKeyword;

    public final String mShowWord;

    public SnsPlatform(String keyword, String showWord) {
        mKeyword = keyword;
        mShowWord = showWord;
    }
}
