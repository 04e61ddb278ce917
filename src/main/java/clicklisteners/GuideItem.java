package clicklisteners;

/**
 * One guide page: two pictures, a title and two lines of text.
 */
public final class GuideItem {
    public final int firstImage;
    public final int secondImage;
    public final String title;
    public final String firstText;
    public final String secondText;

    public GuideItem(int firstImage, int secondImage, String title, String firstText, String secondText) {
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.title = title;
        this.firstText = firstText;
        this.secondText = secondText;
    }
}
