/*
 * Serializable brand record with a root string, two name strings and a list of model strings.
 */
package com.welvino.smarthome.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class InfraredBrandBean implements Serializable {
    public String root;
    /**
     * Gson maps the JSON keys "name-ch" and "name-en", which are not valid Java identifiers, onto
     * these fields.
     */
    @SerializedName("name-ch")
    public String namech;
    @SerializedName("name-en")
    public String nameen;
    public List<String> models;
}
