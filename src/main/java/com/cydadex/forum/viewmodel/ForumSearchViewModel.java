package com.cydadex.forum.viewmodel;

import com.cydadex.library.viewmodel.ViewModel;

/**
 * 论坛搜索
 */

public class ForumSearchViewModel extends ViewModel {
}
