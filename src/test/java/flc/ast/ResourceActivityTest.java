/*
 * Exercises the media picker for pictures, videos and audio. Rows are inserted into MediaStore,
 * and the picker type is chosen through the static ResourceActivity.resourceType before launch.
 * The outcome of the cast button is checked through the logged cast lines, the history store and
 * toasts. Type codes 3, 4 and 5 select pictures, videos and audio, and each reappears as the
 * stored history type.
 */
package flc.ast;

import android.provider.MediaStore;

import androidx.recyclerview.widget.RecyclerView;

import flc.ast.activity.ResourceActivity;
import flc.ast.activity.ScreenPicActivity;
import flc.ast.bean.ScreenBean;
import flc.ast.util.HistoryStore;

import java.util.Arrays;
import java.util.List;

import kwkj.hyte.fmys.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ResourceActivityTest extends AppTestBase {

    /**
     * resourceType is static and is read when the activity starts, so it must be set before start.
     * Every call also connects a receiver named TV.
     */
    private ResourceActivity open(int type) {
        connect("TV");
        ResourceActivity.resourceType = type;
        return start(ResourceActivity.class);
    }

    @Test
    public void pickedPicturesAreCastFromScreenPicAndAllAddedToHistory() throws Exception {
        String a = file("a.jpg").getPath();
        String b = file("b.jpg").getPath();
        addMedia(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1, a, 0);
        addMedia(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 2, b, 0);
        ResourceActivity resource = open(3);
        RecyclerView list = resource.findViewById(R.id.rvResource);
        clickRow(list, 0);
        clickRow(list, 1);
        // For pictures the cast button does not cast directly; it starts ScreenPicActivity.
        // Robolectric does not follow that intent, so the test starts ScreenPicActivity itself.
        click(resource.findViewById(R.id.ivResourceScreen));

        assertEquals(ScreenPicActivity.class.getName(), shadowOf(resource).getNextStartedActivity().getComponent().getClassName());
        start(ScreenPicActivity.class);
        // Only the first picked picture, a, is cast, but both pictures are stored in history, with
        // b second and type 3.
        assertEquals(Arrays.asList("play type 103 " + a + " on TV"), casts());
        List<ScreenBean> history = HistoryStore.getScreenList();
        assertEquals(2, history.size());
        assertEquals(b, history.get(1).getPath());
        assertEquals(3, history.get(1).getType());
    }

    @Test
    public void videoCastWithNothingPickedShowsTip() throws Exception {
        addMedia(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, 1, file("v.mp4").getPath(), 65000);
        ResourceActivity resource = open(4);
        click(resource.findViewById(R.id.ivResourceScreen));
        // With a video listed but no row picked, casting shows a tip and nothing is cast.
        assertEquals(resource.getString(R.string.screen_video_tips), toast());
        assertTrue(casts().isEmpty());
    }

    @Test
    public void pickedAudioIsCastAsAudio() throws Exception {
        String song = file("song.mp3").getPath();
        addMedia(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, 1, song, 180000);
        ResourceActivity resource = open(5);
        clickRow(resource.findViewById(R.id.rvResource), 0);
        click(resource.findViewById(R.id.ivResourceScreen));
        // Audio is cast with play type 101 and stored with history type 5.
        assertEquals(Arrays.asList("play type 101 " + song + " on TV"), casts());
        assertEquals(5, HistoryStore.getScreenList().get(0).getType());
    }

    @Test
    public void listedFileMissingOnDiskIsDropped() throws Exception {
        addMedia(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, 1, file("kept.mp4").getPath(), 1000);
        // This path points at a file that was never created, so that row is dropped and only one
        // row remains.
        addMedia(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, 2, app.getFilesDir() + "/gone.mp4", 1000);
        ResourceActivity resource = open(4);
        RecyclerView list = resource.findViewById(R.id.rvResource);
        assertEquals(1, list.getAdapter().getItemCount());
        // The remaining video's 1000 ms duration is shown as 00:01, in minutes and seconds.
        assertEquals("00:01", text(resource, R.id.tvSelectVideoTime));
    }
}
