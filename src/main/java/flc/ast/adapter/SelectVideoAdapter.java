/*
 * A grid of videos to pick from, each with a thumbnail and an mm:ss duration. The caller sets
 * selectMode to switch between a plain mode with no selection views and a mode where each item's
 * checked flag drives a selector icon and an overlay.
 */
package flc.ast.adapter;

import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.stark.picselect.entity.SelectMediaEntity;

import kwkj.hyte.fmys.R;

import stark.common.basic.adaptermutil.StkEmptyProvider;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.view.RoundImageView;

public class SelectVideoAdapter extends StkProviderMultiAdapter<SelectMediaEntity> {
    /**
     * The value 1 removes all selection views; any other value shows the selector. Rows must be
     * rebound after a change.
     */
    public int selectMode;

    public SelectVideoAdapter() {
        super(3);
        addItemProvider(new StkEmptyProvider<SelectMediaEntity>(144));
        addItemProvider(new SelectVideoItemProvider());
    }

    /**
     * 选择视频数据项提供者
     */
    public class SelectVideoItemProvider extends BaseItemProvider<SelectMediaEntity> {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_select_video;
        }

        @Override
        public void convert(BaseViewHolder helper, SelectMediaEntity item) {
            RoundImageView ivSelectVideoImage = helper.getView(R.id.ivSelectVideoImage);
            Glide.with(getContext()).load(item.getPath()).into(ivSelectVideoImage);

            // The duration is always shown here, formatted from milliseconds; for example, 90000
            // shows "01:30".
            helper.setText(R.id.tvSelectVideoTime, TimeUtils.millis2String(item.getDuration(), "mm:ss"));

            if (selectMode == 1) {
                // Passing true to setGone removes both views from the layout, so they take up no
                // space.
                helper.setGone(R.id.llSelectVideoSelected, true);
                helper.setGone(R.id.ivSelectVideoSelector, true);
            } else {
                // The overlay is hidden first, but the later setVisible call decides the result:
                // only checked items show it. Because setVisible(false) makes the view invisible
                // rather than gone, unchecked rows keep its space.
                helper.setVisible(R.id.llSelectVideoSelected, false);
                helper.setGone(R.id.ivSelectVideoSelector, false);
                helper.getView(R.id.ivSelectVideoSelector).setSelected(item.isChecked());
                helper.setVisible(R.id.llSelectVideoSelected, item.isChecked());
            }
        }
    }
}
