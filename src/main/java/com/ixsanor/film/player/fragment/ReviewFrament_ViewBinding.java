/*
 * Sends clicks on both the recommend and rank views to ReviewFrament's single viewClick() method;
 * unbind() removes both listeners and may run only once.
 */
package com.ixsanor.film.player.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixsanor.film.player.R;

public class ReviewFrament_ViewBinding implements Unbinder {
  private ReviewFrament target;

  private View view_recommend;

  private View view_rank;

  public ReviewFrament_ViewBinding(final ReviewFrament target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.recommend, "method 'viewClick'");
    view_recommend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed on because ReviewFrament reads its text as the title of the
        // list it opens.
        target.viewClick(clicked);
      }
    });
    // The local variable is reused for the second lookup; each view keeps its own field so that
    // unbind() can reach it.
    view = Utils.findRequiredView(source, R.id.rank, "method 'viewClick'");
    view_rank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // target is checked and cleared first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view_recommend.setOnClickListener(null);
    view_recommend = null;
    view_rank.setOnClickListener(null);
    view_rank = null;
  }
}
