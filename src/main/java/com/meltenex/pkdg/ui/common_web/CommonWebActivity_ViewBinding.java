/*
 * Connects CommonWebActivity's annotated fields and click handler to its layout. The constructor
 * finds each required view, assigns the four fields, and sends clicks on the back and right views
 * to viewOnclick through DebouncingOnClickListener. unbind undoes this once by clearing the fields
 * and listeners; a second call throws IllegalStateException.
 */
package com.meltenex.pkdg.ui.common_web;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ycbjie.webviewlib.view.X5WebView;
import com.meltenex.pkdg.R;
import com.meltenex.pkdg.widget.state_layout.StatefulLayout;

public class CommonWebActivity_ViewBinding implements Unbinder {
  private CommonWebActivity target;

  private View commonRightView;
  private View commonBackView;

  /**
   * The window's decor view is used as the search root, so the activity's content view must
   * already be set when this runs.
   */
  public CommonWebActivity_ViewBinding(CommonWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommonWebActivity_ViewBinding(final CommonWebActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from source, and the description string only
    // appears in that error message.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.common_right, "field 'mTvRight' and method 'viewOnclick'");
    target.mTvRight = Utils.castView(view, R.id.common_right, "field 'mTvRight'", TextView.class);
    commonRightView = view;
    // DebouncingOnClickListener ignores a click that arrives right after another, so a quick
    // double tap on the right view opens one share dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_common_web, "field 'mWebView'", X5WebView.class);
    target.mStatefulLayout = Utils.findRequiredViewAsType(source, R.id.sfl_common_web, "field 'mStatefulLayout'", StatefulLayout.class);
    view = Utils.findRequiredView(source, R.id.common_back, "method 'viewOnclick'");
    commonBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CommonWebActivity target = this.target;
    // target also serves as the bound flag: it is set to null first, so a second unbind fails this
    // check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvRight = null;
    target.mWebView = null;
    target.mStatefulLayout = null;

    // commonRightView and commonBackView are kept only so that their listeners can be removed
    // here.
    commonRightView.setOnClickListener(null);
    commonRightView = null;
    commonBackView.setOnClickListener(null);
    commonBackView = null;
  }
}
