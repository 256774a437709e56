/*
 * Finds MainActivity's eight bound views by id in a root view and assigns them to its fields, then
 * sets them all to null on unbind. The one-argument constructor searches the window's decor view,
 * so setContentView must already have run.
 */
package com.dalnono.shark;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Each id must exist with the stated type in the layout, or the lookup fails at once with the
    // field named in its message.
    target.tvFacebook = Utils.findRequiredViewAsType(source, R.id.tvFacebook, "field 'tvFacebook'", ImageView.class);
    target.tvTwitter = Utils.findRequiredViewAsType(source, R.id.tvTwitter, "field 'tvTwitter'", ImageView.class);
    target.tvWhatsapp = Utils.findRequiredViewAsType(source, R.id.tvWhatsapp, "field 'tvWhatsapp'", ImageView.class);
    target.tvWebsite = Utils.findRequiredViewAsType(source, R.id.tvWebsite, "field 'tvWebsite'", ImageView.class);
    target.btnDownloadFolder = Utils.findRequiredViewAsType(source, R.id.btnDownloadFolder, "field 'btnDownloadFolder'", Button.class);
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.ivBackground, "field 'ivBackground'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // Guarding on target makes unbind one-shot; it is nulled before the fields, so a repeat call
    // throws instead of touching a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFacebook = null;
    target.tvTwitter = null;
    target.tvWhatsapp = null;
    target.tvWebsite = null;
    target.btnDownloadFolder = null;
    target.ivBackground = null;
    target.progressBar = null;
    target.rv = null;
  }
}
