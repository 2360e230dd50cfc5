/*
 * Maps text to pinyin initials for sorting: getSelling keeps ASCII characters and hands the others
 * to initial, which looks up each character's GB2312 code in the letter ranges. The shared
 * instance is created on first request and holds no state.
 */
package com.cydadex.library.sort;

import java.nio.charset.Charset;

/**
 * Pinyin initials of Chinese text, for sorting names A-Z. Each common (GB2312 level-1) character
 * becomes its lower-case initial; other characters stay as they are.
 */
public class CharacterParser {
    /**
     * Start codes of the ranges for LETTERS, one more than the letters, so entry i+1 ends range i.
     */
    private static final int[] AREA_START = {1601, 1637, 1833, 2078, 2274, 2302, 2433, 2594, 2787, 3106, 3212,
            3472, 3635, 3722, 3730, 3858, 4027, 4086, 4390, 4558, 4684, 4925, 5249, 5590};
    private static final String LETTERS = "abcdefghjklmnopqrstwxyz";
    private static final Charset GB2312 = Charset.forName("GB2312");
    private static CharacterParser mCharacterParser;

    public static CharacterParser getInstance() {
        if (mCharacterParser == null) {
            mCharacterParser = new CharacterParser();
        }
        return mCharacterParser;
    }

    public String getSelling(String chs) {
        StringBuilder sb = new StringBuilder();
        if (chs == null) return "";
        for (int i = 0; i < chs.length(); i++) {
            char c = chs.charAt(i);
            sb.append(c < 0x80 ? c : initial(c));
        }
        return sb.toString();
    }

    private char initial(char c) {
        byte[] b = String.valueOf(c).getBytes(GB2312);
        if (b.length == 2) {
            // Area-position code, e.g. bytes 0xB0 0xA1 give 16*100 + 1 = 1601, the first range, so
            // 'a'. Codes outside every range, and encodings that aren't two bytes, keep the
            // character.
            int code = ((b[0] & 0xff) - 160) * 100 + ((b[1] & 0xff) - 160);
            for (int i = 0; i < LETTERS.length(); i++) {
                if (code >= AREA_START[i] && code < AREA_START[i + 1]) return LETTERS.charAt(i);
            }
        }
        return c;
    }
}
