/*
 * Shows LinkPlayBean entries as tiles, each with a cover image loaded by Glide and a duration
 * label. The constructor passes 3 to the base adapter and registers an empty-state provider before
 * the tile provider.
 */
package flc.ast.adapter;

import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.LinkPlayBean;

import kwkj.hyte.fmys.R;

import stark.common.basic.adaptermutil.StkEmptyProvider;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.view.RoundImageView;

public class LinkPlayAdapter extends StkProviderMultiAdapter<LinkPlayBean> {
    public LinkPlayAdapter() {
        super(3);
        addItemProvider(new StkEmptyProvider<LinkPlayBean>(144));
        addItemProvider(new LinkPlayItemProvider());
    }

    /**
     * 连接播放数据项提供者
     */
    public class LinkPlayItemProvider extends BaseItemProvider<LinkPlayBean> {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_link_play;
        }

        @Override
        public void convert(BaseViewHolder helper, LinkPlayBean item) {
            RoundImageView ivLinkPlayImage = helper.getView(R.id.ivLinkPlayImage);
            Glide.with(getContext()).load(item.getUrl()).into(ivLinkPlayImage);
            // The duration is treated as milliseconds and formatted as a time-of-day, so only
            // minutes and seconds show. For example, 125000 gives "02:05". Lengths of an hour or
            // more wrap, so 3725000 also gives "02:05".
            helper.setText(R.id.tvLinkPlayTime, TimeUtils.millis2String(item.getDuration(), "mm:ss"));
        }
    }
}
