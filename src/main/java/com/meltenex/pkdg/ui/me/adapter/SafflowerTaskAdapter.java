/*
 * Presents tasks grouped under titled sections. Each group in the supplied list yields a header
 * with its title, one child row per task and a footer built from a shared layout. Counting and
 * binding all read the same list, which is held as passed, so later changes to it are seen the
 * next time the adapter counts or binds. Each child row shows status, name, description, reward,
 * progress and an icon chosen by task type.
 */
package com.meltenex.pkdg.ui.me.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.meltenex.pkdg.R;
import com.meltenex.pkdg.bean.result.me.SafflowerTaskBean;
import com.meltenex.pkdg.bean.result.me.SafflowerTaskTitleBean;
import com.meltenex.pkdg.widget.groupadapter.GroupedRecyclerViewAdapter;
import com.meltenex.pkdg.widget.groupadapter.holder.BaseViewHolder;
import com.meltenex.pkdg.widget.rhelper.RTextView;

import java.util.List;

public class SafflowerTaskAdapter extends GroupedRecyclerViewAdapter {

    /**
     * Source of every group, stored as passed rather than copied.
     */
    private List<SafflowerTaskTitleBean> mList;

    public SafflowerTaskAdapter(Context ctx, List<SafflowerTaskTitleBean> list) {
        super(ctx);
        mList = list;
    }

    @Override
    public int getGroupCount() {
        return mList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // An out-of-range group position yields zero children instead of throwing; a group whose
        // task list has 3 entries returns 3.
        return mList.size() > groupPosition ? mList.get(groupPosition).getTaskList().size() : 0;
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        // Every group gets both a header and a footer, so a group with n tasks takes n + 2 rows.
        return true;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        return true;
    }

    @Override
    public int getHeaderLayout(int viewType) {
        return R.layout.safflower_task_header;
    }

    @Override
    public int getFooterLayout(int viewType) {
        // The footer uses a shared common layout, and onBindFooterViewHolder leaves it as
        // inflated.
        return R.layout.common_five_line;
    }

    @Override
    public int getChildLayout(int viewType) {
        return R.layout.safflower_task_content;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
        // If the group index is beyond the list, the header keeps whatever text it already had.
        if (mList.size() > groupPosition) {
            holder.setText(R.id.safflower_task_header_title, mList.get(groupPosition).getTitle());
        }
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {

    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        // Both bounds are checked, so a stale position leaves the row unbound rather than
        // throwing.
        if (mList.size() > groupPosition) {
            if (mList.get(groupPosition).getTaskList().size() > childPosition) {
                //"1":去完成；"2":已完成；
                SafflowerTaskBean item = mList.get(groupPosition).getTaskList().get(childPosition);
                RTextView rtv = holder.get(R.id.safflower_task_content_status);
                // Selected state and text are derived separately. Status "2" is selected and shows
                // the completed label, "1" is unselected and shows the to-do label, and any other
                // value is unselected but shows the completed label.
                rtv.setSelected("2".equals(item.getStatus()));
                rtv.setText("1".equals(item.getStatus()) ? "去完成" : "已完成");

                holder.setText(R.id.safflower_task_content_name, item.getName());
                holder.setText(R.id.safflower_task_content_desc, item.getDesc());
                // The reward gets a plus prefix and progress reads current over target. For
                // example, value 10, now_num 2 and num 5 give "+10" and "2/5".
                holder.setText(R.id.safflower_task_content_value, "+" + item.getValue());
                holder.setText(R.id.safflower_task_content_proportion,
                    item.getNow_num() + "/" + item.getNum());

                ImageView iv = holder.get(R.id.safflower_task_content_icon);
                // icon by task type
                int value = R.mipmap.ic_v_default;
                if ("1".equals(item.getType())) {
                    value = R.mipmap.ic_task_sign_up;
                } else if ("2".equals(item.getType())) {
                    value = R.mipmap.ic_task_img_txt;
                } else if ("3".equals(item.getType())) {
                    value = R.mipmap.ic_task_video;
                } else if ("4".equals(item.getType())) {
                    value = R.mipmap.ic_task_work;
                } else if ("5".equals(item.getType())) {
                    value = R.mipmap.ic_task_comment;
                } else if ("6".equals(item.getType())) {
                    value = R.mipmap.ic_task_share;
                } else if ("7".equals(item.getType())) {
                    value = R.mipmap.ic_task_read;
                } else if ("8".equals(item.getType())) {
                    value = R.mipmap.ic_task_upload_icon;
                } else if ("9".equals(item.getType())) {
                    value = R.mipmap.ic_task_invite;
                }
                iv.setImageResource(value);
            }
        }
    }
}
