/*
 * A plain data record for one filter content entry, holding text metadata, date strings and raw
 * byte arrays in imageFilePath, makerNote and wb. All fields are public, so callers may read and
 * write them directly or through the setters; Repository passes these objects to and from its
 * DataSource.
 */
package com.lge.graphy.mobile.repository.data;

import lombok.Data;

@Data
public class FilterContent implements Cloneable {
    /**
     * Held as a String, while Repository.updateFilterContent takes the index as an int, so moving
     * between the two needs a conversion.
     */
    public String idx;
    public String best;
    public String graphyBest;
    public String filter;
    public String plus;
    public String category;
    public String categoryName;
    public String title;
    public byte[] imageFilePath;
    public String imageFilePathURL;
    public String imageFileName;
    public String contents;
    public String maker;
    public byte[] makerNote;
    public byte[] wb;
    public String wbMode;
    public String iso;
    public String ss;
    public String exif;
    public String updateDate;
    public String regDate;

    public void setBest(String best) {
        this.best = best;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }

    public void setExif(String exif) {
        this.exif = exif;
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }

    public void setGraphyBest(String graphyBest) {
        this.graphyBest = graphyBest;
    }

    public void setIdx(String idx) {
        this.idx = idx;
    }

    public void setImageFileName(String imageFileName) {
        this.imageFileName = imageFileName;
    }

    /**
     * Stores the caller's array itself, not a copy, so later writes to that array change this
     * object; setMakerNote and setWb behave the same way.
     */
    public void setImageFilePath(byte[] imageFilePath) {
        this.imageFilePath = imageFilePath;
    }

    public void setImageFilePathURL(String imageFilePathURL) {
        this.imageFilePathURL = imageFilePathURL;
    }

    public void setIso(String iso) {
        this.iso = iso;
    }

    public void setMaker(String maker) {
        this.maker = maker;
    }

    public void setMakerNote(byte[] makerNote) {
        this.makerNote = makerNote;
    }

    public void setPlus(String plus) {
        this.plus = plus;
    }

    public void setRegDate(String regDate) {
        this.regDate = regDate;
    }

    public void setSs(String ss) {
        this.ss = ss;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public void setWb(byte[] wb) {
        this.wb = wb;
    }

    public void setWbMode(String wbMode) {
        this.wbMode = wbMode;
    }
}
