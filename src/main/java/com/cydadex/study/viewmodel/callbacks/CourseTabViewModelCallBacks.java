/*
 * Callback base with two empty hooks, each receiving a list of course filter menus; listeners
 * override only the ones they need.
 */
package com.cydadex.study.viewmodel.callbacks;

import com.cydadex.library.viewmodel.OnViewModelCallback;
import com.cydadex.study.entity.CourseFilterMenu;

import java.util.List;

public class CourseTabViewModelCallBacks extends OnViewModelCallback {

   public void onMediaMenus(List<CourseFilterMenu> menus){

   }

   public void onHotRecommendMenus(List<CourseFilterMenu> menus){

   }
}
