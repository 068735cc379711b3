/*
 * Sends clicks on the follow view to SettingFragment.viewClick(); unbind() removes that listener
 * and may run only once.
 */
package com.ixsanor.film.player.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixsanor.film.player.R;

public class SettingFragment_ViewBinding implements Unbinder {
  private SettingFragment target;

  private View view_follow;

  /**
   * The root view comes from BaseFragment.onViewCreated.
   */
  public SettingFragment_ViewBinding(final SettingFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.follow, "method 'viewClick'");
    view_follow = view;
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
    // Clearing target here makes a repeat unbind() throw.
    target = null;

    view_follow.setOnClickListener(null);
    view_follow = null;
  }
}
