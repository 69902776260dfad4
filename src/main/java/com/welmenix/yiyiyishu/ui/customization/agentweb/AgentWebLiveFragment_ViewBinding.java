/*
 * Looks up ll_agent_web in the given root view and assigns it to the fragment's llAgentWeb field;
 * unbind nulls that field again and throws if called a second time.
 */
package com.welmenix.yiyiyishu.ui.customization.agentweb;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmenix.yiyiyishu.R;

public class AgentWebLiveFragment_ViewBinding implements Unbinder {
  private AgentWebLiveFragment target;

  @UiThread
  public AgentWebLiveFragment_ViewBinding(AgentWebLiveFragment target, View source) {
    this.target = target;

    target.llAgentWeb = Utils.findRequiredViewAsType(source, R.id.ll_agent_web, "field 'llAgentWeb'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgentWebLiveFragment target = this.target;
    // Clearing target first makes a repeated unbind fail here instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llAgentWeb = null;
  }
}
