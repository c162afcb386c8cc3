/*
 * Gson model for one route's entry: a route string, a title, a subtitle and a list of
 * VtlNonVtlContent items. SerializedName fixes the JSON keys, which are spelled "tittle" and
 * "sub_tittle". The accessors pass values through unchanged.
 */
package in.solsavia.android.ui.modules.searchResult.model;

import java.util.List;

import vtl.VtlNonVtlContent;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VtlNonVtlModel {

    @SerializedName("route")
    @Expose
    private String route;

    @SerializedName("tittle")
    @Expose
    private String tittle;

    /**
     * Maps the snake_case JSON key onto the camelCase field.
     */
    @SerializedName("sub_tittle")
    @Expose
    private String subTittle;

    @SerializedName("content")
    @Expose
    private List<VtlNonVtlContent> content;

    public String getRoute() {
        return route;
    }

    public void setRoute(String route) {
        this.route = route;
    }

    public String getTittle() {
        return tittle;
    }

    public void setTittle(String tittle) {
        this.tittle = tittle;
    }

    public String getSubTittle() {
        return subTittle;
    }

    public void setSubTittle(String subTittle) {
        this.subTittle = subTittle;
    }

    public List<VtlNonVtlContent> getContent() {
        return content;
    }

    public void setContent(List<VtlNonVtlContent> content) {
        this.content = content;
    }
}
