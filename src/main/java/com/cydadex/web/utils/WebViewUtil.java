/*
 * Declares a public class with no fields or methods.
 */
package com.cydadex.web.utils;

public class WebViewUtil{
}
