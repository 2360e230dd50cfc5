/*
 * Grades a password as 弱, 中 or 强 from its length and which regex checks its characters match.
 */
package com.ixmelio.information.utils;

public class PasswordUtils {

    /**
     * 检查密码强度
     *
     * @param password password
     * @return string
     */
    public static String passwordStrong(String password) {
        //长度大于5时按字符组成判断强度
        if (password != null && password.length() > 5) {
            // The checks for six or more characters run in order and the first match wins. For
            // example, "123456" is 弱, "abcdef1" first matches \\w* and is 中, and "abc12!" reaches
            // the last check and is 强.
            if (password.matches("\\d*")) { // 纯数字
                return "弱";
            }
            if (password.matches("[a-zA-Z]+")) { // 纯字母
                return "弱";
            }
            if (password.matches("\\W+$")) {
                return "弱";
            }
            if (password.matches("\\D*")) {
                return "中";
            }
            if (password.matches("[\\d\\W]*")) {
                return "中";
            }
            if (password.matches("\\w*")) {
                return "中";
            }
            if (password.matches("[\\w\\W]*")) {
                return "强";
            }
            return password;
        } else {
            // Reached for a null password or one of five characters or fewer.
            return "弱";
        }
    }


}
