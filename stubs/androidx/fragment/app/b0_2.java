// Stand-in for androidx's FragmentManager, used here only as a type.
package androidx.fragment.app;

public class b0_2 {
}
