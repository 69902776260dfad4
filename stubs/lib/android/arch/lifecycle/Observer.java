// Stand-in for android.arch.lifecycle:livedata-core 1.1.1 (Observer), which support library 28 needs and no registry serves.
package android.arch.lifecycle;

public interface Observer<T> {
    void onChanged(T t);
}
