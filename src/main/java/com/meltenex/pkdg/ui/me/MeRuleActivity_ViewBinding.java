/*
 * Binds MeRuleActivity's title, web view and stateful layout fields under a root view, and sends
 * back-button clicks to viewOnclick through a debouncing listener. unbind nulls those fields and
 * detaches the listener, and throws IllegalStateException if the bindings were already cleared.
 */
package com.meltenex.pkdg.ui.me;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ycbjie.webviewlib.view.X5WebView;
import com.meltenex.pkdg.R;
import com.meltenex.pkdg.widget.state_layout.StatefulLayout;

public class MeRuleActivity_ViewBinding implements Unbinder {
  private MeRuleActivity target;

  private View commonBackView;

  /**
   * Uses the activity window's decor view as the root under which the ids are looked up.
   */
  public MeRuleActivity_ViewBinding(MeRuleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MeRuleActivity_ViewBinding(final MeRuleActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'mTvTitle'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_common_web, "field 'mWebView'", X5WebView.class);
    target.mStatefulLayout = Utils.findRequiredViewAsType(source, R.id.sfl_common_web, "field 'mStatefulLayout'", StatefulLayout.class);
    // The back view is kept only so that unbind can remove its click listener.
    view = Utils.findRequiredView(source, R.id.common_back, "method 'viewOnclick'");
    commonBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnclick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MeRuleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mWebView = null;
    target.mStatefulLayout = null;

    commonBackView.setOnClickListener(null);
    commonBackView = null;
  }
}
