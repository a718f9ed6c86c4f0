/*
 * Binds a layout whose single inflated view is a ThreeDSWebView. inflate creates the view,
 * attaches it to parent only when attachToParent is set, and throws if the result is null.
 * Otherwise it builds the binding with that one view in both constructor positions. Any Throwable
 * from these steps is rethrown unchanged through sneakyThrow, so inflate needs no throws clause
 * even though checked exceptions can pass through.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvatro.threeds.Application;
import com.garvatro.threeds.LibApplication;
import com.garvatro.threeds.ui.widgets.ThreeDSWebView;

public final class WebViewBinding implements ViewBinding {
    @NonNull
    public ThreeDSWebView webView;
    @NonNull
    public ThreeDSWebView fallbackWebView;

    public WebViewBinding(@NonNull ThreeDSWebView webView, @NonNull ThreeDSWebView fallbackWebView) {
        LibApplication.ii_3(this, webView, 43);
        LibApplication.ii_3(this, fallbackWebView, 108);
    }

    @NonNull
    public static WebViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        try {
            Object inflatedView = LibApplication.ii(layoutInflater, LibApplication.i(100), parent, false, 13);
            if (attachToParent) {
                LibApplication.ii_3(parent, inflatedView, 57);
            }
            // There are no child lookups in this binding, so a null inflated view is the only
            // failure this method checks for.
            if (inflatedView == null) {
                Object exception = LibApplication.i_3(71);
                LibApplication.ii_3(exception, Application.EzEtbCCx(""), 90);
                throw (Throwable) exception;
            }
            // the inflated view is both the root and the web view
            Object binding = LibApplication.i_3(62);
            LibApplication.ii(binding, inflatedView, inflatedView, 28);
            return (WebViewBinding) binding;
        } catch (Throwable thrown) {
            // The catch covers the whole try, including the exception thrown for a null view, so
            // that one also leaves unchanged through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    @NonNull
    public View getRoot() {
        return (View) LibApplication.ii(this, 32);
    }

    /**
     * The cast to T is unchecked and erased, so the original Throwable is thrown as it is and the
     * RuntimeException return never happens; callers write throw sneakyThrow(...) only so Java
     * sees that the method does not return normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
