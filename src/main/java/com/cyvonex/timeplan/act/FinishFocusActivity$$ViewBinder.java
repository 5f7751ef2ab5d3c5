/*
 * Binds the time and two percentage texts of the focus-result screen into the activity's fields,
 * and sends clicks on the OK view to onClick through a debouncing listener. bind hands the work to
 * InnerUnbinder, whose constructor does the lookups. Its unbind clears them and may run only once.
 */
package com.cyvonex.timeplan.act;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cyvonex.timeplan.R;

public class FinishFocusActivity$$ViewBinder<T extends FinishFocusActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends FinishFocusActivity> implements Unbinder {
    protected T target;

    /**
     * The OK view has no field on the activity, so it is kept here for unbind to detach its
     * listener.
     */
    private View tvOkView;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
      target.tvPercent1 = finder.findRequiredViewAsType(source, R.id.tv_percent_1, "field 'tvPercent1'", TextView.class);
      target.tvPercent2 = finder.findRequiredViewAsType(source, R.id.tv_percent_2, "field 'tvPercent2'", TextView.class);
      view = finder.findRequiredView(source, R.id.tv_ok, "method 'onClick'");
      tvOkView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Throws on a repeated unbind, since target is nulled the first time.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");


      target.tvTime = null;
      target.tvPercent1 = null;
      target.tvPercent2 = null;

      tvOkView.setOnClickListener(null);
      tvOkView = null;

      this.target = null;
    }
  }
}
