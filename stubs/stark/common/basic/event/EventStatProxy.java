/*
 * Plain stand-in for the stark ad/statistics service (an ad service, not rebuilt): it shows no ad,
 * leaves each container empty, and lets the guarded action run at once.
 */
package stark.common.basic.event;

import android.app.Activity;
import android.view.ViewGroup;

public class EventStatProxy {
    private static final EventStatProxy INSTANCE = new EventStatProxy();

    public static EventStatProxy getInstance() {
        return INSTANCE;
    }

    public void statEvent1(Activity activity, ViewGroup container) {
    }

    public void statEvent4(Activity activity, IEventStat.IStatEventCallback callback) {
        callback.onStatOKCb();
    }

    public void statEvent5(Activity activity, ViewGroup container) {
    }
}
