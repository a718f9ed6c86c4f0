package androidx.lifecycle

// The lifecycle library's classes under the obfuscated names NotificationViewModel uses.

typealias X_2 = ViewModel
typealias F_2<T> = MutableLiveData<T>
