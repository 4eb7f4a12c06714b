/*
 * Lists image URLs or paths for one home-page category and loads each one into a rounded image
 * with Glide. An empty-state provider and an image provider are registered.
 */
package flc.ast.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import kwkj.hyte.fmys.R;

import stark.common.basic.adaptermutil.StkEmptyProvider;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.view.RoundImageView;
import stark.common.bean.StkResourceBean;

public class HomeChildAdapter extends StkProviderMultiAdapter<String> {
    /**
     * A resource bean set from outside; the binding code shown never reads it.
     */
    public StkResourceBean resource;

    public HomeChildAdapter() {
        addItemProvider(new StkEmptyProvider<String>(127));
        addItemProvider(new HomeChildItemProvider());
    }

    /**
     * 主页子分类模块数据项提供者
     */
    public class HomeChildItemProvider extends BaseItemProvider<String> {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_home_child;
        }

        @Override
        public void convert(BaseViewHolder helper, String item) {
            RoundImageView ivHomeChildImage = helper.getView(R.id.ivHomeChildImage);
            // The string item itself is the Glide load target, so any string model Glide accepts
            // will work.
            Glide.with(getContext()).load(item).into(ivHomeChildImage);
        }
    }
}
