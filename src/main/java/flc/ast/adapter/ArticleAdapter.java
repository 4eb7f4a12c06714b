/*
 * Binds StkResourceBean items into article rows, each with an image, a name, a description and a
 * popularity figure. The adapter registers an empty-state provider and then the article provider,
 * and the article provider's convert fills each row as the list binds it.
 */
package flc.ast.adapter;

import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import kwkj.hyte.fmys.R;

import stark.common.basic.adaptermutil.StkEmptyProvider;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.utils.MathUtil;
import stark.common.basic.view.RoundImageView;
import stark.common.bean.StkResourceBean;

public class ArticleAdapter extends StkProviderMultiAdapter<StkResourceBean> {
    public ArticleAdapter() {
        addItemProvider(new StkEmptyProvider<StkResourceBean>(100));
        addItemProvider(new ArticleItemProvider());
    }

    /**
     * 文章数据项提供者
     */
    public class ArticleItemProvider extends BaseItemProvider<StkResourceBean> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_article;
        }

        @Override
        public void convert(BaseViewHolder helper, StkResourceBean item) {
            RoundImageView ivArticleImage = helper.getView(R.id.ivArticleImage);
            String url;
            // When the thumbnail URL is null or empty, the read URL is used instead, so the image
            // view still gets a load target.
            if (TextUtils.isEmpty(item.getThumbnail_url())) {
                url = item.getRead_url();
            } else {
                url = item.getThumbnail_url();
            }
            Glide.with(context).load(url).into(ivArticleImage);
            helper.setText(R.id.tvArticleName, item.getName());
            helper.setText(R.id.tvArticleDetails, item.getDesc());
            // The popularity figure comes from random numbers on every bind, not from the item.
            // With index 7 and small 3, the string resource gets 7, "." and 3 as its format
            // arguments. Rebinding the same row, for example after scrolling, shows a new value.
            int index = MathUtil.randomInt(6, 10);
            int small = MathUtil.randomInt(0, 10);
            helper.setText(R.id.tvArticleIndex, getContext().getString(R.string.popularity_index_name, index, ".", small));
        }
    }
}
