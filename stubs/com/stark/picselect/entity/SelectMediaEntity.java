/* Stand-in for the picture-select library's media entity (not served by any registry). */
package com.stark.picselect.entity;

public class SelectMediaEntity {
    private final String path;
    private final String uri;
    private final long duration;
    private final String mediaName;
    private boolean checked;

    public SelectMediaEntity(String path, String uri, long duration, String mediaName) {
        this.path = path;
        this.uri = uri;
        this.duration = duration;
        this.mediaName = mediaName;
    }

    public String getPath() {
        return path;
    }

    /**
     * The content uri of the MediaStore row, as a string.
     */
    public String getUri() {
        return uri;
    }

    public long getDuration() {
        return duration;
    }

    public String getMediaName() {
        return mediaName;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
