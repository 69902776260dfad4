// Stand-in for android.arch.lifecycle:viewmodel 1.1.1 (ViewModel), which support library 28 needs and no registry serves.
package android.arch.lifecycle;

public abstract class ViewModel {
    protected void onCleared() {
    }
}
