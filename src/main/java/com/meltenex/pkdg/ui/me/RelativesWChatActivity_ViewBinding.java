/*
 * Binds a RelativesWChatActivity to its layout. The constructor looks up the title text, the web
 * view and the stateful layout by id and writes them into the activity's fields. It also routes
 * clicks on the back view to viewOnclick through a debouncing listener. unbind reverses this by
 * nulling those fields and detaching the listener, and it can succeed only once.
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

public class RelativesWChatActivity_ViewBinding implements Unbinder {
  private RelativesWChatActivity target;

  private View commonBackView;

  public RelativesWChatActivity_ViewBinding(RelativesWChatActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set
    // when this runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public RelativesWChatActivity_ViewBinding(final RelativesWChatActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'mTvTitle'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_common_web, "field 'mWebView'", X5WebView.class);
    target.mStatefulLayout = Utils.findRequiredViewAsType(source, R.id.sfl_common_web, "field 'mStatefulLayout'", StatefulLayout.class);
    view = Utils.findRequiredView(source, R.id.common_back, "method 'viewOnclick'");
    // The back view is kept only so that unbind can remove its listener later.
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
    RelativesWChatActivity target = this.target;
    // A second unbind finds target already null and throws, which makes double unbinding an error
    // rather than a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mWebView = null;
    target.mStatefulLayout = null;

    commonBackView.setOnClickListener(null);
    commonBackView = null;
  }
}
