/*
 * Shows the picked images as square, padded thumbnails in a grid, with an add cell after them
 * while there is room. The adapter keeps its own copy of the list: setImages replaces it and
 * refreshes, and getImages returns that copy. Clicks go from each ViewHolder to the single
 * listener with the image index. Picker screens use this to tell a tapped image from the add cell.
 */
package com.example.administrator.headpointclient.utils;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.blankj.utilcode.util.SizeUtils;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 评价图片: the picked images, then an "add" cell while fewer than maxImgCount; a tap on the add cell
 * reports position -1.
 */
public class ImagePickerAdapter extends RecyclerView.Adapter<ImagePickerAdapter.ViewHolder> {
    private final Context context;
    private final int maxImgCount;
    private List<ImageItem> images;
    private OnRecyclerViewItemClickListener listener;

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

    public ImagePickerAdapter(Context context, List<ImageItem> data, int maxImgCount) {
        this.context = context;
        this.maxImgCount = maxImgCount;
        setImages(data);
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    public List<ImageItem> getImages() {
        return images;
    }

    public void setImages(List<ImageItem> data) {
        // The list is copied, so later changes to the caller's list show up only after another
        // setImages. A null list throws here.
        images = new ArrayList<>(data);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // With maxImgCount 3, two images give three cells, the last being the add cell. Three
        // images give exactly three cells and no add cell.
        return images.size() < maxImgCount ? images.size() + 1 : images.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // square cell: as high as the grid makes it wide
        ImageView imageView = new ImageView(context) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                super.onMeasure(widthMeasureSpec, widthMeasureSpec);
            }
        };
        imageView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        int padding = SizeUtils.dp2px(4);
        imageView.setPadding(padding, padding, padding, padding);
        return new ViewHolder(imageView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ImageView imageView = (ImageView) holder.itemView;
        // Any position past the images is the add cell. There is at most one, since getItemCount
        // adds at most one.
        if (position < images.size()) {
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(context).load(images.get(position).path).into(imageView);
        } else {
            // Cancels any Glide load still pending on a recycled holder, so an old thumbnail
            // cannot land over the add icon.
            Glide.with(context).clear(imageView);
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            imageView.setImageResource(android.R.drawable.ic_input_add);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position is read at click time, so it matches the current data. NO_POSITION
            // appears while an item is being removed or reset, and such clicks are dropped.
            int position = getAdapterPosition();
            if (listener != null && position != RecyclerView.NO_POSITION) {
                listener.onItemClick(v, position < images.size() ? position : -1);
            }
        }
    }
}
