/*
 * Immutable holder of one category row; its fields are set once in the constructor.
 */
package telnono.sketchbook.ardraw.artistic.model;

/**
 * One row of the Category table, as DrawingDatabase.getCategories reads it.
 */
public class CategoryDataModel {
    public final int id;
    public final String catName;
    public final String colorImgLink;
    public final String blackImgLink;
    public final int fav;
    public final int isLock;
    public final int isColor;

    /**
     * The two link strings sit next to each other and are easily swapped: the colour link comes
     * before the black one.
     */
    public CategoryDataModel(int id, String catName, String colorImgLink, String blackImgLink, int fav, int isLock, int isColor) {
        this.id = id;
        this.catName = catName;
        this.colorImgLink = colorImgLink;
        this.blackImgLink = blackImgLink;
        this.fav = fav;
        this.isLock = isLock;
        this.isColor = isColor;
    }

    public String getCatName() {
        return catName;
    }
}
