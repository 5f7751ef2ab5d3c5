/*
 * Butter Knife binding for PlanFragment. The unbinder's constructor finds the required DayView,
 * the empty-state LinearLayout and the RecyclerView and assigns them to the target's fields. It
 * then attaches a debouncing click listener to the add button that calls the target's no-argument
 * onViewClicked. Only the add button view is kept in the unbinder, because it is the only view
 * whose listener unbind must clear before it nulls the fields and the target.
 */
package com.cyvonex.timeplan.fg;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cyvonex.timeplan.R;
import com.cyvonex.timeplan.widget.DayView;

// Generated code from Butter Knife. Do not modify!
public class PlanFragment$$ViewBinder<T extends com.cyvonex.timeplan.fg.PlanFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.cyvonex.timeplan.fg.PlanFragment> implements Unbinder {
    protected T target;

    private View flAddView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // Each required lookup fails if the id is missing or the view has the wrong type, so the
      // layout must hold all three.
      target.dayView = finder.findRequiredViewAsType(source, R.id.day_view, "field 'dayView'", DayView.class);
      target.emptyView = finder.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
      target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
      view = finder.findRequiredView(source, R.id.fl_add, "method 'onViewClicked'");
      flAddView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // The handler takes no view argument, so the clicked view p0 is not passed on.
          target.onViewClicked();
        }
      });
    }

    @Override public void unbind() {
      T target = this.target;
      // target is nulled at the end of unbind, so a repeat call throws here instead of touching
      // cleared fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.dayView = null;
      target.emptyView = null;
      target.recyclerView = null;

      flAddView.setOnClickListener(null);
      flAddView = null;

      this.target = null;
    }
  }
}
