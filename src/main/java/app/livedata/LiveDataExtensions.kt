/*
 * Re-emits the current value: postValue from any thread, the setter synchronously.
 */
package app.livedata

import androidx.lifecycle.MutableLiveData

fun <T> MutableLiveData<T>.postCurrentValue() {
    postValue(value)
}

fun <T> MutableLiveData<T>.setCurrentValue() {
    value = value
}
