// Stand-in for Android-Image-Cropper (com.theartofdev.edmodo.cropper), which no registry serves
// here: only the guidelines setting the app passes to the crop request.
package com.theartofdev.edmodo.cropper;

public final class CropImageView {
    private CropImageView() {
    }

    public enum Guidelines {
        ON
    }
}
