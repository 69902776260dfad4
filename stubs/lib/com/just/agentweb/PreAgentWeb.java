// Stand-in for AgentWeb (com.just.agentweb:agentweb), which no registry serves in a support-library build.
package com.just.agentweb;

public class PreAgentWeb {

    private final AgentWeb mAgentWeb;

    PreAgentWeb(AgentWeb agentWeb) {
        mAgentWeb = agentWeb;
    }

    public PreAgentWeb ready() {
        return this;
    }

    public AgentWeb go(String url) {
        return mAgentWeb.go(url);
    }
}
