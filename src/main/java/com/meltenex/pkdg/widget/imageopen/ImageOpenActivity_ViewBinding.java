/*
 * Binds the four views used by ImageOpenActivity into its fields and clears them again in unbind.
 * The one-argument constructor searches the activity's decor view; unbind may run only once.
 */
package com.meltenex.pkdg.widget.imageopen;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meltenex.pkdg.R;

import io.rong.photoview.PhotoView;

public class ImageOpenActivity_ViewBinding implements Unbinder {
  private ImageOpenActivity target;

  public ImageOpenActivity_ViewBinding(ImageOpenActivity target) {
    // Uses the window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  public ImageOpenActivity_ViewBinding(ImageOpenActivity target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws an IllegalStateException naming the field if
    // the view is missing or has another type.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'mTvTitle'", TextView.class);
    target.commonright = Utils.findRequiredViewAsType(source, R.id.common_right, "field 'commonright'", TextView.class);
    target.common_back = Utils.findRequiredViewAsType(source, R.id.common_back, "field 'common_back'", TextView.class);
    target.photoview = Utils.findRequiredViewAsType(source, R.id.photo_view, "field 'photoview'", PhotoView.class);
  }

  @Override
  public void unbind() {
    ImageOpenActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.commonright = null;
    target.common_back = null;
    target.photoview = null;
  }
}
