/*
 * Attaches click listeners to SettingActivity's three clickable views, each forwarding the clicked
 * view to viewClick, which dispatches by id. The views are kept in fields so unbind can remove
 * those listeners again. unbind can run only once.
 */
package com.ixsanor.film.player.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixsanor.film.player.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * Held only so unbind can detach the listener that was set on this view.
   */
  private View viewFeedback;

  private View viewLayoutPrivacy;

  private View viewBack;

  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.feedback, "method 'viewClick'");
    viewFeedback = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks before they reach viewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutPrivacy, "method 'viewClick'");
    viewLayoutPrivacy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'viewClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Checks the field directly. After the first unbind it is null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listener drops its reference to the activity.
    viewFeedback.setOnClickListener(null);
    viewFeedback = null;
    viewLayoutPrivacy.setOnClickListener(null);
    viewLayoutPrivacy = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
