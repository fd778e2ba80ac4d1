/*
 * Carries the description of one playable item, which is its UVMediaType, title, duration, url and
 * live flag, as a plain mutable holder with no logic or checks. It can be filled in one step with
 * the full constructor, or left empty and filled through the setters.
 */
package app.player.media;

import com.utovr.player.UVMediaType;

public class MediaInfo {

    private String title, url;
    private UVMediaType mediaType;
    private long duration;
    private boolean live;


    public MediaInfo() {

    }


    /**
     * Arguments come in a different order from the field declarations: type, title, duration, url,
     * then live.
     */
    public MediaInfo(UVMediaType mediaType, String title, long duration, String url, boolean live) {
        this.mediaType = mediaType;
        this.title = title;
        this.duration = duration;
        this.url = url;
        this.live = live;
    }

    public long getDuration() {
        return duration;
    }

    public UVMediaType getMediaType() {
        return mediaType;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public boolean isLive() {
        return live;
    }

    public void setLive(boolean live) {
        this.live = live;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setMediaType(UVMediaType mediaType) {
        this.mediaType = mediaType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
