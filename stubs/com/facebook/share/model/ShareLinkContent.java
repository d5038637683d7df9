// Stand-in for the Facebook link share content: it holds the title, description and link.
package com.facebook.share.model;

import android.net.Uri;

public class ShareLinkContent {
    final String title;
    final String description;
    final Uri link;

    ShareLinkContent(String title, String description, Uri link) {
        this.title = title;
        this.description = description;
        this.link = link;
    }

    public static class Builder {
        String title;
        String description;
        Uri link;

        public Builder setContentTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setContentDescription(String description) {
            this.description = description;
            return this;
        }

        public Builder setContentUrl(Uri link) {
            this.link = link;
            return this;
        }

        public ShareLinkContent build() {
            return new ShareLinkContent(title, description, link);
        }
    }
}
