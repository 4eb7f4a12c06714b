package flc.ast.bean;

/**
 * One link-play history entry: the played video and its duration in ms.
 */
public class LinkPlayBean {
    private String url;
    private long duration;

    public LinkPlayBean(String url, long duration) {
        this.url = url;
        this.duration = duration;
    }

    public String getUrl() {
        return url;
    }

    public long getDuration() {
        return duration;
    }
}
