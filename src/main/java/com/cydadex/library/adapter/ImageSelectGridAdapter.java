/*
 * Feeds a GridView from a list of image strings plus one optional trailing cell. getCount decides
 * whether that cell exists, and isAddCell recognises it by position. getView gives that cell the
 * add drawable and the add callback, while other cells get their image and, when editable, a
 * delete badge. addUrl and the delete badge both change the list and refresh the grid.
 */
package com.cydadex.library.adapter;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cydadex.library.R;
import com.cydadex.library.databinding.ImageSelectGridItemBinding;
import com.cydadex.library.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of chosen images. When editable, each image has a delete badge and, below maxNum images, a
 * last "add" cell asks the listener for another image.
 */
public class ImageSelectGridAdapter extends android.widget.BaseAdapter {

    public interface OnAddImageListener {
        void addImage();
    }

    /**
     * Live list returned by getImages, so callers see deletions made in the grid.
     */
    private final List<String> images = new ArrayList<>();
    private final boolean isEdit;
    private boolean showText = true;
    private int maxNum = 9;
    private int addResourseId = R.drawable.lib_image_add;
    private OnAddImageListener onAddImageListener = null;

    /**
     * @param isEdit true to let the user add and delete images
     */
    public ImageSelectGridAdapter(boolean isEdit) {
        this.isEdit = isEdit;
    }

    /**
     * Whether the "add" cell shows its hint text.
     */
    public void setShowText(boolean showText) {
        this.showText = showText;
    }

    public void setMaxNum(int maxNum) {
        this.maxNum = maxNum;
    }

    public void setAddResourseId(int addResourseId) {
        this.addResourseId = addResourseId;
    }

    public void setOnAddImageListener(OnAddImageListener onAddImageListener) {
        this.onAddImageListener = onAddImageListener;
    }

    public void addUrl(String url) {
        images.add(url);
        notifyDataSetChanged();
    }

    public List<String> getImages() {
        return images;
    }

    private boolean isAddCell(int position) {
        return position == images.size();
    }

    @Override
    public int getCount() {
        // With 3 images, maxNum 9 and editing on, this gives 4, the last being the add cell at
        // position 3. At 9 images it gives 9 and the add cell is gone. With editing off it is
        // always the image count.
        return images.size() + (isEdit && images.size() < maxNum ? 1 : 0);
    }

    @Override
    public Object getItem(int position) {
        // The add cell has no item, so it answers null.
        return isAddCell(position) ? null : images.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Reuses the binding stored on a recycled view. A cell may come back as the other kind,
        // which is why both branches below set every visibility and listener.
        ImageSelectGridItemBinding binding = convertView == null
                ? ImageSelectGridItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false)
                : (ImageSelectGridItemBinding) DataBindingUtil.getBinding(convertView);
        if (isAddCell(position)) {
            ImageLoader.displayImage(binding.imageItem, addResourseId);
            binding.textHint.setVisibility(showText ? View.VISIBLE : View.GONE);
            binding.imageDelete.setVisibility(View.GONE);
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onAddImageListener != null) {
                        onAddImageListener.addImage();
                    }
                }
            });
        } else {
            ImageLoader.displayImage(binding.imageItem, images.get(position));
            binding.textHint.setVisibility(View.GONE);
            binding.imageDelete.setVisibility(isEdit ? View.VISIBLE : View.GONE);
            binding.imageDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is the one captured when the cell was bound. After removal the
                    // count is recomputed, so dropping below maxNum brings the add cell back.
                    images.remove(position);
                    notifyDataSetChanged();
                }
            });
            // Clears an add listener left from an earlier use of this view.
            binding.getRoot().setOnClickListener(null);
        }
        return binding.getRoot();
    }
}
