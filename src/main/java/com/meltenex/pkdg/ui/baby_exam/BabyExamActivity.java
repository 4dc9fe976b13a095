/*
 * Shows one child's morning and noon check results for a chosen day, next to a week calendar that
 * marks days with status dots. On init it selects today, wires up the calendar listener and the
 * list adapter, then asks BabyExamPresenter for that day's detail and for the month marks.
 * Selecting a day on the calendar reloads the detail into mList, which the adapter shows directly,
 * so every reload clears and refills that list before notifying. Further month marks are requested
 * only for month strings not yet recorded in mSetMonth. Tapping an image in a row opens it full
 * screen.
 */
package com.meltenex.pkdg.ui.baby_exam;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.xuexiang.xutil.data.DateUtils;
import com.meltenex.pkdg.R;
import com.meltenex.pkdg.bean.result.baby_exam.BabyExamBabyBean;
import com.meltenex.pkdg.bean.result.baby_exam.BabyExamBean;
import com.meltenex.pkdg.bean.result.baby_exam.BabyExamCalendarBean;
import com.meltenex.pkdg.bean.result.baby_exam.BabyExamDataBean;
import com.meltenex.pkdg.mvp.BaseMvpActivity;
import com.meltenex.pkdg.mvp.CreatePresenter;
import com.meltenex.pkdg.ui.baby_exam.adapter.BabyExamAdapter;
import com.meltenex.pkdg.ui.baby_exam.pv.BabyExamPresenter;
import com.meltenex.pkdg.ui.baby_exam.pv.BabyExamView;
import com.meltenex.pkdg.util.custom.GlideUtil;
import com.meltenex.pkdg.util.custom.str.StringUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.meltenex.pkdg.widget.brvah.BaseQuickAdapter;
import com.meltenex.pkdg.widget.calendar.week_layout.WeekCalenderLayout;
import com.meltenex.pkdg.widget.calendar.week_layout.WeekCalenderLayoutListener;
import com.meltenex.pkdg.widget.calendar.week_layout.WeekCalenderThemeBean;
import com.meltenex.pkdg.widget.preview_image.ImagePreview;
import com.meltenex.pkdg.widget.rhelper.ShapedImageView;
import com.meltenex.pkdg.widget.smartshow.SmartToast;
import com.meltenex.pkdg.widget.state_layout.StatefulLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@CreatePresenter(presenter = BabyExamPresenter.class)
public class BabyExamActivity extends BaseMvpActivity<BabyExamPresenter> implements BabyExamView, WeekCalenderLayoutListener {

    @BindView(R.id.common_title)
    TextView mTvTitle;
    @BindView(R.id.common_right)
    TextView mTvRight;

    @BindView(R.id.iv_baby_exam_baby_icon)
    ShapedImageView mIvBabyIcon;
    @BindView(R.id.tv_baby_exam_baby_name)
    TextView mTvBabyName;
    @BindView(R.id.tv_baby_exam_baby_class_name)
    TextView mTvBabyClassName;
    @BindView(R.id.tv_baby_exam_morning_count)
    TextView mTvMorningCount;
    @BindView(R.id.tv_baby_exam_noon_count)
    TextView mTvNoonCount;

    @BindView(R.id.rv_baby_exam)
    RecyclerView mRecyclerView;
    @BindView(R.id.wcl_baby_exam)
    WeekCalenderLayout mCalenderLayout;

    @BindView(R.id.sfl_baby_exam)
    StatefulLayout mStatefulLayout;

    private BabyExamAdapter mAdapter;
    private BabyExamPresenter mBabyExamPresenter;

    /**
     * The date currently shown, formatted yyyy-MM-dd by mSimpleDateFormat; it is replaced on every
     * calendar selection.
     */
    private String mSelectDate = "";
    private SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Shared with mAdapter by reference and only changed in place, never reassigned, so the
     * adapter always sees the current rows.
     */
    private List<BabyExamDataBean> mList = new ArrayList<>();
    /**
     * Month strings in yyyy-MM form whose calendar marks have already been requested, so that
     * changeMonth skips repeats.
     */
    private Set<String> mSetMonth = new HashSet<>();

