/*
 * Fills a ProgViewHolder's title and poster fields from the item view passed in and clears both on
 * unbind; the holder's ButterKnife.bind call creates it.
 */
package com.dalnono.shark;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ProgAdapter$ProgViewHolder_ViewBinding implements Unbinder {
  private ProgAdapter.ProgViewHolder target;

  public ProgAdapter$ProgViewHolder_ViewBinding(ProgAdapter.ProgViewHolder target, View source) {
    this.target = target;

    // progTitle is looked up under id prog_name and progImageView under iv_poster.
    target.progTitle = Utils.findRequiredViewAsType(source, R.id.prog_name, "field 'progTitle'", TextView.class);
    target.progImageView = Utils.findRequiredViewAsType(source, R.id.iv_poster, "field 'progImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    ProgAdapter.ProgViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progTitle = null;
    target.progImageView = null;
  }
}
