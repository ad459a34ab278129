// Stand-in for ShareSDK (not served here): the Email platform's name for ShareSDK.getPlatform.
package cn.sharesdk.system.email;

public class Email {
    public static final String NAME = "Email";
}
