/*
 * Plain holder of one share's strings. Title, title link, text and image have both a getter and a
 * setter, while the other seven fields have only a getter. No method checks or changes a value, so
 * null and empty strings pass through exactly as given.
 */
package cn.sharesdk.onekeyshare.bean;

/**
 * What one share sends: ShareUtil copies each non-empty field to the platform's share parameters.
 */
public class ShareContentBean {

    /**
     * This field and the six from weiXinUrl to comment have no setter, so this class offers no
     * method that fills them.
     */
    private String address;
    private String title;
    private String titleUrl;
    private String text;
    private String imageUrl;
    private String weiXinUrl;
    private String site;
    private String siteUrl;
    private String venueName;
    private String venueDescription;
    private String comment;

    public String getAddress() {
        return address;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitleUrl() {
        return titleUrl;
    }

    public void setTitleUrl(String titleUrl) {
        this.titleUrl = titleUrl;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getWeiXinUrl() {
        return weiXinUrl;
    }

    public String getSite() {
        return site;
    }

    public String getSiteUrl() {
        return siteUrl;
    }

    public String getVenueName() {
        return venueName;
    }

    public String getVenueDescription() {
        return venueDescription;
    }

    public String getComment() {
        return comment;
    }
}
