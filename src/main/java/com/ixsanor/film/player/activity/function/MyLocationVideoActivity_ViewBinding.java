/*
 * Binds the views of MyLocationVideoActivity's layout into its fields and clears them again:
 * construct it once the content view is set, then call unbind once when the views are no longer
 * needed.
 */
package com.ixsanor.film.player.activity.function;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixsanor.film.player.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class MyLocationVideoActivity_ViewBinding implements Unbinder {
  private MyLocationVideoActivity target;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set or
   * every lookup below fails.
   */
  public MyLocationVideoActivity_ViewBinding(MyLocationVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyLocationVideoActivity_ViewBinding(MyLocationVideoActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not of the given
    // type, so a layout change shows up at bind time.
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.topbar = Utils.findRequiredViewAsType(source, korean.wallpaper.daquan.R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.empty_view = Utils.findRequiredViewAsType(source, korean.wallpaper.daquan.R.id.empty_view, "field 'empty_view'", ImageView.class);
    target.bannerView = Utils.findRequiredViewAsType(source, korean.wallpaper.daquan.R.id.bannerView, "field 'bannerView'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    MyLocationVideoActivity target = this.target;
    // A second unbind throws instead of silently clearing a target that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
    target.topbar = null;
    target.empty_view = null;
    target.bannerView = null;
  }
}
