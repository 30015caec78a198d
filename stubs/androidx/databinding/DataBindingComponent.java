// Stand-in for the data-binding runtime (androidx.databinding:databinding-runtime, not served):
// the component interface the data-binding compiler generates; this app binds no instance adapters, so it is empty.
package androidx.databinding;

public interface DataBindingComponent {
}
