/*
 * Hosts a RongIM conversation whose type, target id and title come from the data URI of the
 * launching intent. During init the title is set from the URI, the presenter is asked for the
 * private user's or the group's info, and a ConversationFragment is placed in the layout. The
 * presenter's success callbacks show the right-hand card button, replace the title, and refresh
 * RongIM's user or group cache. A tap on the card button opens either the contact's card or the
 * group's card, chosen by the conversation type.
 */
package com.meltenex.pkdg.ui.news;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.meltenex.pkdg.R;
import com.meltenex.pkdg.bean.result.news.NewsGroupChatBean;
import com.meltenex.pkdg.bean.result.news.NewsUserBean;
import com.meltenex.pkdg.mvp.BaseMvpActivity;
import com.meltenex.pkdg.mvp.CreatePresenter;
import com.meltenex.pkdg.ui.news.pv.presenter.NewsUserPresenter;
import com.meltenex.pkdg.ui.news.pv.view.NewsUserView;

import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

import java.util.Locale;

/**
 * The annotation names the presenter type, and getPresenter returns an instance of it in init.
 */
@CreatePresenter(presenter = {NewsUserPresenter.class})
public class ConversationActivity extends BaseMvpActivity<NewsUserPresenter> implements NewsUserView {

    @BindView(R.id.common_title)
    TextView mTvTitle;
    @BindView(R.id.common_right)
    TextView mTvRight;


    private NewsUserPresenter mNewsUserPresenter;
    // Holds the targetId query parameter. It is sent to the presenter, and a group card is opened
    // with it.
    private String mTargetId;

    // 会话类型
    private Conversation.ConversationType conversationType;

    // Filled only by getInfoSuccess. These are the type and info_id extras that the private-chat
    // card button passes on.
    private String mChatUserId = "";
    private String mChatUserType = "";

    @Override
    protected int getContentView() {
        return R.layout.activity_conversation;
    }

    @Override
    public void init() {
        Intent intent = getIntent();
        // Without a data URI there is no conversation to show, so the activity finishes.
        if (intent != null && intent.getData() != null) {

            // The last path segment names the conversation type. For example, "private" becomes
            // PRIVATE. Locale.US keeps the uppercase conversion independent of the device
            // language. A segment that matches no enum constant makes valueOf throw
            // IllegalArgumentException.
            conversationType = Conversation.ConversationType.valueOf(
                    intent.getData().getLastPathSegment().toUpperCase(Locale.US));
            if (conversationType.equals(Conversation.ConversationType.PRIVATE)) {
                Logger.d("融云会话--->私聊");
                mTvRight.setText("名片");
            } else if (conversationType.equals(Conversation.ConversationType.GROUP)) {
                Logger.d("融云会话--->群聊");
                mTvRight.setText("群名片");
            }

            mNewsUserPresenter = getPresenter();

            //获取传递的参数
            Uri uri = getIntent().getData();

            // The URI must carry both targetId and title query parameters.
            mTargetId = uri.getQueryParameter("targetId").toString();

            String title = uri.getQueryParameter("title").toString();
            Logger.d("融云会话-targetId->" + mTargetId + "<--title->" + title);
            mTvTitle.setText(title);
            // The card button stays hidden until a success callback has supplied the data it
            // needs.
            mTvRight.setVisibility(View.GONE);
            if (conversationType.equals(Conversation.ConversationType.PRIVATE)) {
                mNewsUserPresenter.getInfo(mTargetId, "2");
                Logger.d("融云会话--->私聊");

            } else if (conversationType.equals(Conversation.ConversationType.GROUP)) {
                Logger.d("融云会话--->群聊");
                mNewsUserPresenter.getGroupInfo(mTargetId);
            }

            mTvRight.setVisibility(View.GONE);

            // The fragment replaces whatever is in the conversation container.
            ConversationFragment fragment = new ConversationFragment();
            getSupportFragmentManager().beginTransaction().replace(R.id.conversation, fragment).commit();
        } else {
            finish();
        }
    }

    @Override
    public void getInfoSuccess(NewsUserBean bean) {
        mTvRight.setVisibility(View.VISIBLE);
        mTvTitle.setText(bean.getNick_name());
        mChatUserId = bean.getId();
        mChatUserType = bean.getUser_type();

        // The cache is keyed by target_id rather than id, which is kept separately for the card
        // screen.
        UserInfo userInfo = new UserInfo(bean.getTarget_id(), bean.getNick_name(), Uri.parse(bean.getPhoto()));
        RongIM.getInstance().refreshUserInfoCache(userInfo);
    }

    @Override
    public void getGroupInfoSuccess(NewsGroupChatBean bean) {
        mTvRight.setVisibility(View.VISIBLE);
        mTvTitle.setText(bean.getGroup_name());


        // Refreshing RongIM's group cache makes the conversation show the group's current name and
        // image.
        Group group = new Group(bean.getId(), bean.getGroup_name(), Uri.parse(bean.getGroup_image()));
        RongIM.getInstance().refreshGroupInfoCache(group);


    }


    @OnClick({R.id.common_back, R.id.common_right})
    public void viewOnclick(View view) {
        switch (view.getId()) {
            case R.id.common_back:
                finish();
                break;
            case R.id.common_right:
                // Only private and group conversations open a card. Other types ignore the tap.
                if (conversationType.equals(Conversation.ConversationType.PRIVATE)) {
                    Intent intent = new Intent(ConversationActivity.this, ContactInfoActivity.class);
                    intent.putExtra("type", mChatUserType);
                    intent.putExtra("info_id", mChatUserId);
                    intent.putExtra("intent_type", "chat");
                    startActivity(intent);
                } else if (conversationType.equals(Conversation.ConversationType.GROUP)) {
                    Logger.d("融云会话--->群聊");
                    Intent intent = new Intent(this, ContactGroupCardActivity.class);
                    intent.putExtra("chat_group_id", mTargetId);
                    startActivity(intent);
                }
                break;
        }
    }

}
