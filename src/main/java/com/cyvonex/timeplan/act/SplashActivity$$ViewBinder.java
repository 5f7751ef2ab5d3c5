/*
 * Binds and clears the three views of a SplashActivity: the ad container, the skip label and the
 * placeholder. bind hands the target to an InnerUnbinder, whose constructor looks each view up by
 * id and assigns its field. unbind sets all three fields and the held target to null.
 */
package com.cyvonex.timeplan.act;

import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cyvonex.timeplan.R;

public class SplashActivity$$ViewBinder<T extends SplashActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends SplashActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.container = finder.findRequiredViewAsType(source, R.id.splash_container, "field 'container'", ViewGroup.class);
      target.skipView = finder.findRequiredViewAsType(source, R.id.skip_view, "field 'skipView'", TextView.class);
      // The placeholder is bound as a plain View, so no cast is checked.
      target.splashHolder = finder.findRequiredView(source, R.id.splash_holder, "field 'splashHolder'");
    }

    @Override public void unbind() {
      T target = this.target;
      // Once bindings are cleared, the target is null and a repeat call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.container = null;
      target.skipView = null;
      target.splashHolder = null;

      this.target = null;
    }
  }
}
