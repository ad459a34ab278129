// Stand-in for ShareSDK (not served here): the Twitter platform's name for ShareSDK.getPlatform.
package cn.sharesdk.twitter;

public class Twitter {
    public static final String NAME = "Twitter";
}
