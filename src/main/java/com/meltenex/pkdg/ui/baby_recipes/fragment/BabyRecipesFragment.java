/*
 * Shows one day's baby recipes. init reads the time argument, wires up the recipe list and the
 * nine-image grid with its preview-on-tap, then asks the presenter for data. getDataSuccess
 * refills the shared recipe list, loads an optional HTML block into the web view and refreshes the
 * image grid. It then switches the stateful layout from loading to either content or an empty
 * message. getDataFail shows the failure message in that same empty state.
 */
package com.meltenex.pkdg.ui.baby_recipes.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ycbjie.webviewlib.view.X5WebView;
import com.meltenex.pkdg.R;
import com.meltenex.pkdg.bean.result.baby_recipes.BabyRecipesDataBean;
import com.meltenex.pkdg.bean.result.baby_recipes.BabyRecipesTitleBean;
import com.meltenex.pkdg.bean.result.baby_recipes.BiDietBean;
import com.meltenex.pkdg.mvp.BaseMvpFragment;
import com.meltenex.pkdg.mvp.CreatePresenter;
import com.meltenex.pkdg.net.response.Response;
import com.meltenex.pkdg.ui.baby_recipes.adapter.BBRecipesAdapter;
import com.meltenex.pkdg.ui.baby_recipes.pv.presenter.BabyRecipesPresenter;
import com.meltenex.pkdg.ui.baby_recipes.pv.view.BabyRecipesView;
import com.meltenex.pkdg.util.custom.GlideUtil;
import com.meltenex.pkdg.widget.nine_img.ItemImageClickListener;
import com.meltenex.pkdg.widget.nine_img.NineGridImageView;
import com.meltenex.pkdg.widget.nine_img.NineGridImageViewAdapter;
import com.meltenex.pkdg.widget.preview_image.ImagePreview;
import com.meltenex.pkdg.widget.state_layout.StatefulLayout;

import java.util.ArrayList;
import java.util.List;

@CreatePresenter(presenter = {BabyRecipesPresenter.class})
public class BabyRecipesFragment extends BaseMvpFragment<BabyRecipesPresenter> implements BabyRecipesView {

    @BindView(R.id.rv_baby_recipes)
    RecyclerView mRecyclerView;
    @BindView(R.id.nine_baby_recipes)
    NineGridImageView mNineGridImageView;
    @BindView(R.id.sfl_baby_recipes)
    StatefulLayout mStatefulLayout;
    @BindView(R.id.web_notice_info)
    X5WebView mWebView;

    // The same list object is handed to mAdapter. getDataSuccess clears and refills it in place,
    // so the adapter sees the new groups after notifyDataSetChanged.
    private List<BabyRecipesTitleBean> mList;
    private BBRecipesAdapter mAdapter;
    private String mIntent_time;
    private BabyRecipesPresenter mBabyRecipesPresenter;

    public BabyRecipesFragment() {
        // Created in the constructor so the list exists before init passes it to the adapter.
        mList = new ArrayList<>();
    }

    // Stores the time under "intent_time", the key init reads back. init calls getArguments()
    // directly, so a fragment made without these arguments would fail with a null pointer there.
    public static BabyRecipesFragment getInstance(String time) {
        BabyRecipesFragment sf = new BabyRecipesFragment();
        Bundle bundle = new Bundle();
        bundle.putString("intent_time", time);
        sf.setArguments(bundle);
        return sf;
    }

    @Override
    protected void init() {
        // The loading view stays until getDataSuccess or getDataFail switches the layout.
        mStatefulLayout.showLoading();
        mBabyRecipesPresenter = getPresenter();
        // A missing key yields an empty string, which is passed unchanged to the presenter.
        mIntent_time = getArguments().getString("intent_time", "");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new BBRecipesAdapter(R.layout.bb_recipes_item, mList);
        mRecyclerView.setAdapter(mAdapter);

        /**
         * 图片点击
         */
        mNineGridImageView.setItemImageClickListener(new ItemImageClickListener<String>() {
            @Override
            public void onItemImageClick(Context context, ImageView imageView, int index, List<String> list) {
                // The preview opens at the tapped index within the grid's full image list, with
                // download, drag-to-close and close-button options enabled.
                ImagePreview.getInstance()
                        .setContext(getActivity())
                        .setIndex(index)
                        .setImageList(list)
                        .setShowDownButton(true)
                        .setEnableDragClose(true)
                        .setShowCloseButton(true)
                        .start();//大图浏览
            }
        });

        // The request is made last, after the adapter and the grid listener are already set up.
        mBabyRecipesPresenter.getData(mIntent_time);

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_baby_recipes;
    }

    @Override
    public void getDataSuccess(BabyRecipesDataBean bean) {
        List<String> mNineList = bean.getPicArray();
        mList.clear();
        mList.addAll(bean.getChildren());

        // A null or empty template id hides the web view. Otherwise the template content is
        // wrapped by getHtmlData and loaded with an empty base URL.
        if (bean.getTemplate_id() == null || "".equals(bean.getTemplate_id())) {
            mWebView.setVisibility(View.GONE);
        } else {
            mWebView.loadDataWithBaseURL("", getHtmlData(bean.getTemplate_content()), "text/html;charset=utf-8", null, null);
        }

        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        refreshNineImage(mNineList);
        //判断如果有食谱的情况下可见
        if (mList.size() == 0 && mNineList.size() == 0) {
            // The empty state shows only when there are neither recipe groups nor images. Either
            // one alone is enough to show content, and the web view's content is not counted.
            showStateLayout(false, "暂无食谱信息");
        } else {
            showStateLayout(true, "");
        }
    }

    // Wraps a body fragment in a full page. Its viewport meta tag fits the page to the device
    // width with zoom disabled, and its style scales images down to the page width and centres
    // them.
    public String getHtmlData(String bodyHTML) {
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto; display:block; margin:0 auto;}</style></head><body>";
        String end = "</body></html>";
        return head + bodyHTML + end;
    }

    @Override
    public void listweek(Response<List<BiDietBean>> bean) {

    }

    /**
     * 设置九宫格图片
     */
    private void refreshNineImage(final List<String> mNineList) {
        // Skipped when the field is null, as it is after the binding's unbind clears it.
        if (mNineGridImageView != null) {
            // A new grid adapter is set on each refresh. Each URL loads through GlideUtil, which
            // is given R.mipmap.ic_v_default as its default image.
            mNineGridImageView.setAdapter(new NineGridImageViewAdapter<String>() {
                @Override
                protected void onDisplayImage(Context context, ImageView imageView, String url) {
                    GlideUtil.showImgImageViewNotNull(context,url, imageView, R.mipmap.ic_v_default);
                }
            });
            mNineGridImageView.setImagesData(mNineList);
            // An empty image list hides the grid entirely instead of leaving a blank area.
            mNineGridImageView.setVisibility(mNineList.size() == 0 ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void getDataFail(String msg) {
        showStateLayout(false, msg);
    }

    // true shows the content and false shows the empty view with msg. Nothing happens if the
    // layout field has already been cleared.
    private void showStateLayout(final boolean bl, String msg) {
        if (mStatefulLayout != null) {
            if (bl) {
                mStatefulLayout.showContent();
            } else {
                mStatefulLayout.showEmpty(msg);
            }
        }
    }
}
