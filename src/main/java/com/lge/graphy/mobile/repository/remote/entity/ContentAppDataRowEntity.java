/*
 * Gson target for one row of remote content data, with fields matching most GraFilter_Contents
 * columns. A JSON key that is absent leaves an int field at 0 and a String field at null.
 */
package com.lge.graphy.mobile.repository.remote.entity;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class ContentAppDataRowEntity {
    /**
     * appdata_id has no matching table column, and the dates use snake_case keys unlike the
     * RegDate and UpdateDate columns; the BLOB columns ImageFilePath, MakerNote and WB have no
     * field here.
     */
    @SerializedName("appdata_id")
    public int appdata_id;

    @SerializedName("Best")
    public int Best;

    @SerializedName("GraphyBest")
    public int GraphyBest;

    @SerializedName("Filter")
    public int Filter;

    @SerializedName("Plus")
    public int Plus;

    @SerializedName("Category")
    public String Category;


    @SerializedName("CategoryName")
    public String CategoryName;

    @SerializedName("Title")
    public String Title;


    @SerializedName("ImageFilePathURL")
    public String ImageFilePathURL;

    @SerializedName("ImageFileName")
    public String ImageFileName;

    @SerializedName("Contents")
    public String Contents;

    @SerializedName("Maker")
    public String Maker;

    @SerializedName("WBMode")
    public String WBMode;

    @SerializedName("ISO")
    public String ISO;

    @SerializedName("SS")
    public String SS;

    @SerializedName("EXIF")
    public String EXIF;

    @SerializedName("reg_date")
    public String reg_date;

    @SerializedName("update_date")
    public String update_date;
}
