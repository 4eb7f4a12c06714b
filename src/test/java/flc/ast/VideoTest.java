/*
 * Covers the video list and the player. Rows come from MediaStore, and tapping one hands its path,
 * name and record flag to SeeVideoActivity through static fields. Select mode supports select-all
 * and a confirmed delete. The player adds a link-play history entry on back, or toasts and stores
 * nothing when playback fails. ShadowMediaPlayer registrations decide for each path whether
 * playback succeeds.
 */
package flc.ast;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import flc.ast.activity.SeeVideoActivity;
import flc.ast.activity.SelectVideoActivity;
import flc.ast.bean.LinkPlayBean;
import flc.ast.util.HistoryStore;

import java.io.IOException;
import java.util.List;

import kwkj.hyte.fmys.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class VideoTest extends AppTestBase {

    /**
     * SeeVideoActivity reads its input from these static fields, so they must be set before start.
     * The name is always "clip" here.
     */
    private SeeVideoActivity play(String path, boolean record) {
        SeeVideoActivity.seeVideoPath = path;
        SeeVideoActivity.seeVideoName = "clip";
        SeeVideoActivity.seeVideoRecord = record;
        return start(SeeVideoActivity.class);
    }

    @Test
    public void tappedVideoPlaysWithoutRecording() throws Exception {
        String clip = file("clip.mp4").getPath();
        addMedia(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, 1, clip, 61000);
        SelectVideoActivity videos = start(SelectVideoActivity.class);
        RecyclerView list = videos.findViewById(R.id.rvSelectVideoList);
        assertEquals(1, list.getAdapter().getItemCount());
        // 61000 ms is shown as 01:01: one minute and one second.
        assertEquals("01:01", text(videos, R.id.tvSelectVideoTime));

        clickRow(list, 0);
        assertEquals(SeeVideoActivity.class.getName(), shadowOf(videos).getNextStartedActivity().getComponent().getClassName());
        assertEquals(clip, SeeVideoActivity.seeVideoPath);
        // A tap from the list sets the flag to true and the name to the file name with its
        // extension.
        assertTrue(SeeVideoActivity.seeVideoRecord);
        assertEquals("clip.mp4", SeeVideoActivity.seeVideoName);
    }

    @Test
    public void selectAllDeleteConfirmedRemovesRowsAndEndsSelectMode() throws Exception {
        addMedia(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, 1, file("a.mp4").getPath(), 1000);
        addMedia(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, 2, file("b.mp4").getPath(), 1000);
        SelectVideoActivity videos = start(SelectVideoActivity.class);
        // The select button shows the edit bar. Select-all then switches its label to the cancel
        // text.
        click(videos.findViewById(R.id.ivSelectVideoSelect));
        assertEquals(View.VISIBLE, videos.findViewById(R.id.llSelectVideoEdit).getVisibility());
        click(videos.findViewById(R.id.tvSelectVideoSelectAll));
        assertEquals(videos.getString(R.string.cancel_select_all_name), text(videos, R.id.tvSelectVideoSelectAll));

        click(videos.findViewById(R.id.tvSelectVideoDelete));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(videos.getString(R.string.delete_video_confirm), shadowOf(dialog).getMessage().toString());
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        // The system's delete request, granted.
        videos.onActivityResult(videos.REQUEST_CODE_DELETE_IMAGE, Activity.RESULT_OK, null);
        // Runs the work that follows the granted result. Afterwards the rows are gone, select mode
        // has ended, the label is reset and the success toast is shown.
        idle();

        assertEquals(0, ((RecyclerView) videos.findViewById(R.id.rvSelectVideoList)).getAdapter().getItemCount());
        assertEquals(View.GONE, videos.findViewById(R.id.llSelectVideoEdit).getVisibility());
        assertEquals(videos.getString(R.string.select_all_name), text(videos, R.id.tvSelectVideoSelectAll));
        assertEquals(videos.getString(R.string.delete_success), toast());
    }

    @Test
    public void deleteWithNothingSelectedShowsTip() throws Exception {
        addMedia(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, 1, file("a.mp4").getPath(), 1000);
        SelectVideoActivity videos = start(SelectVideoActivity.class);
        click(videos.findViewById(R.id.ivSelectVideoSelect));
        click(videos.findViewById(R.id.tvSelectVideoDelete));
        // In select mode with no row selected, delete shows a tip instead of a confirmation
        // dialog.
        assertEquals(videos.getString(R.string.delete_video_tips), toast());
    }

    @Test
    public void recordedVideoIsAddedToLinkPlayHistoryOnBack() throws Exception {
        String clip = file("clip.mp4").getPath();
        // Registers a 61000 ms duration for this path so the player can prepare it. The stored
        // duration checked below comes from this value.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(clip), new ShadowMediaPlayer.MediaInfo(61000, 0));
        // With the record flag false, pressing the player's back button stores one link-play entry
        // and finishes the activity.
        SeeVideoActivity see = play(clip, false);
        click(((StandardGSYVideoPlayer) see.findViewById(R.id.videoPlayer)).getBackButton());

        List<LinkPlayBean> history = HistoryStore.getLinkPlayList();
        assertEquals(1, history.size());
        assertEquals(clip, history.get(0).getUrl());
        assertEquals(61000, history.get(0).getDuration());
        assertTrue(see.isFinishing());
    }

    @Test
    public void playErrorToastsCentredAndRecordsNothing() {
        String broken = "/sdcard/broken.mp4";
        // setDataSource throws this IOException for the path, so playback fails as soon as it
        // starts.
        ShadowMediaPlayer.addException(DataSource.toDataSource(broken), new IOException("unplayable"));
        SeeVideoActivity see = play(broken, false);

        assertEquals(see.getString(R.string.video_play_fail_tips), toast());
        // The failure toast is centred on screen, and the activity finishes itself.
        assertEquals(Gravity.CENTER, ShadowToast.getLatestToast().getGravity());
        assertTrue(see.isFinishing());
        see.onBackPressed();
        // After the failure, back stores nothing, and the link-play list is still null rather than
        // empty.
        assertNull(HistoryStore.getLinkPlayList());
    }
}
