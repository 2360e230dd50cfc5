package com.cydadex.forum.comparison;

import com.cydadex.forum.entity.CommentUsers;

import java.util.Comparator;

/**
 * Orders users by their pinyin first letter A-Z; "#" (no letter) goes last.
 */
public class PinyinComparator implements Comparator<CommentUsers> {

    @Override
    public int compare(CommentUsers o1, CommentUsers o2) {
        if (o1.getSortLetters().equals("#") && !o2.getSortLetters().equals("#")) {
            return 1;
        } else if (!o1.getSortLetters().equals("#") && o2.getSortLetters().equals("#")) {
            return -1;
        }
        return o1.getSortLetters().compareTo(o2.getSortLetters());
    }
}
