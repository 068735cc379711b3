/*
 * Sends clicks on the setting view to ToolFragment.viewClick(); unbind() removes that listener and
 * may run only once.
 */
package com.ixsanor.film.player.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixsanor.film.player.R;

public class ToolFragment_ViewBinding implements Unbinder {
  private ToolFragment target;

  private View view_setting;

  /**
   * The root view comes from BaseFragment.onViewCreated.
   */
  public ToolFragment_ViewBinding(final ToolFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.setting, "method 'viewClick'");
    view_setting = view;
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

    view_setting.setOnClickListener(null);
    view_setting = null;
  }
}
