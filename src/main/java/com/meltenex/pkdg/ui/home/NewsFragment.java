package com.meltenex.pkdg.ui.home;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.xuexiang.xutil.display.DensityUtils;
import com.meltenex.pkdg.R;
import com.meltenex.pkdg.bean.result.news.NewsGroupChatBean;
import com.meltenex.pkdg.bean.result.news.NewsUserBean;
import com.meltenex.pkdg.mvp.BaseMvpFragment;
import com.meltenex.pkdg.net.NetWorkManager;
import com.meltenex.pkdg.net.response.BaseObserver;
import com.meltenex.pkdg.net.response.Response;
import com.meltenex.pkdg.net.response.ResponseTransformer;
import com.meltenex.pkdg.net.schedulers.SchedulerProvider;
import com.meltenex.pkdg.ui.news.ContactActivity;
import com.meltenex.pkdg.ui.news.pv.presenter.NewsUserPresenter;
import com.meltenex.pkdg.util.dialog.yc.popup.CustomPopupWindow;

import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

public class NewsFragment extends BaseMvpFragment<NewsUserPresenter> implements View.OnClickListener {

    @BindView(R.id.common_back)
    TextView mTvBack;
    @BindView(R.id.common_title)
    TextView mTvTitle;
    @BindView(R.id.common_right)
    TextView mTvRight;

    private NewsUserPresenter mNewsUserPresenter;
    private CustomPopupWindow mPopWindow;

    @Override
    protected void init() {
        mTvTitle.setText("消息");
        mTvBack.setVisibility(View.GONE);

        // setCompoundDrawables draws nothing for a drawable with empty bounds, so the bounds are
        // set from its minimum size first.
        Drawable rightDrawable = getResources().getDrawable(R.mipmap.ic_news_add);
        rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
        mTvRight.setCompoundDrawables(null, null, rightDrawable, null);
        // A 10 dp gap between text and icon, converted to pixels for the current screen density.
        mTvRight.setCompoundDrawablePadding(DensityUtils.dip2px(10.0F));

        // 获取实例
        ConversationListFragment mConversationListFragment = new ConversationListFragment();
        // 设置显示的uri
        Uri mUri = Uri.parse("rong://" + getActivity().getApplicationInfo().packageName).buildUpon()
                .appendPath("conversationlist")
                // 私信是否聚合显示
                .appendQueryParameter(Conversation.ConversationType.PRIVATE
                        .getName(), "false")
                // 群组是否聚合显示
                .appendQueryParameter(Conversation.ConversationType.GROUP
                        .getName(), "false")
                // 公众服务号是否聚合显示
                .appendQueryParameter(Conversation.ConversationType.PUBLIC_SERVICE
                        .getName(), "true")
                // 订阅号是否聚合显示
                .appendQueryParameter(Conversation.ConversationType.APP_PUBLIC_SERVICE
                        .getName(), "true")
                // 系统会话是否聚合显示
                .appendQueryParameter(Conversation.ConversationType.SYSTEM
                        .getName(), "true")
                .build();
        // 设置为会话列表
        mConversationListFragment.setUri(mUri);
        // replace rather than add, so running init again swaps in a new list fragment instead of
        // stacking a second one.
        getChildFragmentManager().beginTransaction().replace(R.id.conversationlist, mConversationListFragment).commit();

        // 获取用户信息
        mNewsUserPresenter = getPresenter();
        // RongIM expects an answer from the provider at once, and findUserById can only give what
        // it already holds. The true flag is RongIM's option to cache what is provided.
        RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {
            @Override
            public UserInfo getUserInfo(String userId) {
                return findUserById(userId);
            }
        }, true);

