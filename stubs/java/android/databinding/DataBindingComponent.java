// Stand-in for the data-binding runtime's component interface.
package android.databinding;

public interface DataBindingComponent {
}
