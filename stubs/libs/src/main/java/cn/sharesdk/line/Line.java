// Stand-in for ShareSDK (not served here): the Line platform's name for ShareSDK.getPlatform.
package cn.sharesdk.line;

public class Line {
    public static final String NAME = "Line";
}
