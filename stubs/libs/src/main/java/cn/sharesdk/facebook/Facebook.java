// Stand-in for ShareSDK (not served here): the Facebook platform's name for ShareSDK.getPlatform.
package cn.sharesdk.facebook;

public class Facebook {
    public static final String NAME = "Facebook";
}
