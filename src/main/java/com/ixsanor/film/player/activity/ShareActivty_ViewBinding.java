/*
 * Binds ShareActivty's grid, top bar, empty-state image and banner container from its layout. The
 * constructor finds each required view under the source root, the decor view by default, and casts
 * it to the field's type. unbind nulls all four fields and can run only once.
 */
package com.ixsanor.film.player.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixsanor.film.player.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class ShareActivty_ViewBinding implements Unbinder {
  private ShareActivty target;

  public ShareActivty_ViewBinding(ShareActivty target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShareActivty_ViewBinding(ShareActivty target, View source) {
    this.target = target;

    // The grid id comes from this package's R, while the other three ids come from
    // korean.wallpaper.daquan.R.
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.topBar = Utils.findRequiredViewAsType(source, korean.wallpaper.daquan.R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    target.empty_view = Utils.findRequiredViewAsType(source, korean.wallpaper.daquan.R.id.empty_view, "field 'empty_view'", ImageView.class);
    target.bannerView = Utils.findRequiredViewAsType(source, korean.wallpaper.daquan.R.id.bannerView, "field 'bannerView'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    ShareActivty target = this.target;
    // Throws if unbind is called again after the bindings were cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
    target.topBar = null;
    target.empty_view = null;
    target.bannerView = null;
  }
}
