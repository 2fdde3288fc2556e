// Stand-in for BigImageViewPro's ImagePreview (cc.shinichi.library): a shared configuration; start() opens the
// given images full screen at the given index (ImagePreviewActivity, which the manifest must declare).
package cc.shinichi.library;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import cc.shinichi.library.view.ImagePreviewActivity;

import java.util.ArrayList;
import java.util.List;

public class ImagePreview {
    public static final ImagePreview instance = new ImagePreview();

    private Context context;
    private int index;
    private final ArrayList<String> imageList = new ArrayList<>();
    private boolean showDownButton = true;
    private boolean showCloseButton;

    public static ImagePreview getInstance() {
        return instance;
    }

    public ImagePreview setContext(Context context) {
        this.context = context;
        return this;
    }

    public ImagePreview setIndex(int index) {
        this.index = index;
        return this;
    }

    public ImagePreview setImageList(List<String> imageList) {
        this.imageList.clear();
        if (imageList != null) this.imageList.addAll(imageList);
        return this;
    }

    /** Every caller turns the download button off; the stand-in shows none. */
    public ImagePreview setShowDownButton(boolean show) {
        this.showDownButton = show;
        return this;
    }

    public ImagePreview setShowCloseButton(boolean show) {
        this.showCloseButton = show;
        return this;
    }

    public void start() {
        if (context == null) throw new IllegalStateException("You must call 'setContext(Context)' first!");
        if (imageList.isEmpty()) throw new IllegalStateException("Do you forget to call 'setImageList(List)' ?");
        Intent intent = new Intent(context, ImagePreviewActivity.class)
                .putStringArrayListExtra(ImagePreviewActivity.EXTRA_IMAGES, new ArrayList<>(imageList))
                .putExtra(ImagePreviewActivity.EXTRA_INDEX, Math.max(0, Math.min(index, imageList.size() - 1)))
                .putExtra(ImagePreviewActivity.EXTRA_SHOW_CLOSE, showCloseButton);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        context = null; // the real one forgets the context after starting, so no activity is held
    }
}
