// Stand-in for the Facebook app invite content: it holds the link and the preview image address.
package com.facebook.share.model;

public class AppInviteContent {
    final String appLink;
    final String previewImageUrl;

    AppInviteContent(String appLink, String previewImageUrl) {
        this.appLink = appLink;
        this.previewImageUrl = previewImageUrl;
    }

    public static class Builder {
        String appLink;
        String previewImageUrl;

        public Builder setApplinkUrl(String appLink) {
            this.appLink = appLink;
            return this;
        }

        public Builder setPreviewImageUrl(String previewImageUrl) {
            this.previewImageUrl = previewImageUrl;
            return this;
        }

        public AppInviteContent build() {
            return new AppInviteContent(appLink, previewImageUrl);
        }
    }
}
