package androidx.databinding;

/** The component interface the data-binding compiler writes for an app; this app binds no adapters through it. */
public interface DataBindingComponent {
}
