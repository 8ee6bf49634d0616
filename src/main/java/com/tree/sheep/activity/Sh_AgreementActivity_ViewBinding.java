/*
 * Binds Sh_AgreementActivity's tv_agree and tv_privace text views from the given root view, which
 * defaults to the window's decor view, and both ids must exist there. unbind nulls both fields;
 * because it clears target first, a second call throws IllegalStateException.
 */
package com.tree.sheep.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tree.sheep.R;

public class Sh_AgreementActivity_ViewBinding implements Unbinder {
  private Sh_AgreementActivity target;

  public Sh_AgreementActivity_ViewBinding(Sh_AgreementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public Sh_AgreementActivity_ViewBinding(Sh_AgreementActivity target, View source) {
    this.target = target;

    target.AgreeTv = Utils.findRequiredViewAsType(source, R.id.tv_agree, "field 'AgreeTv'", TextView.class);
    target.PrivaceTv = Utils.findRequiredViewAsType(source, R.id.tv_privace, "field 'PrivaceTv'", TextView.class);
  }

  @Override
  public void unbind() {
    Sh_AgreementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.AgreeTv = null;
    target.PrivaceTv = null;
  }
}
