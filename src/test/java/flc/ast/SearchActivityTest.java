/*
 * Checks the receiver search list. Setting the cast.receivers property makes browsing return two
 * receivers, and tapping a row connects that receiver through CastScreenManager. Each row's status
 * icon marks the connection state: aadklj on the connected row and aalianjie on the others.
 */
package flc.ast;

import android.content.Intent;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.stark.cast.screen.CastScreenManager;

import flc.ast.activity.HomeActivity;
import flc.ast.activity.SearchActivity;

import kwkj.hyte.fmys.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SearchActivityTest extends AppTestBase {

    @Before
    public void twoReceivers() {
        // LelinkSdk.startBrowse splits this property on commas. Clearing it after each test
        // returns later tests to the default single receiver.
        System.setProperty("cast.receivers", "Living room,Bedroom");
    }

    @After
    public void noReceivers() {
        System.clearProperty("cast.receivers");
    }

    /**
     * Returns the drawable resource the row's status icon was created from. The row must have a
     * view holder, or this throws NullPointerException.
     */
    private static int status(RecyclerView list, int position) {
        ImageView icon = list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.ivCastScreenStatus);
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void listsReceiversAndConnectsTappedOne() {
        // Home is started first because starting it leaves CastScreenManager bound, as
        // ScreenFragmentTest asserts, before search browses.
        start(HomeActivity.class);
        SearchActivity search = start(SearchActivity.class);
        RecyclerView list = search.findViewById(R.id.rvSearchList);
        assertEquals(2, list.getAdapter().getItemCount());

        clickRow(list, 1);
        assertTrue(CastScreenManager.getInstance().isConnected());
        assertEquals("Bedroom", CastScreenManager.getInstance().connectedDevice.getName());
        assertEquals(R.drawable.aalianjie, status(list, 0));
        assertEquals(R.drawable.aadklj, status(list, 1));
    }

    @Test
    public void tapOnOtherReceiverMovesMarkAndDisconnectsFirst() {
        start(HomeActivity.class);
        SearchActivity search = start(SearchActivity.class);
        RecyclerView list = search.findViewById(R.id.rvSearchList);
        clickRow(list, 0);
        // Tapping the second receiver while the first is connected replaces the connection.
        clickRow(list, 1);

        List<String> actions = new ArrayList<>();
        for (Intent intent : shadowOf(app).getBroadcastIntents()) actions.add(intent.getAction());
        // LelinkSdk.connect reports the disconnection of the replaced receiver before the new
        // connection. The broadcasts therefore run connect, disconnect, connect.
        assertEquals(Arrays.asList("morgan.broadcast.castSuccess", "morgan.broadcast.disConnectSuccess",
                "morgan.broadcast.castSuccess"), actions);
        assertEquals("Bedroom", CastScreenManager.getInstance().connectedDevice.getName());
        assertEquals(R.drawable.aalianjie, status(list, 0));
        assertEquals(R.drawable.aadklj, status(list, 1));

        // A freshly opened search still marks Bedroom at index 1, so the mark follows the live
        // connection, not state kept by the earlier screen.
        SearchActivity reopened = start(SearchActivity.class);
        assertEquals(R.drawable.aadklj, status(reopened.findViewById(R.id.rvSearchList), 1));
    }
}
