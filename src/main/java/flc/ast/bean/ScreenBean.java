/*
 * Holds one cast as a read-only record, built once and read through getters; nothing here checks
 * that type is one of the listed codes.
 */
package flc.ast.bean;

/**
 * One cast history entry. type: 3 picture, 4 video, 5 audio; time as shown.
 */
public class ScreenBean {
    private String path;
    private long duration;
    private int type;
    /**
     * Kept as ready-made text and never parsed back.
     */
    private String time;

    public ScreenBean(String path, long duration, int type, String time) {
        this.path = path;
        this.duration = duration;
        this.type = type;
        this.time = time;
    }

    public String getPath() {
        return path;
    }

    public long getDuration() {
        return duration;
    }

    public int getType() {
        return type;
    }

    public String getTime() {
        return time;
    }
}
