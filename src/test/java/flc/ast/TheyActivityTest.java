/*
 * Covers the guessing screen. Next and last step through the entries and show a tip at either end
 * instead of moving. The prompt shows the current entry's answer. The music button switches the
 * GtSoundManager click sound off and on. The sound manager is a shared singleton and is released
 * after each test.
 */
package flc.ast;

import android.media.SoundPool;
import android.os.Looper;

import flc.ast.activity.TheyActivity;
import flc.ast.manager.GtSoundManager;

import java.lang.reflect.Field;
import java.time.Duration;

import kwkj.hyte.fmys.R;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import stark.common.basic.sound.BaseSoundManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class TheyActivityTest extends AppTestBase {

    @After
    public void releaseSound() {
        // The manager is shared across tests, so it is released here rather than being left to the
        // next test.
        GtSoundManager.getInstance().release();
    }

    @Test
    public void stepsToNextEntryAndPromptShowsItsAnswer() {
        TheyActivity they = start(TheyActivity.class);
        assertEquals("Entry 1", text(they, R.id.tvTheyName));
        click(they.findViewById(R.id.ivTheyNext));
        assertEquals("Entry 2", text(they, R.id.tvTheyName));
        click(they.findViewById(R.id.ivTheyPrompt));
        // After one step the prompt shows the answer for entry 2, the current one.
        assertEquals("Answer 2", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void endsOfTheListShowTipsAndStay() {
        TheyActivity they = start(TheyActivity.class);
        // At entry 1, last shows the no-before tip and the name stays Entry 1.
        click(they.findViewById(R.id.ivTheyLast));
        assertEquals(they.getString(R.string.no_before_hint), toast());
        assertEquals("Entry 1", text(they, R.id.tvTheyName));

        click(they.findViewById(R.id.ivTheyNext));
        click(they.findViewById(R.id.ivTheyNext));
        click(they.findViewById(R.id.ivTheyNext));
        // From entry 1 the first two next clicks reach entry 3. The third finds no next entry,
        // shows the tip and stays on Entry 3.
        assertEquals(they.getString(R.string.no_next_hint), toast());
        assertEquals("Entry 3", text(they, R.id.tvTheyName));
    }

    @Test
    public void musicControlTurnsClickSoundOffAndOn() throws Exception {
        TheyActivity they = start(TheyActivity.class);
        // mSoundPool is private to BaseSoundManager, so it is read by reflection to see which
        // resources were played.
        Field field = BaseSoundManager.class.getDeclaredField("mSoundPool");
        field.setAccessible(true);
        click(they.findViewById(R.id.ivTheyNext));
        // Advances the main looper by one second so any posted or delayed playback runs before the
        // check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        SoundPool pool = (SoundPool) field.get(GtSoundManager.getInstance());
        assertTrue(shadowOf(pool).wasResourcePlayed(R.raw.click));

        click(they.findViewById(R.id.ivTheyMusic));
        assertFalse(GtSoundManager.getInstance().isCanPlay());
        // The button's selected state mirrors whether sound may play: off here, on again after the
        // second click.
        assertFalse(they.findViewById(R.id.ivTheyMusic).isSelected());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Clears the record of played sounds, so the next check sees only what plays while sound
        // is off.
        shadowOf(pool).clearPlayed();
        click(they.findViewById(R.id.ivTheyNext));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(shadowOf(pool).wasResourcePlayed(R.raw.click));

        click(they.findViewById(R.id.ivTheyMusic));
        assertTrue(GtSoundManager.getInstance().isCanPlay());
        assertTrue(they.findViewById(R.id.ivTheyMusic).isSelected());
    }
}
