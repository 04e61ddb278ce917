/*
 * Immutable holder of one lesson step; only the black image URL has a getter, and the other fields
 * are read directly.
 */
package telnono.sketchbook.ardraw.artistic.model;

/**
 * One step of a lesson (table LessonDetail).
 */
public class LessonDetailModel {
    public final int id;
    public final String catName;
    public final String imgBlackUrl;
    public final String imgColorUrl;

    public LessonDetailModel(int id, String catName, String imgBlackUrl, String imgColorUrl) {
        this.id = id;
        this.catName = catName;
        this.imgBlackUrl = imgBlackUrl;
        this.imgColorUrl = imgColorUrl;
    }

    public String getImgBlackUrl() {
        return imgBlackUrl;
    }
}
