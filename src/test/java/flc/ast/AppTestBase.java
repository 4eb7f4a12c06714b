/*
 * Sets up each Robolectric test and gives subclasses helpers to start activities, drain the main
 * looper, click views and rows, and read texts and toasts. Other helpers connect a cast receiver,
 * list what was cast, and create files and MediaStore rows. Media is registered under the
 * MediaStore authority, so the app's media queries read the rows a test adds. setUp resets static
 * state before any activity starts, and tearDown undoes the scheduler hooks so they don't leak
 * into the next test.
 */
package flc.ast;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.stark.cast.screen.BindSdkListener;
import com.stark.cast.screen.CastScreenManager;

import flc.ast.util.HistoryStore;

import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/**
 * Each test starts from a fresh app: permissions granted, empty history, a new cast manager, and
 * background work run in line.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected Application app;

    @Before
    public void setUpApp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Granting location, Wi-Fi and media read permissions up front lets screens that check
        // them go on without a permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO);
        // Trampoline runs scheduled work on the calling thread, so work subscribed on io or
        // observed on the main thread finishes before the call returns and tests need no waiting.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        // commit, not apply, so the history is cleared synchronously before anything reads it.
        HistoryStore.sp.edit().clear().commit();
        // Setting the static sInstance field to null by reflection makes the next
        // CastScreenManager.getInstance() build a new manager, so a connection from an earlier
        // test doesn't carry over.
        Field instance = CastScreenManager.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        // ROWS is static and would otherwise keep the rows added by a previous test.
        Media.ROWS.clear();
        // Registers Media for MediaStore.AUTHORITY, so content resolver calls to that authority
        // reach it.
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
    }

    @After
    public void tearDownApp() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
        // Glide.tearDown releases Glide's singleton so the next test starts with a new one.
        Glide.tearDown();
    }

    protected static <T extends Activity> T start(Class<T> cls) {
        // setup() drives the activity through create, start and resume, so BaseAc's initView and
        // initData have already run; idle then runs any work they posted.
        T activity = Robolectric.buildActivity(cls).setup().get();
        idle();
        return activity;
    }

    protected static void idle() {
        // Runs the tasks due on the paused main looper, which is how posted work and click effects
        // complete.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void click(View view) {
        view.performClick();
        idle();
    }

    protected static void clickRow(RecyclerView list, int position) {
        // The row must already be laid out; otherwise findViewHolderForAdapterPosition returns
        // null and this throws.
        click(list.findViewHolderForAdapterPosition(position).itemView);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String toast() {
        // Reads the message text from the latest toast's view, and throws if no toast has been
        // shown.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
    }

    /** Binds the cast SDK as the cast home does and connects to a receiver of that name. */
    protected static void connect(String name) {
        CastScreenManager manager = CastScreenManager.getInstance();
        manager.lelinkSdk.bindSdk(manager.context, null, null, new BindSdkListener(manager));
        manager.lelinkSdk.connect(new LelinkServiceInfo(name));
        idle();
    }

    /** What the cast SDK was told to play. */
    protected static List<String> casts() {
        List<String> casts = new ArrayList<>();
        // Each message logged under the LelinkSdk tag counts as one cast, in the order it was
        // logged.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("LelinkSdk")) casts.add(item.msg);
        return casts;
    }

    /** A real file, for media rows whose files must exist. */
    protected File file(String name) throws Exception {
        File file = new File(app.getFilesDir(), name);
        // createNewFile leaves an existing file alone, so calling this twice with the same name
        // returns the same path.
        file.createNewFile();
        return file;
    }

    /** Adds a MediaStore row under the table uri. */
    protected static void addMedia(Uri table, long id, String path, long duration) {
        Map<String, Object> row = new HashMap<>();
        row.put(MediaStore.MediaColumns._ID, id);
        row.put(MediaStore.MediaColumns.DATA, path);
        // The display name is the last path segment: "/sdcard/a.mp4" gives "a.mp4".
        row.put(MediaStore.MediaColumns.DISPLAY_NAME, new File(path).getName());
        row.put(MediaStore.MediaColumns.DURATION, duration);
        // Rows are grouped by the exact table Uri, so a query must use that same Uri to see them.
        Media.ROWS.computeIfAbsent(table, k -> new ArrayList<>()).add(row);
    }

    /** The device's MediaStore: rows per table; a delete request is granted at once. */
    public static class Media extends ContentProvider {
        static final Map<Uri, List<Map<String, Object>>> ROWS = new HashMap<>();

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Callers must pass a projection: its names set the cursor's columns and the order of
            // each row's values, and a column a row lacks yields null.
            MatrixCursor cursor = new MatrixCursor(projection);
            // An unknown table gives an empty cursor rather than null.
            for (Map<String, Object> row : ROWS.getOrDefault(uri, new ArrayList<>())) {
                Object[] values = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) values[i] = row.get(projection[i]);
                cursor.addRow(values);
            }
            return cursor;
        }

        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            Bundle result = new Bundle();
            // Every call, whatever the method, gets the same reply; on API 31 and later a
            // PendingIntent must declare its mutability, hence FLAG_IMMUTABLE.
            result.putParcelable("result", android.app.PendingIntent.getActivity(getContext(), 0,
                    new Intent(), android.app.PendingIntent.FLAG_IMMUTABLE));
            return result;
        }

        @Override
        public boolean onCreate() {
            // Returning true marks the provider as loaded.
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // Deletes change nothing and report zero rows.
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
