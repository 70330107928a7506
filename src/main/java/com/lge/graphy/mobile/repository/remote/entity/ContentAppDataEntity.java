/*
 * Gson target for a JSON object with a table name and its rows; Lombok @Data supplies accessors
 * and equality.
 */
package com.lge.graphy.mobile.repository.remote.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Data;

@Data
public class ContentAppDataEntity {

    @SerializedName("table")
    public String table;

    @SerializedName("rows")
    public List<ContentAppDataRowEntity> contentAppDataRowsEntity;

}
