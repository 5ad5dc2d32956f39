package com.torneren.ads.rtb;

/**
 * Class NativeAdContent container for native ad data
 */
public class NativeAdContent {

    /**
     * Immutable. Every field is final and set once by the package-private constructor, so only
     * this package creates instances.
     */
    private final String title;
    private final String description;
    private final String iconUrl;
    /**
     * The icon and image sizes come from the native JSON through JSONObjectExt.optInt.
     */
    private final int iconWidth;
    private final int iconHeight;
    private final String imageUrl;
    private final int imageWidth;
    private final int imageHeight;
    /**
     * Link to open in a browser when the ad is tapped.
     */
    private final String clickUrl;
    /**
     * Taken from the ad's impression field, not from the native JSON body.
     */
    private final String impressionUrl;

    NativeAdContent(String title, String description, String iconUrl, int iconWidth, int iconHeight,
                    String imageUrl, int imageWidth, int imageHeight, String clickUrl, String impressionUrl) {
        this.title = title;
        this.description = description;
        this.iconUrl = iconUrl;
        this.iconWidth = iconWidth;
        this.iconHeight = iconHeight;
        this.imageUrl = imageUrl;
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
        this.clickUrl = clickUrl;
        this.impressionUrl = impressionUrl;
    }

    /* Output  */

    /**
     * @return title for create native ad view
     */
    public String getTitle() {
        return title;
    }

    /**
     * @return description for create native ad view
     */
    public String getDescription() {
        return description;
    }

    /**
     * @return iconUrl for create native ad view
     */
    public String getIconUrl() {
        return iconUrl;
    }

    /**
     * @return iconWidth for create native ad view
     */
    public int getIconWidth() {
        return iconWidth;
    }

    /**
     * @return iconHeight for create native ad view
     */
    public int getIconHeight() {
        return iconHeight;
    }

    /**
     * @return imageUrl for create native ad view
     */
    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * @return imageWidth for create native ad view
     */
    public int getImageWidth() {
        return imageWidth;
    }

    /**
     * @return imageHeight for create native ad view
     */
    public int getImageHeight() {
        return imageHeight;
    }

    /**
     * @return click url (link for browser) for create native ad view
     */
    public String getClickUrl() {
        return clickUrl;
    }

    /**
     * @return impression counter url (link for impression counter) for create native ad view
     */
    public String getImpressionUrl() {
        return impressionUrl;
    }

}
