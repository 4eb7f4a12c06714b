/*
 * Shows image paths for casting and marks one row as the current one. The caller sets
 * selectedPosition and rebinds. Each row shows its marker icon only when its adapter position
 * equals that value.
 */
package flc.ast.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import kwkj.hyte.fmys.R;

import stark.common.basic.adaptermutil.StkEmptyProvider;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.view.RoundImageView;

public class ScreenPicAdapter extends StkProviderMultiAdapter<String> {
    /**
     * Defaults to 0, so the first row is marked until the caller changes it. To move the marker,
     * both the old and the new rows must be rebound.
     */
    public int selectedPosition;

    public ScreenPicAdapter() {
        super(1);
        addItemProvider(new StkEmptyProvider<String>(115));
        addItemProvider(new ScreenPicItemProvider());
    }

    /**
     * 投屏图片数据项提供者
     */
    public class ScreenPicItemProvider extends BaseItemProvider<String> {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_screen_pic;
        }

        @Override
        public void convert(BaseViewHolder helper, String item) {
            RoundImageView ivScreenPicIcon = helper.getView(R.id.ivScreenPicIcon);
            Glide.with(getContext()).load(item).into(ivScreenPicIcon);
            // Passing true to setGone hides the marker. For example, with selectedPosition 2, only
            // the row at position 2 shows it.
            helper.setGone(R.id.ivScreenPicSee, selectedPosition != helper.getAdapterPosition());
        }
    }
}
