// Stand-in for ShareSDK (not served here): the LinkedIn platform's name for ShareSDK.getPlatform.
package cn.sharesdk.linkedin;

public class LinkedIn {
    public static final String NAME = "LinkedIn";
}
