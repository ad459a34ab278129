// Stand-in for ShareSDK (not served here): the WhatsApp platform's name for ShareSDK.getPlatform.
package cn.sharesdk.whatsapp;

public class WhatsApp {
    public static final String NAME = "WhatsApp";
}
