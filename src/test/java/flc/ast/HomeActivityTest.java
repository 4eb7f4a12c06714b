/*
 * Checks that the launcher home screen hosts ScreenFragment in its container and shows the
 * init-success toast on start. It also checks that its two entry buttons start TheyActivity and
 * SelectVideoActivity.
 */
package flc.ast;

import flc.ast.activity.HomeActivity;
import flc.ast.activity.SelectVideoActivity;
import flc.ast.activity.TheyActivity;
import flc.ast.fragment.ScreenFragment;

import kwkj.hyte.fmys.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeActivityTest extends AppTestBase {

    @Test
    public void launcherShowsCastHomeAndOpensGuessAndVideos() {
        HomeActivity home = start(HomeActivity.class);
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.flHomeContainer) instanceof ScreenFragment);
        assertEquals(home.getString(R.string.init_success), toast());

        click(home.findViewById(R.id.tvHomeThey));
        // getNextStartedActivity removes the intent it returns from the queue. The check after the
        // second click therefore sees only the intent that click started.
        assertEquals(TheyActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        click(home.findViewById(R.id.tvHomeVideo));
        assertEquals(SelectVideoActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
