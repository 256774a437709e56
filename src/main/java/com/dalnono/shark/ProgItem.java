/*
 * Holds one catalog entry as nine strings, set once through the constructor and read through
 * getters, with no setters. It is Serializable so a whole entry can travel as an intent extra, and
 * its Gson annotations name each field's JSON key.
 */
package com.dalnono.shark;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProgItem implements Serializable {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("progTitle")
    @Expose
    private String progTitle;
    @SerializedName("progCat")
    @Expose
    private String progCat;
    @SerializedName("progCover")
    @Expose
    private String progCover;
    @SerializedName("progContent")
    @Expose
    private String progContent;
    @SerializedName("progDate")
    @Expose
    private String progDate;
    @SerializedName("progLink")
    @Expose
    private String progLink;
    /**
     * The JSON key is Gplay with a capital G while field and getter use gPlay; DetailsActivity
     * compares this value to "0" to choose between store page and direct download.
     */
    @SerializedName("Gplay")
    @Expose
    private String gPlay;
    @SerializedName("vedioLink")
    @Expose
    private String vedioLink;

    /**
     * All nine parameters are strings in a fixed order, so swapping two arguments compiles but
     * mixes fields; MainActivity passes them in exactly this order.
     */
    public ProgItem(String id, String progTitle, String progCat,
                    String progCover, String progContent,
                    String progDate, String progLink, String gPlay, String vedioLink) {
        this.id = id;
        this.progTitle = progTitle;
        this.progCat = progCat;
        this.progCover = progCover;
        this.progContent = progContent;
        this.progDate = progDate;
        this.progLink = progLink;
        this.gPlay = gPlay;
        this.vedioLink = vedioLink;
    }

    public String getId() {
        return id;
    }

    public String getProgTitle() {
        return progTitle;
    }

    public String getProgCat() {
        return progCat;
    }

    public String getProgCover() {
        return progCover;
    }

    public String getProgContent() {
        return progContent;
    }

    public String getProgDate() {
        return progDate;
    }

    public String getProgLink() {
        return progLink;
    }

    public String getgPlay() {
        return gPlay;
    }

    public String getVedioLink() {
        return vedioLink;
    }
}
