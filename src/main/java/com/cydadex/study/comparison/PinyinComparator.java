package com.cydadex.study.comparison;

import com.cydadex.study.entity.CommentUsers;

import java.util.Comparator;

/**
 * Orders users by their sort letter, A to Z, with "#" (names not starting with a letter) last.
 */
public class PinyinComparator implements Comparator<CommentUsers> {

    @Override
    public int compare(CommentUsers o1, CommentUsers o2) {
        boolean other1 = "#".equals(o1.getSortLetters());
        boolean other2 = "#".equals(o2.getSortLetters());
        if (other1 != other2) {
            return other1 ? 1 : -1;
        }
        return o1.getSortLetters().compareTo(o2.getSortLetters());
    }
}
