/*
 * Sends clicks on the localVideo view to HomeFrament.viewClick(); unbind() removes the listener
 * and throws if called twice.
 */
package com.ixsanor.film.player.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixsanor.film.player.R;

public class HomeFrament_ViewBinding implements Unbinder {
  private HomeFrament target;

  private View view_localVideo;

  /**
   * Takes the fragment's root view, which BaseFragment passes when it binds in onViewCreated.
   */
  public HomeFrament_ViewBinding(final HomeFrament target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.localVideo, "method 'viewClick'");
    view_localVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listener ends its hold on the fragment.
    view_localVideo.setOnClickListener(null);
    view_localVideo = null;
  }
}
