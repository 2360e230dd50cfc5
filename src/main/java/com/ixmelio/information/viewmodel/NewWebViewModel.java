/*
 * Keeps the address for a web page screen. url starts null and changes only through setUrl, which
 * does no checking.
 */
package com.ixmelio.information.viewmodel;

import com.cydadex.library.viewmodel.ViewModel;
import com.ixmelio.information.viewmodel.callbacks.NewWebCallBack;

/**
 * 网页页面：保存要加载的地址
 */
public class NewWebViewModel extends ViewModel<NewWebCallBack> {

    private String url = null;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
