/*
 * Binds a message-row ViewHolder's title, content, date and read-marker views by looking each id
 * up under the given source view, and nulls those fields again when unbound.
 */
package com.cyvidor.wukongbike.mymsg.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvidor.wukongbike.R;

public class UserMessageAdapter$ViewHolder_ViewBinding<T extends UserMessageAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public UserMessageAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the row layout lacks that id or has a
    // view of the wrong type there.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.msg_title, "field 'titleTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.msg_content, "field 'contentTv'", TextView.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.msg_date, "field 'dateTv'", TextView.class);
    target.msgReadIv = Utils.findRequiredViewAsType(source, R.id.msg_read, "field 'msgReadIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice is rejected, since target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleTv = null;
    target.contentTv = null;
    target.dateTv = null;
    target.msgReadIv = null;

    this.target = null;
  }
}
