package telnono.sketchbook.ardraw.artistic.model;

/**
 * One image of a category: its id, colour and black-and-white links and lock flag (1 = locked).
 */
public class ImageDataModel {
    public final int id;
    public final String colorImagePath;
    public final String blackImagePath;
    public final int isLock;

    public ImageDataModel(int id, String colorImagePath, String blackImagePath, int isLock) {
        this.id = id;
        this.colorImagePath = colorImagePath;
        this.blackImagePath = blackImagePath;
        this.isLock = isLock;
    }

    public int getId() {
        return id;
    }

    public String getColorImagePath() {
        return colorImagePath;
    }

    public String getBlackImagePath() {
        return blackImagePath;
    }

    public int getIsLock() {
        return isLock;
    }
}
