/*
 * Orders CommentUsers by their sort-letter strings, so every "#" user sorts after every lettered
 * one.
 */
package com.cydadex.news.comparison;

import com.cydadex.news.entity.CommentUsers;

import java.util.Comparator;

/**
 * Orders users by their sort letter A-Z; "#" (no letter) goes last.
 */
public class PinyinComparator implements Comparator<CommentUsers> {

    @Override
    public int compare(CommentUsers o1, CommentUsers o2) {
        // Checked first so that two "#" users compare equal instead of each ranking after the
        // other.
        if (o1.getSortLetters().equals(o2.getSortLetters())) {
            return 0;
        } else if (o1.getSortLetters().equals("#")) {
            return 1;
        } else if (o2.getSortLetters().equals("#")) {
            return -1;
        }
        // Neither side is "#" here, so plain String order applies, e.g. "A" before "B".
        return o1.getSortLetters().compareTo(o2.getSortLetters());
    }
}
