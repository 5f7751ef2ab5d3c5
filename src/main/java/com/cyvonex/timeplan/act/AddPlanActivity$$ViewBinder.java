/*
 * Binds the add-plan screen's toolbar, date text and content editor into the activity's fields,
 * and sends clicks on the date text to onDateClick through a debouncing listener. bind hands the
 * work to InnerUnbinder, whose constructor does every lookup. Its unbind clears the same fields
 * and detaches the listener, and it may run only once.
 */
package com.cyvonex.timeplan.act;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cyvonex.timeplan.R;

public class AddPlanActivity$$ViewBinder<T extends AddPlanActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends AddPlanActivity> implements Unbinder {
    protected T target;

    /**
     * Holds the date view apart from target.tvDate, so unbind can still remove its click listener
     * after that field is nulled.
     */
    private View tvDateView;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.toolBar = finder.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
      view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onDateClick'");
      target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
      tvDateView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onDateClick();
        }
      });
      target.etPlanContent = finder.findRequiredViewAsType(source, R.id.et_plan_content, "field 'etPlanContent'", EditText.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws, rather than clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");


      target.toolBar = null;
      target.tvDate = null;
      target.etPlanContent = null;

      tvDateView.setOnClickListener(null);
      tvDateView = null;

      this.target = null;
    }
  }
}