    @Override
    protected int getContentView() {
        return R.layout.activity_baby_exam;
    }
    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .keyboardEnable(true)
                .statusBarDarkFont(false, 0.2f)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.colorPrimary)
                .navigationBarColor(R.color.white)
                .init();
    }

    @Override
    public void init() {
        // Loading shows before any request is made; showStateLayout switches to the content once
        // the detail call ends, whether it succeeds or fails.
        mStatefulLayout.showLoading();
        mTvTitle.setText(getIntent().getStringExtra("title"));
        mTvRight.setText("规则");

        mSelectDate = DateUtils.date2String(DateUtils.getNowDate(),mSimpleDateFormat);

        mCalenderLayout.setWeekCalenderLayoutListener(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new BabyExamAdapter(R.layout.baby_exam_item,mList);
        // The empty view appears when mList has no rows, for example when neither morning nor noon
        // data came back.
        mAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.baby_attend_empty,null));
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Guards against a stale position after a reload has cleared mList.
                if(mList.size() > position){
                    BabyExamDataBean bean = mList.get(position);
                    switch (view.getId()){
                        case R.id.baby_exam_item_hand_img:
                            //手心
                            startBigPicture(bean.getHand_image());
                            break;
                        case R.id.baby_exam_item_oral_img:
                            //嘴巴
                            startBigPicture(bean.getOral_image());
                            break;
                        case R.id.baby_exam_item_red_eye_img:
                            //眼睛
                            startBigPicture(bean.getRed_eye_image());
                            break;
                    }
                }
            }
        });

        //请求当天晨检/日检/圈点数据
        mBabyExamPresenter = getPresenter();
        // The presenter is kept in a field so that selectData and changeMonth can reuse it.
        mBabyExamPresenter.getInfo(mSelectDate);
        // The current month is recorded before its marks are requested, so a later changeMonth for
        // the same month sends no second request.
        String month = DateUtils.date2String(DateUtils.getNowDate(),new SimpleDateFormat("yyyy-MM"));
        mSetMonth.add(month);
        mBabyExamPresenter.getMonthData(mSelectDate);
    }

    /**
     * 图片全屏展示
     * @param img
     */
    private void startBigPicture(String img){
        // Blank URLs are ignored, so a row without a photo does nothing when tapped.
        if(StringUtils.isBlank(img)){
            return;
        }
        // The preview takes a list, so the single image is wrapped in one and opened at index 0.
        List<String> list = new ArrayList<>();
        list.add(img);
        ImagePreview
                .getInstance()
                .setContext(this)
                .setIndex(0)//打开图片下标
                .setImageList(list)//图片数据集合
                .setShowDownButton(true)//显示下载按钮
                .setEnableDragClose(true)//是否触摸关闭
                .setShowCloseButton(true)//显示关闭按钮
                .start();
    }


    @OnClick({R.id.common_back,R.id.common_right})
    public void viewOnclick(View view){
        switch (view.getId()){
            case R.id.common_back:
                finish();
                break;
            case R.id.common_right:
                SmartToast.warning("规则还没做");
                break;
        }

    }

    @Override
    public void getInfoSuccess(BabyExamBean bean) {
        // Clearing first means a day with no morning or noon data shows the empty view instead of
        // the previous day's rows.
        mList.clear();
        // When baby is null, the header keeps the values from the previously loaded day.
        if(bean.getBaby() != null){
            BabyExamBabyBean baby = bean.getBaby();
            mTvBabyClassName.setText(baby.getClass_name());
            mTvBabyName.setText(baby.getNick_name());
            mTvMorningCount.setText(baby.getMorning_count());
            mTvNoonCount.setText(baby.getNoon_count());
            //设置头像图片
            GlideUtil.showImgImageViewNotNull(this,baby.getPhoto(),mIvBabyIcon,R.mipmap.ic_b_default_icon);
        }

        if(bean.getMorning() != null){
            BabyExamDataBean morning = bean.getMorning();
            //晨检
            morning.setExam_type("1");
            mList.add(morning);
        }

        if(bean.getNoon() != null){
            BabyExamDataBean noon = bean.getNoon();
            //日检
            noon.setExam_type("2");
            mList.add(noon);
        }

        showStateLayout();
    }

    @Override
    public void getInfoFail(String msg) {
        // A failed load empties the list, so the empty view replaces the stale rows.
        mList.clear();
        showStateLayout();
    }

    @Override
    public void getMonthDataSuccess(List<BabyExamCalendarBean> list) {
        showCalenderMonth(list);
    }

    /**
     * Each entry with status "1", "2" or "3" becomes a dot on its date in that status's fixed
     * color; any other status is skipped, and a null or empty list adds nothing.
     */
    private void showCalenderMonth(List<BabyExamCalendarBean> list){
        //显示代表状态的圆点
        if(list != null && list.size() > 0){
            // This local list of calendar themes is separate from the field of the same name.
            ArrayList<WeekCalenderThemeBean> mList = new ArrayList<>();
            for(BabyExamCalendarBean bean : list){
                if("1".equals(bean.getStatus())){
                    mList.add(new WeekCalenderThemeBean(bean.getDate(), Color.parseColor("#0ACC50")));
                }else if("2".equals(bean.getStatus())){
                    mList.add(new WeekCalenderThemeBean(bean.getDate(), Color.parseColor("#FFC000")));
                }else if("3".equals(bean.getStatus())){
                    mList.add(new WeekCalenderThemeBean(bean.getDate(), Color.parseColor("#FF0000")));
                }
            }
            // mCalenderLayout is set to null on unbind, so a result that arrives later adds
            // nothing.
            if(mCalenderLayout != null){
                mCalenderLayout.addSchemeData(mList);
            }
        }
    }

    private void showStateLayout(){
        // Both checks let a response that arrives after unbind return quietly, because unbind sets
        // mStatefulLayout to null.
        if(mAdapter != null){
            mAdapter.notifyDataSetChanged();
        }
        if(mStatefulLayout!= null){
            mStatefulLayout.showContent();
        }
    }

    @Override
    public void selectData(String date) {
        mStatefulLayout.showLoading();
        mSelectDate = date;
        // Only the day's detail is reloaded here; month marks are left to changeMonth.
        mBabyExamPresenter.getInfo(mSelectDate);
    }

    @Override
    public void changeMonth(String month) {
        // For example, paging back to a month already seen finds it in mSetMonth and sends no
        // request.
        if(mBabyExamPresenter != null && !mSetMonth.contains(month)){
            mSetMonth.add(month);
            mBabyExamPresenter.getMonthData(month);
        }
    }

}
