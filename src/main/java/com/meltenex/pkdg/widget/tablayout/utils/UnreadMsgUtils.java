package com.meltenex.pkdg.widget.tablayout.utils;

import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;

import com.flyco.tablayout.widget.MsgView;

/**
 * 未读消息辅助类
 */

public class UnreadMsgUtils {

    /**
     * 设置未读消息显示
     *
     * @param view  目标view
     * @param count 显示数字
     */
    public static void show(MsgView view, int count) {
        if (view == null) {
            return;
        }
        // The cast requires the MsgView to sit inside a RelativeLayout; any other parent's params
        // throw ClassCastException.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) view.getLayoutParams();
        final DisplayMetrics dm = view.getResources().getDisplayMetrics();
        view.setVisibility(View.VISIBLE);
        // A count of zero or less still shows the view, as a 5dp dot without text (density 3.0
        // gives 15px).
        if (count <= 0) {//隐藏 设置默认大小
            view.setStrokeWidth(0);
            view.setText("");
            //设置背景为小红点
            lp.width = (int) (5 * dm.density);
            lp.height = (int) (5 * dm.density);
            view.setLayoutParams(lp);
        } else {//显示
            lp.height = (int) (18 * dm.density); //默认高度
            if (count > 0 && count < 10) { //圆形
                lp.width = (int) (18 * dm.density);
                view.setText(count + "");
            } else if (count > 9 && count < 100) {//圆形会稍显拥挤
                // -2 is WRAP_CONTENT, so two-digit counts widen with the text plus 6dp side
                // padding instead of staying an 18dp circle.
                lp.width = -2;
                view.setPadding((int) (6 * dm.density), 0, (int) (6 * dm.density), 0);
                view.setText(count + "");
            } else {//判断是否>99
                lp.width = -2;
                view.setPadding((int) (6 * dm.density), 0, (int) (6 * dm.density), 0);
                view.setText("99+");
            }
            view.setLayoutParams(lp);
        }
    }

    /**
     * 设置动态显示大小 px
     *
     * @param redPointView 红点view
     * @param formDp       宽高大小 单位px
     */
    public static void setSize(MsgView redPointView, int formDp) {
        //设置宽高
        if (redPointView == null) {
            return;
        }
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) redPointView.getLayoutParams();
        // The value is applied as pixels, with no density scaling.
        lp.width = formDp;
        lp.height = formDp;
        redPointView.setLayoutParams(lp);
    }
}
