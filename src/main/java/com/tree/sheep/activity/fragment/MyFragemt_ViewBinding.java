/*
 * Binds MyFragemt to its layout. It fills headIV and the seven-element textViews array, and wires
 * nine rows to the fragment's onClick through debouncing listeners. Each clickable view is kept so
 * unbind() can detach its listener. unbind() also nulls the fragment's bound fields and marks the
 * binding cleared, so a second call throws.
 */
package com.tree.sheep.activity.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tree.sheep.R;

public class MyFragemt_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind(), which treats null as already cleared.
   */
  private MyFragemt target;

  private View headView;
  private View nickView;
  private View signView;
  private View ageView;
  private View heightView;
  private View weightView;
  private View whereView;
  private View occupationView;
  private View setView;

  public MyFragemt_ViewBinding(final MyFragemt target, View source) {
    this.target = target;

    View view;
    // Throws if head_iv is missing or is not an ImageView.
    target.headIV = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'headIV'", ImageView.class);
    // Clicks go to the head row, a separate id from the head_iv image it contains.
    view = Utils.findRequiredView(source, R.id.head, "method 'onClick'");
    headView = view;
    // The debouncing listener ignores further taps until its reset is posted, so one quick double
    // tap opens one picker or editor.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nick, "method 'onClick'");
    nickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sign, "method 'onClick'");
    signView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.age, "method 'onClick'");
    ageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.height, "method 'onClick'");
    heightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.weight, "method 'onClick'");
    weightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.where, "method 'onClick'");
    whereView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.occupation, "method 'onClick'");
    occupationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set, "method 'onClick'");
    setView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Array order follows the argument order and must match the indices MyFragemt uses.
    // arrayFilteringNull drops nulls, but each lookup is required and throws on a missing id, so
    // all seven views end up in the array.
    target.textViews = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.nick_tv, "field 'textViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.sign_tv, "field 'textViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.age_tv, "field 'textViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.height_tv, "field 'textViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.weight_tv, "field 'textViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.where_tv, "field 'textViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.occupation_tv, "field 'textViews'", TextView.class));
  }

  @Override
  public void unbind() {
    // Local copy so the fragment's fields can still be cleared after this.target is set to null.
    MyFragemt target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, code in the fragment that touches headIV or textViews throws
    // NullPointerException.
    target.headIV = null;
    target.textViews = null;

    // Detaching the listeners drops their references to the fragment.
    headView.setOnClickListener(null);
    headView = null;
    nickView.setOnClickListener(null);
    nickView = null;
    signView.setOnClickListener(null);
    signView = null;
    ageView.setOnClickListener(null);
    ageView = null;
    heightView.setOnClickListener(null);
    heightView = null;
    weightView.setOnClickListener(null);
    weightView = null;
    whereView.setOnClickListener(null);
    whereView = null;
    occupationView.setOnClickListener(null);
    occupationView = null;
    setView.setOnClickListener(null);
    setView = null;
  }
}
