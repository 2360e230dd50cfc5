/*
 * Ties the user-center screen to the base view model; init loads nothing.
 */
package com.ixmelio.information.viewmodel;

import com.cydadex.library.viewmodel.ViewModel;
import com.ixmelio.information.viewmodel.callbacks.UserCenterViewModelCallBacks;

public class UserCenterViewModel extends ViewModel<UserCenterViewModelCallBacks> {
    @Override
    public void init() {
    }
}
