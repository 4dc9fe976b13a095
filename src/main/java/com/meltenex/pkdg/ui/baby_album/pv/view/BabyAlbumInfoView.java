/*
 * Callbacks for a view that receives flat album item lists, a load failure message, and one
 * video's details with its id.
 */
package com.meltenex.pkdg.ui.baby_album.pv.view;

import com.alibaba.fastjson.JSONObject;
import com.meltenex.pkdg.bean.result.baby_album.BabyAlbumBean;
import com.meltenex.pkdg.mvp.BaseMvpView;

import java.util.List;

public interface BabyAlbumInfoView extends BaseMvpView {
    void getListSuccess(List<BabyAlbumBean> list);

    void getListFail(String msg);

    void getinfosuccess(String videoId, JSONObject object);
}
