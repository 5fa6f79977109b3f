/*
 * Connects a HoroscopesAdapter.HoroscopesViewHolder to its row view with ButterKnife: the
 * constructor looks up image1, casts it into the holder's imageView and attaches a debounced click
 * listener that calls the holder's onClicked. unbind reverses this by clearing the field and the
 * listener, and it may run only once per binding.
 */
package com.evdedex.kasamba.android.ui.adapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdedex.kasamba.android.R;

public class HoroscopesAdapter$HoroscopesViewHolder_ViewBinding implements Unbinder {
  private HoroscopesAdapter.HoroscopesViewHolder target;

  private View view2131296747;

  public HoroscopesAdapter$HoroscopesViewHolder_ViewBinding(final HoroscopesAdapter.HoroscopesViewHolder target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.image1, "field 'imageView' and method 'onClicked'");
    target.imageView = Utils.castView(view, R.id.image1, "field 'imageView'", ImageView.class);
    // The bound view is kept so that unbind can detach the click listener from it.
    view2131296747 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked();
      }
    });
  }

  @Override
  public void unbind() {
    HoroscopesAdapter.HoroscopesViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;

    view2131296747.setOnClickListener(null);
    view2131296747 = null;
  }
}
