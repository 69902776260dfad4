// Stand-in for Genius-Android kit-handler (net.qiujuer.genius:kit-handler), which no registry serves.
package net.qiujuer.genius.kit.handler.runable;

public interface Action {
    void call();
}