        // 会话与群组界面对群聊信息的请求
        RongIM.setGroupInfoProvider(new RongIM.GroupInfoProvider() {
            @Override
            public Group getGroupInfo(final String groupId) {
                return findGroupById(groupId);
            }
        }, true);
    }

    /**
     * Only the most recent group and user built in onNext are kept. A lookup for any other id
     * returns null, even if that id was fetched earlier.
     */
    Group group;
    UserInfo userInfo;

    /**
     * The request finishes asynchronously. The returned value is the group from an earlier
     * response when its id matches the requested one, otherwise null. Fresh data reaches RongIM
     * later, through refreshGroupInfoCache in onNext.
     */
    private Group findGroupById(final String groupId) {
        // Each call sends a new request, even for an id fetched moments before; nothing here
        // merges repeated lookups.
        NetWorkManager.getRequest()
                .getgroupinfo(groupId)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new BaseObserver<Response<NewsGroupChatBean>>() {
                    // Failures are ignored, so group keeps its previous value and RongIM gets no
                    // refresh for this id.
                    @Override
                    public void onFailApiException(String message) {

                    }

                    @Override
                    public void onTokenInvalid(String code, String msg) {

                    }

                    @Override
                    public void onNext(Response<NewsGroupChatBean> newsGroupResp) {
                        // The id comes from the response, not from groupId, so the check below
                        // compares the requested id with what the server returned. The image
                        // string is parsed into a Uri as is.
                        group = new Group(newsGroupResp.getData().getId(), newsGroupResp.getData().getGroup_name(), Uri.parse(newsGroupResp.getData().getGroup_image()));
                        RongIM.getInstance().refreshGroupInfoCache(group);
                    }
                });
        // Example: the first call for "g1" returns null while its request runs. Once onNext stores
        // g1, a later call for "g1" returns it, but a call for "g2" returns null until its own
        // response arrives.
        return group != null && groupId.equals(group.getId()) ? group : null;
    }

    /**
     * Works the same way as findGroupById. The return value comes from an earlier response for
     * the same id, or is null, and new data goes to RongIM through refreshUserInfoCache.
     */
    private UserInfo findUserById(String id) {
        // The "2" argument is sent unchanged with every user lookup.
        NetWorkManager.getRequest()
                .getNewsUserInfo(id, "2")
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new BaseObserver<Response<NewsUserBean>>() {
                    @Override
                    public void onFailApiException(String message) {

                    }

                    @Override
                    public void onTokenInvalid(String code, String msg) {

                    }

                    @Override
                    public void onNext(Response<NewsUserBean> newsUserBeanResponse) {
                        // The user id is taken from target_id in the response, and that is what
                        // the check below compares with the requested id.
                        userInfo = new UserInfo(newsUserBeanResponse.getData().getTarget_id(), newsUserBeanResponse.getData().getNick_name(), Uri.parse(newsUserBeanResponse.getData().getPhoto()));
                        RongIM.getInstance().refreshUserInfoCache(userInfo);
                    }
                });
        return userInfo != null && id.equals(userInfo.getUserId()) ? userInfo : null;
    }

    @OnClick({R.id.common_right})
    public void viewOnclick(View view) {
        // Only the right header view is bound to this handler, so the check routes just that tap
        // to the popup.
        if (view.getId() == R.id.common_right) {
            showRightDialog(view);
        }
    }

    /**
     * A new popup is inflated and built on every click. The contact and read entries get this
     * fragment as their click listener.
     */
    private void showRightDialog(View view) {
        // Inflated with a null parent, so the layout root's own layout params are not applied
        // against any container.
        View showDialogView = LayoutInflater.from(getActivity()).inflate(R.layout.news_select_dialog, null);
        TextView mTvContact = showDialogView.findViewById(R.id.news_select_dialog_contact);
        TextView mTvRead = showDialogView.findViewById(R.id.news_select_dialog_read);

        // Both entries report back to this fragment's onClick, which is why the class implements
        // View.OnClickListener.
        mTvContact.setOnClickListener(this);
        mTvRead.setOnClickListener(this);
        // The chain ends in showAsDropDown, 10 px below the anchor. Its result is kept in
        // mPopWindow so dismissPopupWindow can close the newest popup; a popup from an earlier tap
        // is no longer referenced here.
        mPopWindow = new CustomPopupWindow.PopupWindowBuilder(getActivity())
                .setView(showDialogView)
                .setFocusable(true)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.7f)
                .setOutsideTouchable(true)
                .setAnimationStyle(R.style.YcPopWindowStyle)
                .create()
                .showAsDropDown(view, 0, 10);

    }

    @Override
    public void onClick(View v) {
        // The contact entry closes the popup and then opens ContactActivity; the read entry only
        // closes the popup.
        switch (v.getId()) {
            case R.id.news_select_dialog_contact:
                dismissPopupWindow();
                startActivity(new Intent(getActivity(), ContactActivity.class));
                break;
            case R.id.news_select_dialog_read:
                dismissPopupWindow();
                break;
            default:
                break;
        }
    }

    /**
     * mPopWindow is null until the first popup has been built.
     */
    private void dismissPopupWindow() {
        if (mPopWindow != null) {
            mPopWindow.dismiss();
        }
    }

    @Override
    public int getLayoutId() {
        // This layout must provide the conversationlist container and the header ids looked up by
        // the binding class.
        return R.layout.fragment_news;
    }
}
