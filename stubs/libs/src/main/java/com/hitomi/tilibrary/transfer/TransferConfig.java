// Stand-in for Transferee (not served here): the images (URLs and their thumbnails) a Transferee would show, with loader and indicator.
package com.hitomi.tilibrary.transfer;

import android.widget.ImageView;

import com.hitomi.glideloader.GlideImageLoader;
import com.hitomi.tilibrary.style.progress.ProgressPieIndicator;

import java.util.List;

public class TransferConfig {
    private List<String> sourceImageList;
    private List<ImageView> originImageList;
    private ProgressPieIndicator progressIndicator;
    private GlideImageLoader imageLoader;

    public static Builder build() {
        return new Builder();
    }

    public static class Builder {
        private final TransferConfig config = new TransferConfig();

        public Builder setSourceImageList(List<String> sourceImageList) {
            config.sourceImageList = sourceImageList;
            return this;
        }

        public Builder setOriginImageList(List<ImageView> originImageList) {
            config.originImageList = originImageList;
            return this;
        }

        public Builder setProgressIndicator(ProgressPieIndicator progressIndicator) {
            config.progressIndicator = progressIndicator;
            return this;
        }

        public Builder setImageLoader(GlideImageLoader imageLoader) {
            config.imageLoader = imageLoader;
            return this;
        }

        public TransferConfig create() {
            return config;
        }
    }
}
