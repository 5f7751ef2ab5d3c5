/*
 * Connects a FocusFragment's views and click handlers to it, and releases them again. bind creates
 * an InnerUnbinder, whose constructor looks up fourteen image and text views into the fragment's
 * package-visible fields. It then attaches debounced listeners to the seven duration rows, which
 * all call onViewClicked, and to tv_focus, which calls onFocusClick. The unbinder keeps its own
 * references to those eight clickable views so that unbind can detach their listeners. unbind may
 * run at most once per bind.
 */
package com.cyvonex.timeplan.fg;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cyvonex.timeplan.R;

public class FocusFragment$$ViewBinder<T extends com.cyvonex.timeplan.fg.FocusFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The lookup happens at once in the constructor, so source must already contain every required
    // view when bind is called.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.cyvonex.timeplan.fg.FocusFragment> implements Unbinder {
    protected T target;

    /**
     * The clickable views are kept only so that unbind can remove their listeners; they are not
     * exposed on the target.
     */
    private View rl210View;

    private View rl180View;

    private View rl150View;

    private View rl120View;

    private View rl90View;

    private View rl60View;

    private View rl30View;

    private View tvFocusView;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // Required lookups fail when the id is absent or the view is not of the stated type. The
      // quoted description identifies the field when such a lookup fails.
      target.iv1 = finder.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
      target.tv1 = finder.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
      target.tv2 = finder.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
      target.iv2 = finder.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", ImageView.class);
      target.iv3 = finder.findRequiredViewAsType(source, R.id.iv3, "field 'iv3'", ImageView.class);
      target.tv3 = finder.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
      target.tv4 = finder.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
      target.iv4 = finder.findRequiredViewAsType(source, R.id.iv4, "field 'iv4'", ImageView.class);
      target.iv5 = finder.findRequiredViewAsType(source, R.id.iv5, "field 'iv5'", ImageView.class);
      target.tv5 = finder.findRequiredViewAsType(source, R.id.tv5, "field 'tv5'", TextView.class);
      target.tv6 = finder.findRequiredViewAsType(source, R.id.tv6, "field 'tv6'", TextView.class);
      target.iv6 = finder.findRequiredViewAsType(source, R.id.iv6, "field 'iv6'", ImageView.class);
      target.iv7 = finder.findRequiredViewAsType(source, R.id.iv7, "field 'iv7'", ImageView.class);
      target.tv7 = finder.findRequiredViewAsType(source, R.id.tv7, "field 'tv7'", TextView.class);
      // All seven rows share one handler; onViewClicked tells them apart by the id of the clicked
      // view.
      view = finder.findRequiredView(source, R.id.rl_210, "method 'onViewClicked'");
      rl210View = view;
      // DebouncingOnClickListener ignores clicks that arrive before the previous one has been
      // handled, so a fast double tap runs the handler only once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onViewClicked(clickedView);
        }
      });
      view = finder.findRequiredView(source, R.id.rl_180, "method 'onViewClicked'");
      rl180View = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onViewClicked(clickedView);
        }
      });
      view = finder.findRequiredView(source, R.id.rl_150, "method 'onViewClicked'");
      rl150View = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onViewClicked(clickedView);
        }
      });
      view = finder.findRequiredView(source, R.id.rl_120, "method 'onViewClicked'");
      rl120View = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onViewClicked(clickedView);
        }
      });
      view = finder.findRequiredView(source, R.id.rl_90, "method 'onViewClicked'");
      rl90View = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onViewClicked(clickedView);
        }
      });
      view = finder.findRequiredView(source, R.id.rl_60, "method 'onViewClicked'");
      rl60View = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onViewClicked(clickedView);
        }
      });
      view = finder.findRequiredView(source, R.id.rl_30, "method 'onViewClicked'");
      rl30View = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onViewClicked(clickedView);
        }
      });
      // The start button calls onFocusClick without passing the view, because that method takes no
      // argument.
      view = finder.findRequiredView(source, R.id.tv_focus, "method 'onFocusClick'");
      tvFocusView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onFocusClick();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind, or one after the bindings were cleared, fails at once instead of silently
      // doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Clearing the fragment's fields drops its references to the views; code that touches iv1 to
      // tv7 after unbind finds null.
      target.iv1 = null;
      target.tv1 = null;
      target.tv2 = null;
      target.iv2 = null;
      target.iv3 = null;
      target.tv3 = null;
      target.tv4 = null;
      target.iv4 = null;
      target.iv5 = null;
      target.tv5 = null;
      target.tv6 = null;
      target.iv6 = null;
      target.iv7 = null;
      target.tv7 = null;

      // Each listener is removed before its reference is dropped, so the views no longer hold
      // anonymous listeners that point at the target.
      rl210View.setOnClickListener(null);
      rl210View = null;
      rl180View.setOnClickListener(null);
      rl180View = null;
      rl150View.setOnClickListener(null);
      rl150View = null;
      rl120View.setOnClickListener(null);
      rl120View = null;
      rl90View.setOnClickListener(null);
      rl90View = null;
      rl60View.setOnClickListener(null);
      rl60View = null;
      rl30View.setOnClickListener(null);
      rl30View = null;
      tvFocusView.setOnClickListener(null);
      tvFocusView = null;

      // Clearing target last marks this unbinder as used, and the check at the top of unbind
      // relies on that.
      this.target = null;
    }
  }
}
