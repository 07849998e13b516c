// Stand-in for the data-binding runtime's binding base; this app has no binding layouts.
package android.databinding;

public abstract class ViewDataBinding {
}
