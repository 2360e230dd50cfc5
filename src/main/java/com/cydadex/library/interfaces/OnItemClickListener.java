package com.cydadex.library.interfaces;

/**
 * Row click of the library adapters: the position and the row's entity.
 */
public interface OnItemClickListener {
    void onItemClick1(int position, Object entity);
}
