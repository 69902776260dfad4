// Stand-in for android.arch.lifecycle:viewmodel 1.1.1 (ViewModelStoreOwner), which support library 28 needs and no registry serves.
package android.arch.lifecycle;

public interface ViewModelStoreOwner {
    ViewModelStore getViewModelStore();
}
