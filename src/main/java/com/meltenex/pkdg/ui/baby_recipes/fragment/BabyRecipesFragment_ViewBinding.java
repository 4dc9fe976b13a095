/*
 * Butter Knife binding for BabyRecipesFragment. The constructor looks up the four views the
 * fragment marks with @BindView inside the inflated source view and assigns them to its fields.
 * unbind sets those fields back to null and can run only once.
 */
package com.meltenex.pkdg.ui.baby_recipes.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ycbjie.webviewlib.view.X5WebView;
import com.meltenex.pkdg.R;
import com.meltenex.pkdg.widget.nine_img.NineGridImageView;
import com.meltenex.pkdg.widget.state_layout.StatefulLayout;

public class BabyRecipesFragment_ViewBinding implements Unbinder {
  private BabyRecipesFragment target;

  public BabyRecipesFragment_ViewBinding(BabyRecipesFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with a message naming the field if the id is absent or the view
    // has another type, so the layout and the field types must agree.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_baby_recipes, "field 'mRecyclerView'", RecyclerView.class);
    target.mNineGridImageView = Utils.findRequiredViewAsType(source, R.id.nine_baby_recipes, "field 'mNineGridImageView'", NineGridImageView.class);
    target.mStatefulLayout = Utils.findRequiredViewAsType(source, R.id.sfl_baby_recipes, "field 'mStatefulLayout'", StatefulLayout.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_notice_info, "field 'mWebView'", X5WebView.class);
  }

  @Override
  public void unbind() {
    BabyRecipesFragment target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mNineGridImageView = null;
    target.mStatefulLayout = null;
    target.mWebView = null;
  }
}
