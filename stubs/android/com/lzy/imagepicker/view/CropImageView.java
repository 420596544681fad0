package com.lzy.imagepicker.view;

/** Stand-in for ImagePicker's CropImageView: only the crop frame style is used. */
public class CropImageView {
    public enum Style {
        RECTANGLE, CIRCLE
    }
}
