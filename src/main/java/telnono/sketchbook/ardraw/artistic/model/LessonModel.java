/*
 * Immutable holder of one lesson row, set once by the constructor and read through getters or as
 * public fields.
 */
package telnono.sketchbook.ardraw.artistic.model;

/**
 * One row of the Lesson table.
 */
public class LessonModel {
    public final int id;
    public final String catName;
    public final String imgLink;
    public final int level;
    public final int steps;
    public final int like;
    public final int fav;
    public final int lock;
    public final int isColor;
    /**
     * A string kept beside the int level; nothing here ties the two together.
     */
    public final String diffLevel;

    /**
     * Several arguments in a row are ints (level, steps, like, fav, lock, isColor), so swapping
     * two still compiles; keep the order matching the fields.
     */
    public LessonModel(int id, String catName, String imgLink, int level, int steps, int like, int fav, int lock, int isColor, String diffLevel) {
        this.id = id;
        this.catName = catName;
        this.imgLink = imgLink;
        this.level = level;
        this.steps = steps;
        this.like = like;
        this.fav = fav;
        this.lock = lock;
        this.isColor = isColor;
        this.diffLevel = diffLevel;
    }

    /**
     * fav, isColor and diffLevel have no getter and are read as public fields.
     */
    public int getId() {
        return id;
    }

    public String getCatName() {
        return catName;
    }

    public String getImgLink() {
        return imgLink;
    }

    public int getLevel() {
        return level;
    }

    public int getSteps() {
        return steps;
    }

    public int getLike() {
        return like;
    }

    public int getLock() {
        return lock;
    }
}
