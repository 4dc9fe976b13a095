/*
 * Shows contacts grouped by type in a grouped RecyclerView. Each ContactTypeBean gives one header
 * and its list of ContactUserBean children. Every count and bind method checks the position
 * against the current list, so an out-of-range position yields zero children or an unbound row.
 */
package com.meltenex.pkdg.ui.news.adapter;

import android.content.Context;

import com.meltenex.pkdg.R;
import com.meltenex.pkdg.bean.result.news.ContactTypeBean;
import com.meltenex.pkdg.bean.result.news.ContactUserBean;
import com.meltenex.pkdg.util.custom.GlideUtil;
import com.meltenex.pkdg.widget.groupadapter.GroupedRecyclerViewAdapter;
import com.meltenex.pkdg.widget.groupadapter.holder.BaseViewHolder;
import com.meltenex.pkdg.widget.rhelper.ShapedImageView;

import java.util.List;

public class ContactAdapter extends GroupedRecyclerViewAdapter {

    private List<ContactTypeBean> mList;

    public ContactAdapter(Context context, List<ContactTypeBean> list) {
        super(context);
        mList = list;
    }

    @Override
    public int getGroupCount() {
        return mList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group position past the end of the list reports zero children instead of throwing.
        return mList.size() > groupPosition ? mList.get(groupPosition).getList().size() : 0;
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        // Every group shows a header, and none shows a footer.
        return true;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        return false;
    }

    @Override
    public int getHeaderLayout(int viewType) {
        return R.layout.contact_item_header;
    }

    @Override
    public int getFooterLayout(int viewType) {
        // Returns 0 because hasFooter is always false, so no footer layout is ever inflated.
        return 0;
    }

    @Override
    public int getChildLayout(int childType) {
        return R.layout.contact_item_content;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
        if (mList.size() > groupPosition) {
            ContactTypeBean bean = mList.get(groupPosition);
            // The header shows the type name with the bean's count, for example "Staff" with count
            // 4 gives "Staff(4)". The count comes from the bean, not from the size of the child
            // list.
            holder.setText(R.id.contact_item_header_name, bean.getType_name() + "(" + bean.getCount() + ")");
        }
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {

    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        // Both the group index and the child index are checked before the bean is read.
        if (mList.size() > groupPosition && mList.get(groupPosition).getList().size() > childPosition) {
            ContactUserBean bean = mList.get(groupPosition).getList().get(childPosition);
            ShapedImageView head = holder.get(R.id.contact_item_content_icon);
            // Loads the photo into the round avatar, with the default user icon as the fallback
            // image.
            GlideUtil.showImgImageViewNotNull(mContext, bean.getPhoto(), head, R.mipmap.ic_user_default_icon);
            holder.setText(R.id.contact_item_content_name, bean.getNick_name());
        }
    }
}
