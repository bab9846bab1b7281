/*
 * Looks up the two views of a transportation line row by id, stores them in the row holder's
 * fields, and clears those fields on unbind. ButterKnife.bind in the holder's constructor creates
 * this binding. findRequiredViewAsType throws when a view is missing or of another type, and names
 * the field in the message.
 */
package com.fenmenix.noorspace.bustracking.features.home.presenter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmenix.noorspace.bustracking.R;

public class TransportationLineAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TransportationLineAdapter.ViewHolder target;

  public TransportationLineAdapter$ViewHolder_ViewBinding(TransportationLineAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTransportationLineLinearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout_transportationLine, "field 'mTransportationLineLinearLayout'", LinearLayout.class);
    target.mTransportationLineTextView = Utils.findRequiredViewAsType(source, R.id.textView_transportationLine, "field 'mTransportationLineTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    TransportationLineAdapter.ViewHolder target = this.target;
    // Unbind can run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTransportationLineLinearLayout = null;
    target.mTransportationLineTextView = null;
  }
}
