// Stand-in for android.arch.lifecycle:livedata-core 1.1.1 (MutableLiveData), which support library 28 needs and no registry serves.
package android.arch.lifecycle;

public class MutableLiveData<T> extends LiveData<T> {
    @Override
    public void postValue(T value) {
        super.postValue(value);
    }

    @Override
    public void setValue(T value) {
        super.setValue(value);
    }
}
