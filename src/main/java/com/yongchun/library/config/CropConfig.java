/*
 * Crop settings holder with fixed defaults.
 */
package com.yongchun.library.config;

import com.isseiaoki.simplecropview.CropImageView;

public class CropConfig {
    /**
     * Default ratio is 1:2.
     */
    private int aspectRatioX = 1;
    private int aspectRatioY = 2;
    /**
     * Guides, frame and border all default to off and have no setters.
     */
    private boolean showGuides = false;
    private boolean showFrame = false;
    private boolean showBorder = false;
    private CropImageView.CropMode cropMode = CropImageView.CropMode.FREE;

    public CropConfig(){
    }

    /**
     * Only the crop mode can be changed, through this constructor; the no-argument form leaves it
     * at FREE.
     */
    public CropConfig(CropImageView.CropMode cropMode){
        this.cropMode = cropMode;
    }

    public CropImageView.CropMode getCropMode(){
        return cropMode;
    }

    public boolean getShowBorder(){
        return this.showBorder;
    }

    public int getAspectRatioX(){
        return aspectRatioX;
    }

    public int getAspectRatioY(){
        return aspectRatioY;
    }

    public boolean getShowGuides(){
        return showGuides;
    }

    public boolean getShowFrame(){
        return showFrame;
    }



}
