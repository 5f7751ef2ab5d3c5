/*
 * Binds the focus screen's more icon, time text, layout, percent text and progress view into the
 * activity's fields. It also sends clicks on the more container to onViewClicked through a
 * debouncing listener. bind hands the work to InnerUnbinder, whose constructor does the lookups;
 * unbind clears them and may run only once.
 */
package com.cyvonex.timeplan.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cyvonex.timeplan.R;
import com.cyvonex.timeplan.widget.FocusView;

public class FocusActivity$$ViewBinder<T extends FocusActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends FocusActivity> implements Unbinder {
    protected T target;

    /**
     * The more container is clicked but never stored on the activity, so it is held here for
     * unbind.
     */
    private View flMoreView;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.ivMore = finder.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
      target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
      target.rl = finder.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
      target.tvTimePercent = finder.findRequiredViewAsType(source, R.id.tv_time_percent, "field 'tvTimePercent'", TextView.class);
      target.focusView = finder.findRequiredViewAsType(source, R.id.focus_view, "field 'focusView'", FocusView.class);
      // The click is bound to the container around the icon, while ivMore serves only as the
      // popup's anchor.
      view = finder.findRequiredView(source, R.id.fl_more, "method 'onViewClicked'");
      flMoreView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A repeated unbind throws, because target is set to null on the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");


      target.ivMore = null;
      target.tvTime = null;
      target.rl = null;
      target.tvTimePercent = null;
      target.focusView = null;

      flMoreView.setOnClickListener(null);
      flMoreView = null;

      this.target = null;
    }
  }
}
