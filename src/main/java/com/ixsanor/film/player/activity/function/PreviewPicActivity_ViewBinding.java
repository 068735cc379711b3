/*
 * Connects PreviewPicActivity's topBar and image fields to the views of its layout; unbind() sets
 * them back to null and throws if called again.
 */
package com.ixsanor.film.player.activity.function;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixsanor.film.player.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class PreviewPicActivity_ViewBinding implements Unbinder {
  private PreviewPicActivity target;

  public PreviewPicActivity_ViewBinding(PreviewPicActivity target) {
    // Looks the views up in the decor view, which holds the content only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public PreviewPicActivity_ViewBinding(PreviewPicActivity target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    // Fails with an error naming field 'image' when the layout lacks that id or the view is not an
    // ImageView.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
  }

  @Override
  public void unbind() {
    PreviewPicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.image = null;
  }
}
