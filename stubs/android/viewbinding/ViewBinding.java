package android.viewbinding;

import android.view.View;

/**
 * Stand-in for the view binding runtime interface, which ViewDataBinding implements and no served
 * artifact of the support-library era holds.
 */
public interface ViewBinding {
  View getRoot();
}
