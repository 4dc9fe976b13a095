/*
 * Renders discover entries in one of three row layouts, chosen by each bean's item type (0, 1 or
 * 2). convert first fills the read count, author, date and title shared by all layouts, then loads
 * an image only for types 0 and 2. The delete button is visible only after
 * setDiscoverModel("collect_item"); the default "discover_list" hides it.
 */
package com.meltenex.pkdg.ui.discover.adapter;

import com.meltenex.pkdg.R;
import com.meltenex.pkdg.bean.result.discover.DiscoverListBean;
import com.meltenex.pkdg.util.custom.GlideUtil;
import com.meltenex.pkdg.widget.brvah.BaseMultiItemQuickAdapter;
import com.meltenex.pkdg.widget.brvah.BaseViewHolder;
import com.meltenex.pkdg.widget.rhelper.ShapedImageView;

import java.util.List;

public class DiscoverAdapter extends BaseMultiItemQuickAdapter<DiscoverListBean, BaseViewHolder> {
    /**
     * Must not be null, because convert calls equals on it for every row.
     */
    private String mDiscoverModel = "discover_list";

    public DiscoverAdapter(List<DiscoverListBean> dataList) {
        super(dataList);
        addItemType(0, R.layout.discover_article_img_item);
        addItemType(1, R.layout.discover_article_txt_item);
        addItemType(2, R.layout.discover_article_video_item);
    }

    public void setDiscoverModel(String model) {
        mDiscoverModel = model;
    }

    @Override
    protected void convert(BaseViewHolder helper, DiscoverListBean item) {
        int pos = helper.getItemViewType();
        //删除按钮是否显示
        helper.setVisible(R.id.discover_item_del,mDiscoverModel.equals("collect_item"));
        // The delete click is registered on every row, even where the button is hidden.
        helper.addOnClickListener(R.id.discover_item_del);
        // The read count gets the suffix "人阅读", so 25 displays as "25人阅读".
        helper.setText(R.id.discover_item_read_number, item.getRead_number() + "人阅读");
        helper.setText(R.id.discover_item_author, item.getAuthor());
        helper.setText(R.id.discover_item_read_created_at, item.getCreated_at());
        helper.setText(R.id.discover_item_title, item.getTitle());
        ShapedImageView imageView;
        // Type 1 rows have no image branch, so only text is bound for them.
        switch (pos) {
            case 2:
                imageView = helper.getView(R.id.discover_article_video_item_img);
                GlideUtil.showImgImageViewNotNull(mContext, item.getImage(), imageView, R.mipmap.ic_d_video_default);
                break;
            case 0:
                imageView = helper.getView(R.id.discover_article_img_item_icon);
                GlideUtil.showImgImageViewNotNull(mContext, item.getArticle_img(), imageView, R.mipmap.ic_d_article_default);
                break;
        }
    }
}
