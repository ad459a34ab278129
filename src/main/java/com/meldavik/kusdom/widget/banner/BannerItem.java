package com.meldavik.kusdom.widget.banner;

/**
 * One banner page: an image, an optional title and, for a video, its YouTube link.
 */
public class BannerItem {
    public String imgUrl;
    public String title;
    public boolean isYoutube;
    public String youtubeLink;
}
