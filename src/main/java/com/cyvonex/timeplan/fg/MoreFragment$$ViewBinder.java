/*
 * Butter Knife binding for MoreFragment. bind creates an InnerUnbinder whose constructor finds the
 * version TextView and the share and about rows in the given source, stores the text view on the
 * target, and sends both rows' clicks through debouncing listeners to the target's onViewClicked.
 * The unbinder keeps the two row views so unbind can detach their listeners and null every
 * reference, and it may be called only once.
 */
package com.cyvonex.timeplan.fg;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cyvonex.timeplan.R;

// Generated code from Butter Knife. Do not modify!
public class MoreFragment$$ViewBinder<T extends com.cyvonex.timeplan.fg.MoreFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.cyvonex.timeplan.fg.MoreFragment> implements Unbinder {
    protected T target;

    private View rlShareView;

    private View rlAboutView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredViewAsType fails if the id is absent or the view is not a TextView, so the
      // layout must provide one.
      target.tvVersion = finder.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
      // Both rows pass the clicked view on, so the fragment tells them apart by id.
      view = finder.findRequiredView(source, R.id.rl_share, "method 'onViewClicked'");
      rlShareView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.rl_about, "method 'onViewClicked'");
      rlAboutView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }

    @Override public void unbind() {
      T target = this.target;
      // target is nulled at the end of the first unbind, so a second call reaches this throw.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tvVersion = null;

      // Clearing the listeners drops the anonymous listeners, which hold the target, so the row
      // views no longer reach the fragment.
      rlShareView.setOnClickListener(null);
      rlShareView = null;
      rlAboutView.setOnClickListener(null);
      rlAboutView = null;

      this.target = null;
    }
  }
}
