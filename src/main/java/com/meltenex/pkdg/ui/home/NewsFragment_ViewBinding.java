/*
 * Looks up NewsFragment's header views in the given root and sends clicks on the right header view
 * to viewOnclick; unbind undoes all of it. Every lookup is required and fails if its id is
 * missing, so the constructor needs the inflated layout. unbind works only once.
 */
package com.meltenex.pkdg.ui.home;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltenex.pkdg.R;

public class NewsFragment_ViewBinding implements Unbinder {
  private NewsFragment target;

  private View view7f090143;

  public NewsFragment_ViewBinding(final NewsFragment target, View source) {
    this.target = target;

    View view;
    target.mTvBack = Utils.findRequiredViewAsType(source, R.id.common_back, "field 'mTvBack'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'mTvTitle'", TextView.class);
    // One lookup serves both the field and the click handler, and its description names both for
    // the error message.
    view = Utils.findRequiredView(source, R.id.common_right, "field 'mTvRight' and method 'viewOnclick'");
    target.mTvRight = Utils.castView(view, R.id.common_right, "field 'mTvRight'", TextView.class);
    view7f090143 = view;
    // The debouncing listener drops a second tap that comes before the first has been handled, so
    // one quick double tap opens one popup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewsFragment target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvBack = null;
    target.mTvTitle = null;
    target.mTvRight = null;

    // Removing the listener releases the anonymous listener's reference to the fragment.
    view7f090143.setOnClickListener(null);
    view7f090143 = null;
  }
}
