/*
 * Holds one feed entry as plain strings; Food and Movies stamp each parsed entry with their
 * category key through setActivityID before saving it with RSSDatabaseHandler.addSite, and read
 * saved ones back by that key.
 */
package com.zentavio.newsonline;

/*
 * This class creates an Item Object with details like item name , link, description etc.
 * from the XML Feed URL.
 */
public class Item {
    

    private String id;
    private String activity_id;
    private String title;
    private String link;
    private String rss_link;
    private String description1;
    private String pubdate;
    private String image_link;
    private String postId;
    private String encodedContent;
    private String description;
    
    public Item() {
    }

    /**
     * Arguments bind by position: the second goes to link, the third to rss_link, and both
     * description and description1 are set, so new Item(t, a, b, d, d1, p, img, id) makes
     * getLink() return b.
     */
    public Item(String title, String link, String rss_link, String description, String description1, 
    		String pubdate, String image, String postId) {
        super();
        this.title = title;
        this.rss_link = rss_link;
        this.link=link;
        this.description=description;
        this.description1=description1;
        this.pubdate = pubdate;
        this.image_link = image;
        this.postId = postId;
    }    

    public String getActivityID() {
        return activity_id;
    }
    /**
     * Takes the per-category key, such as "Food_News", by which saved rows are later cleared and
     * queried.
     */
    public void setActivityID(String activity_id) {
        this.activity_id = activity_id;
    }

    public String getTitle() {
        return title;
    }
    public void setTitle(String title) {
        this.title = title;
    }

    public String getPubdate() {
        return pubdate;
    }
    public void setPubdate(String pubdate) {
        this.pubdate = pubdate;
    }

    /**
     * Reads rss_link, the field setLink writes, so the constructor's link argument is not what
     * comes back here.
     */
    public String getLink() {
        return rss_link;
    }
    public void setLink(String link) {
        this.rss_link = link;
    }
    public String getImageLink() {
        return image_link;
    }
    public void setImageLink(String image_link) {
        this.image_link = image_link;
    }
    public String getdescription1() {
        return description1;
    }
    public void setdescription1(String description1) {
        this.description1 = description1;
    }
    public String getpostId() {
        return postId;
    } 
    public void setpostId(String postId) {
        this.postId = postId;
    }
    public void setEncodedContent(String encodedContent) {
        this.encodedContent = encodedContent;
    }

    public String getEncodedContent() {
        return this.encodedContent;
    }

}
