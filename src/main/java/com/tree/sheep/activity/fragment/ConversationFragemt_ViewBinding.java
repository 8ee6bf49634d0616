/*
 * Binds ConversationFragemt to its layout. The constructor finds each of the seven room views and
 * gives it a debouncing click listener that forwards to target.onClick, keeping each view so
 * unbind() can remove its listener later. unbind() works once; a second call throws because target
 * is already cleared.
 */
package com.tree.sheep.activity.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tree.sheep.R;

public class ConversationFragemt_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(), which uses null as the already-cleared marker.
   */
  private ConversationFragemt target;

  /**
   * The room views are kept only so unbind() can detach their listeners.
   */
  private View room1View;
  private View room2View;
  private View room3View;
  private View room4View;
  private View room5View;
  private View room6View;
  private View room7View;

  public ConversationFragemt_ViewBinding(final ConversationFragemt target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source. The text names the binding in that
    // error.
    view = Utils.findRequiredView(source, R.id.room1, "method 'onClick'");
    room1View = view;
    // DebouncingOnClickListener ignores further clicks until its reset is posted on the main
    // thread, so a quick double tap opens the chat once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.room2, "method 'onClick'");
    room2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.room3, "method 'onClick'");
    room3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.room4, "method 'onClick'");
    room4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.room5, "method 'onClick'");
    room5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.room6, "method 'onClick'");
    room6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.room7, "method 'onClick'");
    room7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Guards against a second unbind().
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Detaching the listeners drops their references to the fragment, so the views no longer keep
    // it alive.
    room1View.setOnClickListener(null);
    room1View = null;
    room2View.setOnClickListener(null);
    room2View = null;
    room3View.setOnClickListener(null);
    room3View = null;
    room4View.setOnClickListener(null);
    room4View = null;
    room5View.setOnClickListener(null);
    room5View = null;
    room6View.setOnClickListener(null);
    room6View = null;
    room7View.setOnClickListener(null);
    room7View = null;
  }
}
