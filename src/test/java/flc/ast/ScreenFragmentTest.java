/*
 * Covers the home screen's cast history panel and receiver bar. The contents of HistoryStore
 * decide whether the history grid or the no-data image shows, and deleting asks for confirmation,
 * or only shows a tip when history is empty. The receiver name follows connect and disconnect
 * events. Tapping an entry recasts it, or opens search when nothing is connected. Search is
 * blocked until location permission is granted.
 */
package flc.ast;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.stark.cast.screen.CastScreenManager;

import flc.ast.activity.HomeActivity;
import flc.ast.activity.ScreenPicActivity;
import flc.ast.activity.SearchActivity;
import flc.ast.bean.ScreenBean;
import flc.ast.util.HistoryStore;

import java.util.Arrays;

import kwkj.hyte.fmys.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ScreenFragmentTest extends AppTestBase {

    @Test
    public void storedHistoryShowsAndConfirmedDeleteClearsIt() {
        // Saved before the activity starts, so the fragment finds both entries when it loads.
        // Types 3 and 5 are a picture and an audio file.
        HistoryStore.saveScreenList(Arrays.asList(new ScreenBean("/sdcard/a.jpg", 0, 3, "2026/12/17 10:00"),
                new ScreenBean("/sdcard/b.mp3", 0, 5, "2026/12/17 10:01")));
        HomeActivity home = start(HomeActivity.class);
        RecyclerView grid = home.findViewById(R.id.rvScreenHistory);
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.ivNoData).getVisibility());
        assertEquals(2, grid.getAdapter().getItemCount());

        click(home.findViewById(R.id.ivScreenDelete));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(home.getString(R.string.delete_history_confirm), shadowOf(dialog).getMessage().toString());
        // Confirming hides the grid, shows the placeholder and empties the store; all three are
        // checked below.
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));

        assertEquals(View.GONE, grid.getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.ivNoData).getVisibility());
        assertTrue(HistoryStore.getScreenList().isEmpty());
    }

    @Test
    public void receiverNameFollowsCastAndDisconnectBroadcasts() {
        HomeActivity home = start(HomeActivity.class);
        // Starting home leaves CastScreenManager bound to the SDK.
        assertTrue(CastScreenManager.getInstance().bound);
        // Connects through the SDK object inside the manager instead of through the UI.
        // LelinkSdk.connect calls the registered connect listener, and the name appears in
        // tvDeviceName once the looper is idled.
        CastScreenManager.getInstance().lelinkSdk.connect(new com.hpplay.sdk.source.browse.api.LelinkServiceInfo("Living room"));
        idle();
        assertEquals("Living room", text(home, R.id.tvDeviceName));

        // A bare broadcast with this action, sent without any SDK call, is enough to reset the
        // name to the no-link text.
        home.sendBroadcast(new Intent("morgan.broadcast.disConnectSuccess"));
        idle();
        assertEquals(home.getString(R.string.no_link_device_name), text(home, R.id.tvDeviceName));
    }

    @Test
    public void homeOpenedAgainWhileConnectedHasNoLoadingDialogAndNamesReceiver() {
        start(HomeActivity.class);
        connect("Kitchen");
        // A second home started while connected shows no loading dialog and takes the receiver
        // name from the current connection.
        HomeActivity again = start(HomeActivity.class);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Passes both when no dialog was ever created and when the latest one is not showing.
        assertFalse(dialog != null && dialog.isShowing());
        assertEquals("Kitchen", text(again, R.id.tvDeviceName));
    }

    @Test
    public void castOfSeveralPicturesShowsGridOverPlaceholder() {
        HomeActivity home = start(HomeActivity.class);
        assertEquals(View.VISIBLE, home.findViewById(R.id.ivNoData).getVisibility());

        // screenPicList is static and must be set before ScreenPicActivity starts. Casting the two
        // pictures updates the grid of the home already open, without restarting it.
        ScreenPicActivity.screenPicList = Arrays.asList("/sdcard/a.jpg", "/sdcard/b.jpg");
        start(ScreenPicActivity.class);

        RecyclerView grid = home.findViewById(R.id.rvScreenHistory);
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.ivNoData).getVisibility());
        assertEquals(2, grid.getAdapter().getItemCount());
    }

    @Test
    public void deleteOnEmptyHistoryShowsTipOnly() {
        HomeActivity home = start(HomeActivity.class);
        click(home.findViewById(R.id.ivScreenDelete));
        assertEquals(home.getString(R.string.no_screen_tips), toast());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertFalse(dialog != null && dialog.isShowing());
    }

    @Test
    public void tappedEntryIsCastAgainOrOpensSearch() {
        // One video entry: type 4, duration 5000 ms.
        HistoryStore.saveScreenList(Arrays.asList(new ScreenBean("/sdcard/v.mp4", 5000, 4, "2026/12/17 10:00")));
        HomeActivity home = start(HomeActivity.class);
        RecyclerView grid = home.findViewById(R.id.rvScreenHistory);

        // With no receiver connected, tapping the entry opens SearchActivity instead of casting.
        clickRow(grid, 0);
        assertEquals(SearchActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        connect("Bedroom");
        clickRow(grid, 0);
        // Once connected, the same tap recasts the file with the video play type 102.
        assertEquals(Arrays.asList("play type 102 /sdcard/v.mp4 on Bedroom"), casts());
    }

    @Test
    public void searchWaitsUntilLocationIsGranted() {
        // Permission is denied before home starts, so the search button shows the permission tip
        // instead of opening search.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        HomeActivity home = start(HomeActivity.class);
        click(home.findViewById(R.id.ivScreenSearch));
        assertEquals(home.getString(R.string.get_permission_tips5), toast());
        Intent next = shadowOf(home).getNextStartedActivity();
        // next may be null, or an intent for some other activity; both pass.
        assertFalse(next != null && SearchActivity.class.getName().equals(next.getComponent().getClassName()));
    }
}
