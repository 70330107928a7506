/*
 * Names for the local database, its schema version, file extensions, the license file and folder
 * paths inside the assets directory.
 */
package com.lge.graphy.mobile.config;

public class LocalStorageConfig {

    // DATABASE
    public static final String DATABASE_NAME = "GraphyDB";
    public static final int DATABASE_VERSION = 11; // db.version *
    /**
     * Tied to DATABASE_VERSION, so raising the schema version also changes this value.
     */
    public static final int DATABASE_APP_VERSION_1_9_1 = DATABASE_VERSION;

    // EXTENSION
    public static final String FILE_EXTENSION_JPG = ".jpg";
    public static final String FILE_EXTENSION_DAT = ".dat";
    public static final String FILE_EXTENSION_WB = ".wb";

    // LICENSE
    public static final String LICENSE_FILE = "LICENSE.txt";

    // ASSETS
    public static final String ASSETS_DATA_FOLDER = "data/";
    /**
     * Each folder path ends with a slash so a file name can be appended directly, e.g.
     * ASSETS_DATA_JSON + FILENAME_JSON gives data/json/grafilter_contents_data.json.
     */
    public static final String ASSETS_DATA_JSON = ASSETS_DATA_FOLDER +"json/";
    public static final String ASSETS_DATA_IMAGE = ASSETS_DATA_FOLDER +"image/";
    public static final String ASSETS_DATA_DAT = ASSETS_DATA_FOLDER +"dat" +"/";
    public static final String ASSETS_DATA_WB = ASSETS_DATA_FOLDER +"wb" +"/";

    // FILE NAME
    public static final String FILENAME_JSON = "grafilter_contents_data.json";
}
