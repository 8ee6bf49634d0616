/*
 * Connects MainActivity to its layout. It finds the three tab icons in the given root view, which
 * defaults to the window's decor view, and gives each one a debouncing click listener that
 * forwards to target.onClick. It then fills target.views in qiu, conversation, my order. unbind
 * clears that array and the listeners.
 */
package com.tree.sheep.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tree.sheep.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Kept so unbind can detach the listeners from the same views.
   */
  private View myIvView;
  private View qiuIvView;
  private View conversationIvView;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source, so the layout must contain all
    // three icons.
    view = Utils.findRequiredView(source, R.id.my_iv, "method 'onClick'");
    myIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qiu_iv, "method 'onClick'");
    qiuIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.conversation_iv, "method 'onClick'");
    conversationIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This order fixes the indices MainActivity relies on: 0 is qiu, 1 is conversation and 2 is
    // my.
    target.views = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.qiu_iv, "field 'views'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.conversation_iv, "field 'views'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.my_iv, "field 'views'", ImageView.class));
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind finds null and throws.
    this.target = null;

    target.views = null;

    myIvView.setOnClickListener(null);
    myIvView = null;
    qiuIvView.setOnClickListener(null);
    qiuIvView = null;
    conversationIvView.setOnClickListener(null);
    conversationIvView = null;
  }
}
