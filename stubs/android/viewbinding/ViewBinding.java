// Stand-in for the view binding runtime interface (android.viewbinding.ViewBinding), which ViewDataBinding of
// com.android.databinding:library:9.5.0 implements and no served artifact of the support-library era holds.
package android.viewbinding;

import android.view.View;

public interface ViewBinding {
  View getRoot();
}
