/*
 * Displays screen-casting history rows. Each ScreenBean supplies a time text, a type code and, for
 * media, a path and a duration. convert switches on the type to choose the thumbnail and to decide
 * whether the duration label shows.
 */
package flc.ast.adapter;

import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.ScreenBean;

import kwkj.hyte.fmys.R;

import stark.common.basic.adaptermutil.StkEmptyProvider;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.view.RoundImageView;

public class ScreenHistoryAdapter extends StkProviderMultiAdapter<ScreenBean> {
    public ScreenHistoryAdapter() {
        super(3);
        addItemProvider(new StkEmptyProvider<ScreenBean>(98));
        addItemProvider(new ScreenHistoryItemProvider());
    }

    /**
     * 投屏历史数据项提供者
     */
    public class ScreenHistoryItemProvider extends BaseItemProvider<ScreenBean> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_screen_history;
        }

        @Override
        public void convert(BaseViewHolder helper, ScreenBean item) {
            // The time text is shown exactly as the bean holds it; no formatting is applied here.
            helper.setText(R.id.tvScreenHistoryDate, item.getTime());
            RoundImageView ivScreenHistoryImage = helper.getView(R.id.ivScreenHistoryImage);
            // Type 3 loads the path with no duration, type 4 loads it and shows an mm:ss duration,
            // and type 5 shows a fixed drawable. Any other type sets only the date, leaving the
            // image and label as the recycled view last had them.
            switch (item.getType()) {
                case 3:
                    Glide.with(getContext()).load(item.getPath()).into(ivScreenHistoryImage);
                    helper.setGone(R.id.tvScreenHistoryTime, true);
                    break;
                case 4:
                    Glide.with(getContext()).load(item.getPath()).into(ivScreenHistoryImage);
                    helper.setGone(R.id.tvScreenHistoryTime, false);
                    helper.setText(R.id.tvScreenHistoryTime, TimeUtils.millis2String(item.getDuration(), "mm:ss"));
                    break;
                case 5:
                    helper.setGone(R.id.tvScreenHistoryTime, true);
                    // The pending Glide request is cleared first so that an earlier load on this
                    // recycled view cannot finish later and replace the fixed drawable.
                    Glide.with(getContext()).clear(ivScreenHistoryImage);
                    ivScreenHistoryImage.setImageResource(R.drawable.aayiny);
                    break;
            }
        }
    }
}
