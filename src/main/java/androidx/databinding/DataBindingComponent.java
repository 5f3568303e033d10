package androidx.databinding;

/**
 * Written by the data binding compiler in an app build (not part of the library): the component
 * that hands instance binding adapters to generated bindings. The app's adapters are static, so it
 * declares none.
 */
public interface DataBindingComponent {
}
