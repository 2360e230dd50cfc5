/*
 * Keeps the search history as a list of strings, newest first and without repeats, and stores it
 * as JSON through PreferenceUtils under one key. init reads that JSON back and fills the history
 * adapter. setSearchText and remove change only the in-memory list, so saveHistoryString must be
 * called to store the changes.
 */
package com.cydadex.news.viewmodel;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cydadex.library.prefs.PreferenceUtils;
import com.cydadex.library.viewmodel.ViewModel;
import com.cydadex.news.adapter.SearchNewsHistoryAdapter;
import com.cydadex.news.viewmodel.callbacks.SearchNewsViewModelCallBacks;

import java.util.ArrayList;
import java.util.List;

public class SearchNewsViewModel extends ViewModel<SearchNewsViewModelCallBacks> {
    private final String SEARCH_HISTORY_TEXTS = "history_texts";
    public SearchNewsHistoryAdapter mSearchNewsHistoryAdapter = null;
    private List<String> mHistoryStringList = new ArrayList<>();

    /**
     * Example: with history [a, b, c], searching c gives [c, a, b], and then searching d gives [d,
     * c, a, b].
     */
    public void setSearchText(String searchText){
        if (mHistoryStringList.contains(searchText)){
            mHistoryStringList.remove(searchText);
        }
        mHistoryStringList.add(0, searchText);
    }

    public void remove(String searchText){
        if (mHistoryStringList.contains(searchText)){
            mHistoryStringList.remove(searchText);
        }
    }

    public void saveHistoryString(){
        Gson gson = new Gson();
        String textString = gson.toJson(mHistoryStringList);
        PreferenceUtils.setPrefString(application, SEARCH_HISTORY_TEXTS, textString);
    }

    @Override
    public void init() {
        getHistoryStringList();
    }

    /**
     * An empty or missing stored string leaves the list empty and the adapter untouched. Otherwise
     * the parsed list replaces the current one, so the adapter must be set before init.
     */
    private void getHistoryStringList(){
        String s = PreferenceUtils.getPrefString(application, SEARCH_HISTORY_TEXTS, "");
        if (!TextUtils.isEmpty(s)){
            Gson gson = new Gson();
            List<String> list = gson.fromJson(s,new TypeToken<List<String>>(){}.getType());
            mHistoryStringList = list;
            mSearchNewsHistoryAdapter.setData(mHistoryStringList);
            mSearchNewsHistoryAdapter.notifyDataSetChanged();
        }
    }

}
