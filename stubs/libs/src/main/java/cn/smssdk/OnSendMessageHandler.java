// Stand-in for MobTech SMSSDK (not served here): may veto sending a code; true stops it.
package cn.smssdk;

public interface OnSendMessageHandler {
    boolean onSendMessage(String country, String phone);
}
