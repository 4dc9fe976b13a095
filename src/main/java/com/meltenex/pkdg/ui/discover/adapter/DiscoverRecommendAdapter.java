/*
 * Shows recommended discover content in groups: each DiscoverReTypeBean is one group, with a
 * header showing its type_name, its discover_list entries as children, and a divider-line footer.
 * getChildViewType sends the children of groups whose type_id is "10000" to the article layout
 * (type 1) and all others to the video layout (type 0). onBindChildViewHolder repeats that choice
 * to fill the matching views. Index checks turn out-of-range group or child positions into zero
 * counts or skipped binds.
 */
package com.meltenex.pkdg.ui.discover.adapter;

import android.content.Context;
import android.view.View;

import com.meltenex.pkdg.R;
import com.meltenex.pkdg.bean.result.discover.DiscoverReItemBean;
import com.meltenex.pkdg.bean.result.discover.DiscoverReTypeBean;
import com.meltenex.pkdg.util.custom.GlideUtil;
import com.meltenex.pkdg.util.custom.str.StringUtils;
import com.meltenex.pkdg.widget.groupadapter.GroupedRecyclerViewAdapter;
import com.meltenex.pkdg.widget.groupadapter.holder.BaseViewHolder;
import com.meltenex.pkdg.widget.rhelper.ShapedImageView;

import java.util.List;

public class DiscoverRecommendAdapter extends GroupedRecyclerViewAdapter {
    /**
     * Stores the caller's list reference, so changes the caller makes are read directly. It must
     * be non-null because getGroupCount calls size on it.
     */
    private List<DiscoverReTypeBean> mList;

    public DiscoverRecommendAdapter(Context context, List<DiscoverReTypeBean> mList) {
        super(context);
        this.mList = mList;
    }

    @Override
    public int getGroupCount() {
        return mList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        if (mList.size() > groupPosition) {
            // Each group's discover_list must be non-null, since its size is read without a check.
            return mList.get(groupPosition).getDiscover_list().size();
        } else {
            return 0;
        }
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        return true;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        return true;
    }

    @Override
    public int getHeaderLayout(int viewType) {
        return R.layout.discover_rec_head;
    }

    @Override
    public int getFooterLayout(int viewType) {
        return R.layout.common_line;
    }

    @Override
    public int getChildLayout(int viewType) {
        // viewType here comes from getChildViewType: 0 inflates the video layout and anything else
        // the article layout.
        if (viewType == 0) {
            return R.layout.discover_rec_content_video;
        } else {
            return R.layout.discover_rec_content_article;
        }
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
        if (mList.size() > groupPosition) {
            holder.setText(R.id.discover_rec_head_title, mList.get(groupPosition).getType_name());
        }
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {

    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        if (mList.size() > groupPosition && mList.get(groupPosition).getDiscover_list().size() > childPosition) {
            DiscoverReItemBean itemBean = mList.get(groupPosition).getDiscover_list().get(childPosition);
            // Recomputes the view type so the views filled here match the layout that
            // getChildLayout inflated.
            int viewType = getChildViewType(groupPosition, childPosition);
            if (viewType == 0) {
                ShapedImageView imageView = holder.get(R.id.discover_rec_content_video_icon);
                GlideUtil.showImgImageViewNotNull(mContext, itemBean.getImage(), imageView, R.mipmap.ic_d_video_default);
                // The video read count is shown as-is, while the article branch adds the suffix
                // "人阅读".
                holder.setText(R.id.discover_rec_content_video_read_number, itemBean.getRead_number() );
                holder.setText(R.id.discover_rec_content_video_title, itemBean.getTitle());
            } else {
                ShapedImageView imageView = holder.get(R.id.discover_rec_content_article_icon);
                GlideUtil.showImgImageViewNotNull(mContext, itemBean.getArticle_img(), imageView, R.mipmap.ic_d_article_default);
                // Hides the article image when article_img is blank, so text-only entries use no
                // image space; the load with its placeholder has already been issued just above.
                imageView.setVisibility(StringUtils.isNotBlank(itemBean.getArticle_img())? View.VISIBLE: View.GONE);
                holder.setText(R.id.discover_rec_content_article_read_number, itemBean.getRead_number() + "人阅读");
                holder.setText(R.id.discover_rec_content_article_title, itemBean.getTitle());
            }
        }
    }


    @Override
    public int getChildViewType(int groupPosition, int childPosition) {
        // Example: type_id "10000" gives 1 (article), "3" gives 0 (video), and a group index past
        // the list also gives 0.
        return mList.size() > groupPosition
                && "10000".equals(mList.get(groupPosition).getType_id()) ? 1 : 0;
    }

}
