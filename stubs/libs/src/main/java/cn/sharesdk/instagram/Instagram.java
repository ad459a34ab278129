// Stand-in for ShareSDK (not served here): the Instagram platform's name for ShareSDK.getPlatform.
package cn.sharesdk.instagram;

public class Instagram {
    public static final String NAME = "Instagram";
}
