/*
 * Plain holder for an image URL and a description, both starting as empty strings, with no
 * accessors.
 */
package com.dorralor.weighvision.ui.my;

public class PictureData {

    private String url = "";
    private String des = "";
}
