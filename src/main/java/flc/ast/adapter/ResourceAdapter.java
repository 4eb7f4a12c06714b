/*
 * A grid of picked media showing a thumbnail, a checked state and, in one mode, a duration. The
 * caller sets mode before binding, and mode decides whether the time label appears. The item's
 * checked flag controls both the selector icon and the selected overlay.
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

public class ResourceAdapter extends StkProviderMultiAdapter<SelectMediaEntity> {
    /**
     * Only the value 4 is tested: it shows the duration label, and every other value hides it.
     * After a change, rows must be rebound for it to take effect.
     */
    public int mode;

    public ResourceAdapter() {
        super(3);
        addItemProvider(new StkEmptyProvider<SelectMediaEntity>(144));
        addItemProvider(new ResourceItemProvider());
    }

    /**
     * 资源模块数据项提供者
     */
    public class ResourceItemProvider extends BaseItemProvider<SelectMediaEntity> {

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
            if (mode == 4) {
                helper.setGone(R.id.tvSelectVideoTime, false);
                // The duration is formatted from milliseconds as mm:ss; for example, 61000 shows
                // "01:01".
                helper.setText(R.id.tvSelectVideoTime, TimeUtils.millis2String(item.getDuration(), "mm:ss"));
            } else {
                helper.setGone(R.id.tvSelectVideoTime, true);
            }
            // The selector state and overlay are set from isChecked on every bind, so a recycled
            // row does not keep a previous item's selection.
            helper.getView(R.id.ivSelectVideoSelector).setSelected(item.isChecked());
            helper.setVisible(R.id.llSelectVideoSelected, item.isChecked());
        }
    }
}
