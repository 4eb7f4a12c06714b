/*
 * Checks that four list adapters bind their rows. Each adapter is attached to a real RecyclerView
 * that becomes the content of a bare activity, the main looper is drained so the rows are laid
 * out, and views in the first rows are read back. show replaces the content view each time, so a
 * text lookup by id finds the current adapter's row.
 */
package flc.ast;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;

import flc.ast.adapter.ArticleAdapter;
import flc.ast.adapter.GuessAnswerAdapter;
import flc.ast.adapter.HomeChildAdapter;
import flc.ast.adapter.LinkPlayAdapter;
import flc.ast.bean.LinkPlayBean;

import java.util.Arrays;

import kwkj.hyte.fmys.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import stark.common.bean.StkResourceBean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AdapterRowsTest extends AppTestBase {

    /**
     * Making the list the content view and idling gives it a size and runs layout; without that,
     * findViewHolderForAdapterPosition returns null.
     */
    private static RecyclerView show(Activity host, RecyclerView.Adapter<?> adapter) {
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        list.setAdapter(adapter);
        host.setContentView(list);
        idle();
        return list;
    }

    private static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Fails unless the result icon is visible, then returns the drawable resource the icon was
     * created from, read through the Robolectric shadow.
     */
    private static int result(RecyclerView list, int position) {
        ImageView icon = row(list, position).findViewById(R.id.ivAnswerResult);
        assertEquals(View.VISIBLE, icon.getVisibility());
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void rowsAreBound() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();

        ArticleAdapter articles = new ArticleAdapter();
        articles.setList(Arrays.asList(GsonUtils.fromJson("{\"name\":\"Stars\",\"desc\":\"Who is who\",\"read_url\":\"https://example.org/a\"}",
                StkResourceBean.class)));
        show(host, articles);
        assertEquals("Stars", text(host, R.id.tvArticleName));
        assertEquals("Who is who", text(host, R.id.tvArticleDetails));
        // The index text isn't fixed; only its shape and a value from 6.0 to 9.9 are checked.
        assertTrue(text(host, R.id.tvArticleIndex).matches("Popularity [6-9]\\.[0-9]"));

        HomeChildAdapter children = new HomeChildAdapter();
        children.setList(Arrays.asList("file:///android_asset/guess/1.png"));
        assertNotNull(row(show(host, children), 0).findViewById(R.id.ivHomeChildImage));

        LinkPlayAdapter links = new LinkPlayAdapter();
        links.setList(Arrays.asList(new LinkPlayBean("/sdcard/a.mp4", 75000)));
        show(host, links);
        // 75000 ms is 1 minute 15 seconds, so the row must show 01:15.
        assertEquals("01:15", text(host, R.id.tvLinkPlayTime));

        GuessAnswerAdapter answers = new GuessAnswerAdapter();
        // Position 1 holds "B", the correct answer, and is selected, so its icon must be
        // R.drawable.aazhengque. Position 2, "C", is selected afterwards and must show
        // R.drawable.aacuowu.
        answers.correctAnswer = "B";
        answers.selectedPositions.add(1);
        answers.setList(Arrays.asList("A", "B", "C", "D"));
        RecyclerView list = show(host, answers);
        assertEquals(R.drawable.aazhengque, result(list, 1));
        answers.selectedPositions.add(2);
        // notifyItemChanged rebinds only row 2, and idle lets that rebind run before the icon is
        // read.
        answers.notifyItemChanged(2);
        idle();
        assertEquals(R.drawable.aacuowu, result(list, 2));
    }
}
